/*
 * Lists the deployment environments, each with a numeric code, a short key and a Chinese
 * description. The two parse methods map a code or a key back to its constant.
 */
package com.evrelin.common.network.host;

import android.text.TextUtils;

public enum EnvEnum {
    SIT(102, "sit", "测试环境"),
    PRO(104, "pro", "生产环境");

    public int code;
    public String env;
    public String des;

    EnvEnum(int code, String env, String des) {
        this.code = code;
        this.env = env;
        this.des = des;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches. An
     * unknown code such as 103 gives null, so callers must check for null.
     */
    public static EnvEnum parse(int code) {
        for (EnvEnum value : EnvEnum.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }

    /**
     * Null or empty input returns null before the loop. Matching ignores case, so "PRO" and "pro"
     * both give PRO.
     */
    public static EnvEnum parse(String env) {
        if (TextUtils.isEmpty(env)) {
            return null;
        }

        for (EnvEnum value : EnvEnum.values()) {
            if (value.env.equalsIgnoreCase(env)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "EnvEnum{" +
                "code=" + code +
                ", env='" + env + '\'' +
                ", des='" + des + '\'' +
                '}';
    }
}
