/*
 * Routes health data frames from the device identified by mac to DataSyncMgr save methods. A frame
 * is used only when it has at least five values and its first value is 0xAB. The value at index 4
 * picks the command group. For groups 0x31 and 0x51, the value at index 5 then picks the record
 * handler. The sport and sleep handlers also get the raw byte array, while every other handler
 * gets only datas. Codes that match no branch are ignored without logging.
 */
package com.evrelin.module.device.work.analyzer

import com.evrelin.commponent.module.device.BleOrderAnalyzer
import com.evrelin.module.device.work.dataSync.DataSyncMgr

class HealthDataAnalyzer : BleOrderAnalyzer {
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: List<Int>) {
        // Index 4 is read just below, so shorter frames are dropped before any indexing.
        if (datas.size < 5) return
        if (datas[0] != 0xAB) return
        when (datas[4]) {
            0x31 -> {
                // The sub-command sits at index 5, one past the five-value minimum, so this group
                // needs its own length check.
                if (datas.size < 6) return
                when (datas[5]) {
                    0x09 -> {
                        DataSyncMgr.saveSingleHR(mac, datas)
                    }

                    0x0A -> {
                        DataSyncMgr.saveCurrentHR(mac, datas)
                    }

                    0x11 -> {
                        DataSyncMgr.saveSingleBO(mac, datas)
                    }

                    0x12 -> {
                        DataSyncMgr.saveCurrentBO(mac, datas)
                    }

                    0x21 -> {
                        DataSyncMgr.saveSingleBP(mac, datas)
                    }

                    0x22 -> {
                        DataSyncMgr.saveCurrentBP(mac, datas)
                    }

                    0x41 -> {
                        DataSyncMgr.saveSingleIMM(mac, datas)
                    }

                    // Any other sub-command under 0x31 falls through the when and saves nothing.
                    0x81 -> {
                        DataSyncMgr.saveSingleTemperature(mac, datas)
                    }
                }
            }

            // The sport and sleep branches pass both bytes and datas, and neither checks the
            // length beyond the initial five values.
            0xB7 -> {
                DataSyncMgr.saveSport(mac, bytes, datas)
            }

            // This branch is forwarded whole, with no sub-command read.
            0x32 -> {
                DataSyncMgr.saveOnceKey(mac, datas)
            }

            0x52 -> {
                DataSyncMgr.saveSleep(mac, bytes, datas)
            }

            0x51 -> {
                // The same index-5 guard as the 0x31 group applies before reading the sub-command.
                if (datas.size < 6) return
                when (datas[5]) {
                    0x08 -> {
                        DataSyncMgr.saveCurrentStep(mac, datas)
                    }

                    0x0B -> {
                        DataSyncMgr.savePressure(mac, datas)
                    }

                    0x11 -> {
                        DataSyncMgr.saveMeasureHR(mac, datas)
                    }

                    0x12 -> {
                        DataSyncMgr.saveMeasureBO(mac, datas)
                    }

                    0x13 -> {
                        DataSyncMgr.saveMeasureTemperature(mac, datas)
                    }

                    0x14 -> {
                        DataSyncMgr.saveMeasureBP(mac, datas)
                    }

                    0x18 -> {
                        DataSyncMgr.saveMeasureIMM(mac, datas)
                    }

                    // The 0x20 and 0x21 sub-commands go to two separate hourly handlers, and any
                    // other code under 0x51 is dropped.
                    0x20 -> {
                        DataSyncMgr.hourlyMeasure1(mac, datas)
                    }

                    0x21 -> {
                        DataSyncMgr.hourlyMeasure2(mac, datas)
                    }
                }
            }

        }
    }
}
