package com.evrelin.common.base

import com.evrelin.common.network.IBaseResponse
import com.evrelin.common.temp.ResponseThrowable
import kotlinx.coroutines.CancellationException

/**
 * Base of the repositories that keep a local copy of what the server returns.
 */
open class BaseModel {

    /**
     * Returns the cached value when there is one and [cacheExpired] says it is still good;
     * otherwise asks the server through [netCall], stores a successful answer with [saveDb] and
     * returns it. When the request fails (or answers without data) an existing cached value is
     * returned instead; with none, the failure is thrown as a [ResponseThrowable].
     */
    suspend fun <T> cacheNetCall(
        cache: suspend () -> T?,
        saveDb: suspend (T) -> Unit,
        netCall: suspend () -> IBaseResponse<T>,
        cacheExpired: (T) -> Boolean
    ): T {
        val local = cache()
        if (local != null && !cacheExpired(local)) {
            return local
        }
        val failure: Throwable = try {
            val response = netCall()
            val data = response.data()
            if (response.isSuccess() && data != null) {
                saveDb(data)
                return data
            }
            ResponseThrowable(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e
        }
        return local ?: throw failure
    }
}
