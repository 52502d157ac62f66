/*
 * Resolves string resources and display width for screens through Android Resources. In qa or
 * debug builds with the preference on, each lookup returns the resource's entry name instead of
 * its text. The formatted and quantity lookups catch any exception, log it and return an empty
 * string, while getString lets errors propagate.
 */
package com.zalvovik.screen.core.filter

import android.content.res.Resources
import com.zalvovik.BuildConfig
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.utils.ErrorUtils

class ScreenDependencies(
  private val resources: Resources,
  appPrefs: AppPreferences
) : ResourceManager {

  // Resource entry names are shown instead of texts only for qa and debug build types with the preference enabled
  private val showStringResourceNames: Boolean by lazy {
    // Lazy, so the preference is read on the first lookup and then stays fixed for this instance's
    // lifetime.
    arrayOf("qa", "debug").contains(BuildConfig.BUILD_TYPE) && appPrefs.isShowStringResourceNames
  }

  override fun getFormattedString(id: Int, vararg formatArgs: Any?): String {
    return try {
      if (showStringResourceNames) {
        // The format arguments are ignored here, so entry names show unformatted.
        resources.getResourceEntryName(id)
      } else {
        resources.getString(id, *formatArgs)
      }
    } catch (ex: Exception) {
      ErrorUtils.logException(ex)
      ""
    }
  }

  override fun getString(id: Int): String {
    return if (showStringResourceNames) {
      resources.getResourceEntryName(id)
    } else {
      resources.getString(id)
    }
  }

  override fun getDisplayWidth(): Int {
    return resources.displayMetrics.widthPixels
  }

  override fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String {
    return try {
      if (showStringResourceNames) {
        resources.getResourceEntryName(id)
      } else {
        resources.getQuantityString(id, quantity, *args)
      }
    } catch (e: Exception) {
      ErrorUtils.logException(e)
      ""
    }
  }
}
