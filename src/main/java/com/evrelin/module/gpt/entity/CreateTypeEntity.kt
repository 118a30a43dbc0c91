package com.evrelin.module.gpt.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A writing template. [classify] is a bit set of the tag tabs it shows under (1 hot, 2 work, 4
 * entertainment); [iconUrl], [title] and [desc] are resource ids.
 */
data class CreateTypeEntity(
    val type: Int,
    val classify: Int,
    @DrawableRes val iconUrl: Int,
    @StringRes val title: Int,
    @StringRes val desc: Int
)
