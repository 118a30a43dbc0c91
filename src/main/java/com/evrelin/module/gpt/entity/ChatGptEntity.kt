package com.evrelin.module.gpt.entity

import com.evrelin.commponent.module.chatGpt.ChatGptClassify

/**
 * One question and its answer. [question] is what the user sees, [realQuestion] what is sent to the model
 * (the template prefix plus the input). [classify] is null for the free chat. [todoTime] is the reminder
 * time in seconds (0 = no reminder); the answer arrives in chunks, so it stays null until the first one.
 */
data class ChatGptEntity(
    val id: Int,
    val classify: ChatGptClassify?,
    val question: String,
    val realQuestion: String
) {
    var answer: String? = null
    var todoTime: Long = 0L
    var complete: Boolean = false
    var languageCode: String? = null

    @Transient
    var isPlaying: Boolean = false

    val isComplete: Boolean
        get() = complete

    companion object {
        /**
         * Ids go to the watch as one int; seconds since the epoch plus a counter keep them unique and
         * positive within the app's life.
         */
        private var counter = 0

        @JvmStatic
        @Synchronized
        fun generateId(): Int {
            counter = (counter + 1) % 1000
            return ((System.currentTimeMillis() / 1000) % 2_000_000).toInt() * 1000 + counter
        }
    }
}
