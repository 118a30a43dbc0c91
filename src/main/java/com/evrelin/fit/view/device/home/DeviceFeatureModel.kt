/*
 * Data holder pairing a device feature with its integer type.
 */
package com.evrelin.fit.view.device.home

data class DeviceFeatureModel(val type: Int)
