package com.evrelin.common.network.entity.book

/**
 * An audio book of the library (EBookService): its title, author, cover, the file to send to the
 * watch (size in bytes) and its playing time in seconds.
 */
data class EBookEntity(
    var id: Long = 0,
    var name: String = "",
    var author: String = "",
    var cover: String = "",
    var introduce: String = "",
    var fileUrl: String = "",
    var fileSize: Long = 0,
    var duration: Int = 0
)
