/*
 * Hides the soft keyboard for the activity's focused view, and does nothing when no view has focus
 * or the input service is missing.
 */
package com.zalvovik.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        currentFocus?.windowToken?.let {
            imm.hideSoftInputFromWindow(it, 0)
        }
    }
}

/** hideKeyboard in the form its callers use: KeyboardUtils.hideKeyboard(activity). */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
}
