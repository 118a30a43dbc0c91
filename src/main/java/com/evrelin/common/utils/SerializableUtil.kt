package com.evrelin.common.utils

import android.content.Context
import com.evrelin.common.log.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Keeps Serializable objects as files in the app's private files folder (used as a cache, e.g.
 * the ranking pages). Reading and writing run on the IO dispatcher.
 */
object SerializableUtil {

    private const val TAG = "SerializableUtil"

    /**
     * Writes the object to the named file, replacing what was there.
     */
    suspend fun saveSerializable(context: Context, data: Serializable, fileName: String) =
        withContext(Dispatchers.IO) {
            try {
                context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output ->
                    ObjectOutputStream(output).use {
                        it.writeObject(data)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "save $fileName failed: ${e.message}")
            }
        }

    /**
     * The object in the named file, or null when there is none or it cannot be read as T.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Serializable> readSerializable(context: Context, fileName: String): T? =
        withContext(Dispatchers.IO) {
            val file = File(context.filesDir, fileName)
            if (!file.exists()) return@withContext null
            try {
                context.openFileInput(fileName).use { input -> ObjectInputStream(input).use { it.readObject() as? T } }
            } catch (e: Exception) {
                LogUtils.e(TAG, "read $fileName failed: ${e.message}")
                null
            }
        }
}
