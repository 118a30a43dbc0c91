package com.evrelin.module.gpt.entity

/**
 * A selectable tag of the template screens.
 */
data class TagItemBean(val text: String, var isSelect: Boolean = false)
