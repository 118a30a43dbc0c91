package com.evrelin.feature.sport.bean

/**
 * One sport type tile (SportTypeAdapter): its number (1 to 12, picks the icon), its name, and
 * whether it is the selected one.
 */
data class SportTypeBean(
    val type: Int,
    val typeString: String,
    var isSelected: Boolean = false
)
