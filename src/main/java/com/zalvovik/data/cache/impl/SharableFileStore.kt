/*
 * Resolves file names to files inside a "share" folder under the app cache directory, creating the
 * folder on first use.
 */
package com.zalvovik.data.cache.impl

import android.content.Context
import com.zalvovik.data.cache.store.FileCache
import java.io.File

class SharableFileStore(
    private val context: Context
) : FileCache {

    private val sharableDirectory by lazy {
        File(context.cacheDir.absolutePath, "share").apply { mkdirs() }
    }

    override fun getFile(fileName: String): File = File(sharableDirectory, fileName)

}
