package com.evrelin.common.network.entity.map

/**
 * The envelope of Baidu map's place search: status 0 on success, and the results.
 */
data class BaiMapSearchResult<T>(
    var status: Int = 0,
    var message: String = "",
    var total: Int = 0,
    var results: T
)
