/*
 * Maps known server error codes to localized string resources and falls back to the server's own
 * message for any other code. Code 10010 is the exception: it inserts the server message into the
 * timeout_captcha template through String.format instead of replacing it.
 */
package com.evrelin.commonui.utils

import com.blankj.utilcode.util.StringUtils
import com.evrelin.commonui.R

object HttpErrorCodeUtils {

    /**
     * 获取错误提示信息
     */
    @JvmStatic
    fun getErrorMsg(code: Int, msg: String): String {
        // Starting from the server message means any code not matched below is returned unchanged.
        var errorMessage = msg
        when (code) {
            10000 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10000)
            10001 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10001)
            10002 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10002)
            10003 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10003)
            10004 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10004)
            10005 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10005)
            10006 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10006)
            10007 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10007)
            10008 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_10008)
            30100 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_30100)
            30101 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_30101)
            30000 -> errorMessage =
                StringUtils.getString(R.string.http_error_code_30000)
            // Unlike the other branches, this one keeps msg and substitutes it into the template's
            // format placeholder.
            10010 -> errorMessage = String.format(
                StringUtils.getString(R.string.timeout_captcha),
                msg
            )
            else -> {
            }
        }
        return errorMessage
    }
}
