package com.evrelin.feature.sport.bean

/**
 * One choice of the track replay's customising rows (CustomAdapter): a picture by address
 * ([imgUrl]) or by resource ([imgResId]), an optional label, the choice's [type] (map or track
 * style) and whether it is the chosen one.
 */
data class CustomItem(
    val imgUrl: String?,
    val imgResId: Int = 0,
    val label: String? = null,
    val type: Int = 0,
    var isCheck: Boolean = false
)
