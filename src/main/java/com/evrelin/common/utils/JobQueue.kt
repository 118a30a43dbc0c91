/*
 * Runs submitted suspend blocks one at a time, in submission order. Each block becomes a lazy job
 * in a MainScope and is sent to an unbounded channel. One collector started in init joins each job
 * in turn, which starts the lazy job and waits for it before taking the next. cancel stops the
 * scope, which ends the collector and every pending job.
 */
package com.evrelin.common.utils

import com.evrelin.common.log.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class JobQueue {
    private val scope = MainScope()
    // A channel keeps what is submitted before the collector below has started.
    private val queue = Channel<Job>(Channel.UNLIMITED)

    init {
        queue.receiveAsFlow()
            .onEach { it.join() }
            .flowOn(Dispatchers.Default)
            .launchIn(scope)
    }

    fun submit(block: suspend CoroutineScope.() -> Unit) {
        // The lock makes job creation and enqueueing one step, so the channel order matches the
        // order of submit calls across threads.
        synchronized(this) {
            val job = scope.launch(context, CoroutineStart.LAZY, block)
            queue.trySend(job)
        }
    }

    fun cancel() {
        scope.cancel()
    }

    /**
     * Failures are logged here. Because MainScope uses a SupervisorJob and join returns normally
     * for a failed job, one failure does not stop later jobs.
     */
    private val context = CoroutineExceptionHandler { _, exception ->
        LogUtils.i("JobQueue", "error: ${exception.message}")
    } + Dispatchers.Default
}
