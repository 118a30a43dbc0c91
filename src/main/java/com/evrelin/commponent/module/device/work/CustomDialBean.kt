/*
 * Dial settings. Colour, font and location are fixed at construction, while the flags, resolution
 * and image paths are filled in afterwards.
 */
package com.evrelin.commponent.module.device.work

data class CustomDialBean(
    val R:Int,
    val G:Int,
    val B:Int,
    val font:Int,
    val location:Int
){
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode and copy.
     */
    var isAiClassify:Boolean = false
    var isAiAlbumType:Boolean = false // 判断是否为AI相册
    var isPuzzle:Boolean = false
    var isNewStyle:Boolean = false
    val resolution:IntArray = IntArray(2)
    val pathsList:MutableList<String> = mutableListOf()
    var functionType = -1 //表盘功能
}
