/*
 * Turns numeric response error codes into localized messages. Both getErrorMsg overloads share the
 * same table of seventeen codes (30000, 30100, 30101, 10000 to 10008 and 30200 to 30204), each
 * looked up as its http_error_ string resource through the imported common StringUtils. They
 * differ only in what an unlisted code yields, so adding a code means editing both tables.
 */
package com.evrelin.commonui.utils

import com.evrelin.common.utils.StringUtils
import com.evrelin.commonui.R

object ResponseErrorUtils {

    /**
     * 获取具体的错误异常
     */
    @JvmStatic
    fun getErrorMsg(code: Int, msg: String): String{
        // A listed code always wins over the caller's text: for 10003 the resource text is
        // returned and msg is ignored, while an unlisted code such as 40000 returns msg unchanged,
        // even when it is empty.
        return when(code){
            30000 -> StringUtils.getString(R.string.http_error_30000)
            30100 -> StringUtils.getString(R.string.http_error_30100)
            30101 -> StringUtils.getString(R.string.http_error_30101)
            10000 ->StringUtils.getString(R.string.http_error_10000)
            10001 ->StringUtils.getString(R.string.http_error_10001)
            10002 ->StringUtils.getString(R.string.http_error_10002)
            10003 ->StringUtils.getString(R.string.http_error_10003)
            10004 ->StringUtils.getString(R.string.http_error_10004)
            10005 ->StringUtils.getString(R.string.http_error_10005)
            10006 ->StringUtils.getString(R.string.http_error_10006)
            10007 ->StringUtils.getString(R.string.http_error_10007)
            10008 ->StringUtils.getString(R.string.http_error_10008)
            30200 -> StringUtils.getString(R.string.http_error_30200)
            30201 -> StringUtils.getString(R.string.http_error_30201)
            30202 -> StringUtils.getString(R.string.http_error_30202)
            30203 -> StringUtils.getString(R.string.http_error_30203)
            30204 -> StringUtils.getString(R.string.http_error_30204)
            else ->msg
        }

    }

    @JvmStatic
    fun getErrorMsg(code: Int): String{
        // Unlisted codes such as 40000 fall back to the tip_1026_1 resource, so every branch of
        // this overload returns resource text.
        return when(code){
            30000 -> StringUtils.getString(R.string.http_error_30000)
            30100 -> StringUtils.getString(R.string.http_error_30100)
            30101 -> StringUtils.getString(R.string.http_error_30101)
            10000 ->StringUtils.getString(R.string.http_error_10000)
            10001 ->StringUtils.getString(R.string.http_error_10001)
            10002 ->StringUtils.getString(R.string.http_error_10002)
            10003 ->StringUtils.getString(R.string.http_error_10003)
            10004 ->StringUtils.getString(R.string.http_error_10004)
            10005 ->StringUtils.getString(R.string.http_error_10005)
            10006 ->StringUtils.getString(R.string.http_error_10006)
            10007 ->StringUtils.getString(R.string.http_error_10007)
            10008 ->StringUtils.getString(R.string.http_error_10008)
            30200 -> StringUtils.getString(R.string.http_error_30200)
            30201 -> StringUtils.getString(R.string.http_error_30201)
            30202 -> StringUtils.getString(R.string.http_error_30202)
            30203 -> StringUtils.getString(R.string.http_error_30203)
            30204 -> StringUtils.getString(R.string.http_error_30204)
            else ->StringUtils.getString(R.string.tip_1026_1)
        }
    }



}
