/*
 * Carries one recommended dial record with no behaviour; every numeric field is a Long.
 */
package com.evrelin.common.network.entity.device.dial

/**
 * All properties are var, so mutating one changes equals and hashCode results.
 */
data class DialRecommendedModel(
    var described: String,
    var dialType: String,
    var dollar: Long,
    var downNum: Long,
    var equipmentId: Long,
    var fileSize: Long,
    var fileUrl: String,
    var id: Long,
    var imgUrl: String,
    var iosPrice: Long,
    var isDownload: Long,
    var isHot: Long,
    var isStep: Long,
    var majorVersion: String,
    var md5Result: String,
    var name: String,
    var packageType: Long,
    var payPlatform: Long,
    var payResult: Long,
    var price: Long,
    var sourceType: Long,
    var type: Long
)
