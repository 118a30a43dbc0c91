/*
 * Wraps the two lambdas, which default to doing nothing, in a CircularProgressViewActionCallback.
 * It installs that callback on the receiver view through setActionCallback and returns it so the
 * caller can keep a reference.
 */
package com.evrelin.commonui.progress

/**
 * 给当前的CircularProgressView设置监听动画
 */
fun CircularProgressView.addActionListener(
    onProgressChanged: (progress: Float) -> Unit = {},
    onAnimationFinished: (progress: Float) -> Unit = {}
): CircularProgressView.CircularProgressViewActionCallback {
    val actionCallback = object : CircularProgressView.CircularProgressViewActionCallback {
        override fun onProgressChanged(progress: Float) {
            onProgressChanged.invoke(progress)
        }

        override fun onAnimationFinished(progress: Float) {
            onAnimationFinished.invoke(progress)
        }
    }
    this.setActionCallback(actionCallback)
    return actionCallback
}
