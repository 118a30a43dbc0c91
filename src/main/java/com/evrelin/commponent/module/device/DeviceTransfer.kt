/*
 * Integer codes for transfer states, running from -1 for failure through 3 for completion.
 */
package com.evrelin.commponent.module.device

class DeviceTransfer {
    companion object {
        const val STATE_FAIL = -1
        const val STATE_START = 0
        const val STATE_PROCESS = 1
        const val STATE_SUCCESS = 2
        const val STATE_COMPLETE = 3
    }
}
