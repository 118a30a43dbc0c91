package com.evrelin.common.network.entity.aigc

/**
 * The state of a generation job: status 0 waiting, 1 running, 2 done (imgUrls filled), 3 failed.
 */
data class GenResult(
    var jobId: String = "",
    var status: Int = 0,
    var progress: Int = 0,
    var imgUrls: List<String> = emptyList()
)
