/*
 * Converts any throwable into a ResponseThrowable so callers handle a single error type. An
 * existing ResponseThrowable passes through unchanged. Known HTTP, parsing, connection, SSL and
 * socket exceptions each get an ERROR category, and anything else is wrapped using its own
 * message.
 */
package com.evrelin.common.temp

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    /**
     * Maps any throwable to a ResponseThrowable carrying an error code and message.
     */
    fun handleException(e: Throwable): ResponseThrowable {
        // Branches are tested in order and the first matching type wins, so a ResponseThrowable is
        // returned as is instead of being wrapped again.
        return when (e) {
            is ResponseThrowable -> e
            is HttpException -> ResponseThrowable(ERROR.HTTP_ERROR, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> ResponseThrowable(ERROR.PARSE_ERROR, e)
            is ConnectException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            is SSLException -> ResponseThrowable(ERROR.SSL_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is UnknownHostException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            else -> {
                val msg = e.message
                // Without a usable message the generic UNKNOWN category is used; otherwise the raw
                // message becomes the text under code 1007.
                if (msg.isNullOrEmpty()) {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                } else {
                    ResponseThrowable(1007, msg, e)
                }
            }
        }
    }

}
