package com.evrelin.module.gpt.entity

/**
 * A ready-made question offered in the chat.
 */
data class ChatGptTemplateBean(val id: Int, val content: String)
