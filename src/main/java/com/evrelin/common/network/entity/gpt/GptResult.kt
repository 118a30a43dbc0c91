/*
 * Pairs a text part with an integer ended field; equality compares both fields.
 */
package com.evrelin.common.network.entity.gpt

data class GptResult(val part: String,
                     val ended: Int)
