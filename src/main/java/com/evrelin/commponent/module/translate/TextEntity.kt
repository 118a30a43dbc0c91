/*
 * Pairs a source string and its id with a target code; afterStr starts empty.
 */
package com.evrelin.commponent.module.translate

data class TextEntity(val id: Long, val beforeStr: String, var afterCode: String) {
    var afterStr = ""
}
