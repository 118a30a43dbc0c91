/*
 * Declares a single no-argument `share()` operation for implementers to provide.
 */
package com.evrelin.commonui

interface ShareView {
    fun share()
}
