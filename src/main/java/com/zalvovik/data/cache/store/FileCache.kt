/*
 * Declares a lookup that gives a File for a string key.
 */
package com.zalvovik.data.cache.store

import java.io.File

interface FileCache {
    fun getFile(key: String): File
}
