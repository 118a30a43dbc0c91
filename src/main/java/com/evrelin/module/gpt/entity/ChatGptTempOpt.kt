package com.evrelin.module.gpt.entity

/**
 * An optimisation option the watch sends before a voice question (e.g. "shorter"); it is appended to the
 * next question once and then cleared.
 */
data class ChatGptTempOpt(val opt: String?)
