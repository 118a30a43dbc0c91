/*
 * Value describing a scanned device by MAC, BLE name and signal strength.
 */
package com.evrelin.commponent.module.device

data class ScanDevice(val mac: String, val bleName: String, val rssi: Int)
