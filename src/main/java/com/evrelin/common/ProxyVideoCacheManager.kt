package com.evrelin.common

import android.net.Uri
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Keeps the background music of the dynamic sport track on disk, so it plays again without the
 * network. A track not yet cached is played from its own URL while a copy is saved in the
 * background; once saved, its local file is handed out instead.
 */
object ProxyVideoCacheManager {

    private val proxy by lazy {
        MusicProxy(File(BaseApplication.getContext().cacheDir, "music-cache"))
    }

    @JvmStatic
    fun getMusicProxy(): MusicProxy = proxy

    class MusicProxy(private val dir: File) {

        private val executor = Executors.newSingleThreadExecutor()
        private val loading = ConcurrentHashMap.newKeySet<String>()

        /**
         * Whether the track of this URL is saved completely.
         */
        fun isCached(url: String): Boolean = fileOf(url).exists()

        /**
         * The local file's URI when the track is saved; otherwise the URL itself, and the track
         * starts being saved for the next time.
         */
        fun getProxyUrl(url: String): String {
            val file = fileOf(url)
            if (file.exists()) {
                return Uri.fromFile(file).toString()
            }
            save(url, file)
            return url
        }

        private fun save(url: String, file: File) {
            if (!loading.add(url)) return
            executor.execute {
                val part = File(file.path + ".part")
                try {
                    dir.mkdirs()
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 15000
                    connection.readTimeout = 30000
                    try {
                        if (connection.responseCode in 200..299) {
                            connection.inputStream.use { input ->
                                part.outputStream().use { output -> input.copyTo(output) }
                            }
                            part.renameTo(file)
                        }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    LogUtils.w("ProxyVideoCacheManager", "cache failed: ${e.message}")
                    part.delete()
                } finally {
                    loading.remove(url)
                }
            }
        }

        private fun fileOf(url: String): File {
            val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            val name = digest.joinToString("") { "%02x".format(it) }
            return File(dir, name)
        }
    }
}
