package com.evrelin.common.network.entity.aigc

/**
 * The job started by AiGcService.weikeAiGcSubmit; poll it with getWeikeAiGcJob(jobId).
 */
data class SubmitResult(
    var jobId: String = ""
)
