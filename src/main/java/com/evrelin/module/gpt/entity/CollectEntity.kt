package com.evrelin.module.gpt.entity

/**
 * A saved answer in the notes list, with its selection state in edit mode.
 */
data class CollectEntity(val entity: ChatGptEntity, var isSelect: Boolean = false)
