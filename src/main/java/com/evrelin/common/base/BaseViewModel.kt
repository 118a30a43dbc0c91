package com.evrelin.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.evrelin.common.SingleLiveEvent
import com.evrelin.common.network.IBaseResponse
import com.evrelin.common.temp.ERROR
import com.evrelin.common.temp.ExceptionHandle
import com.evrelin.common.temp.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the app's view models. Runs requests in [viewModelScope] and tells the screen, through
 * [defUI], when to show and hide its loading dialog; the base screens observe [defUI].
 */
open class BaseViewModel : ViewModel() {

    /**
     * A field plus an explicit getter, so Kotlin subclasses may write both `TAG` and `getTAG()`.
     */
    @JvmField
    val TAG: String = javaClass.simpleName

    fun getTAG(): String = TAG

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs [block] (a suspend request returning the app's response envelope) on the IO dispatcher
     * and hands the outcome back on the main thread: [success] gets the envelope's data when its
     * code is a success; any other code, a thrown exception, or an exception in [success] reaches
     * [error] as a [ResponseThrowable]. [complete] runs last in every case. With [isShowDialog] the
     * screen's loading dialog is shown for the duration; with [enableOnFailToast] the error text is
     * also shown as a toast.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>?,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
        isShowDialog: Boolean = false,
        enableOnFailToast: Boolean = false
    ): Job {
        return viewModelScope.launch {
            if (isShowDialog) defUI.showDialog.call()
            try {
                // A service may declare its envelope nullable; no envelope counts as a failure.
                val response = withContext(Dispatchers.IO) { block() }
                    ?: throw ResponseThrowable(ERROR.UNKNOWN)
                if (!response.isSuccess()) {
                    throw ResponseThrowable(response)
                }
                // data may be null on success (e.g. BaseResult<String?>); it is passed on as is.
                success(response.data() as T)
            } catch (e: CancellationException) {
                // The view model is cleared: nothing is reported to a screen that has gone.
                throw e
            } catch (e: Throwable) {
                val throwable = ExceptionHandle.handleException(e)
                if (enableOnFailToast && throwable.errMsg.isNotBlank()) {
                    ToastUtils.showShort(throwable.errMsg.trim())
                }
                error(throwable)
            } finally {
                if (isShowDialog) defUI.dismissDialog.call()
                complete()
            }
        }
    }

    /**
     * Runs [block] on the main thread (it may switch context itself); an exception reaches [error]
     * as a [ResponseThrowable], and [complete] runs last in every case.
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = {},
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = false
    ): Job {
        return viewModelScope.launch {
            if (isShowDialog) defUI.showDialog.call()
            try {
                block()
            } catch (e: CancellationException) {
                // The view model is cleared: nothing is reported to a screen that has gone.
                throw e
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                if (isShowDialog) defUI.dismissDialog.call()
                complete()
            }
        }
    }

    /**
     * Runs [block] on the IO dispatcher, cancelled with the view model.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) { block() }
    }

    /**
     * Events the view model sends to its screen.
     */
    class UIChange {
        /** Show the loading dialog. */
        val showDialog by lazy { SingleLiveEvent<String>() }

        /** Dismiss the loading dialog. */
        val dismissDialog by lazy { SingleLiveEvent<String>() }
    }
}
