/*
 * Immutable screen width, height and type, compared by value.
 */
package com.evrelin.common.storage.model

data class DeviceScreen(
        val width: Int,
        val height: Int,
        val screenType: Int,
) {

}
