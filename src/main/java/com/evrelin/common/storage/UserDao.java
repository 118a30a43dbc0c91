package com.evrelin.common.storage;

import android.text.TextUtils;

import com.evrelin.common.storage.model.UserModel;

/**
 * The logged-in user, kept as JSON in CacheManager. There is at most one user; no user means
 * nobody is logged in.
 */
public class UserDao {

    private static final String CACHE_USER = "CACHE_USER";

    /**
     * The stored user, or null when nobody is logged in.
     */
    public static UserModel getUser() {
        return CacheManager.INSTANCE.getData(CACHE_USER, UserModel.class);
    }

    /**
     * Stores the user just logged in (or refreshed from the server), replacing any stored one.
     */
    public static void saveUser(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        CacheManager.INSTANCE.saveData(CACHE_USER, userModel);
    }

    /**
     * Stores a changed copy of the stored user. A copy without a token keeps the stored token,
     * so a profile answer from the server does not log the user out.
     */
    public static void editUser(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        if (TextUtils.isEmpty(userModel.getToken())) {
            UserModel old = getUser();
            if (old != null) {
                userModel.setToken(old.getToken());
            }
        }
        CacheManager.INSTANCE.saveData(CACHE_USER, userModel);
    }

    public static void removeUser() {
        CacheManager.INSTANCE.remove(CACHE_USER);
    }

    public static boolean hasLogin() {
        UserModel user = getUser();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * The user's id, or "" when nobody is logged in.
     */
    public static String getUid() {
        UserModel user = getUser();
        if (user == null || user.getUid() == null) {
            return "";
        }
        return user.getUid();
    }

    /**
     * The session token sent with every request, or "" when nobody is logged in.
     */
    public static String getToken() {
        UserModel user = getUser();
        if (user == null || user.getToken() == null) {
            return "";
        }
        return user.getToken();
    }

    /**
     * Height in cm; 0 when nobody is logged in.
     */
    public static int getHeight() {
        UserModel user = getUser();
        return user == null ? 0 : user.getHeight();
    }

    /**
     * Weight in kg; 0 when nobody is logged in.
     */
    public static float getWeight() {
        UserModel user = getUser();
        return user == null ? 0f : user.getWeight();
    }

    /**
     * Unit system: 1 metric, 2 imperial.
     */
    public static int getUnit() {
        UserModel user = getUser();
        return user == null ? 0 : user.getUnit();
    }

    /**
     * Temperature unit: 0 Celsius, 1 Fahrenheit.
     */
    public static int getTemperatureUnit() {
        UserModel user = getUser();
        return user == null ? 0 : user.getTemperatureUnit();
    }

    public static boolean isVip() {
        UserModel user = getUser();
        return user != null && user.getIsMember() == 1;
    }
}
