/*
 * Adapts a Kotlin lambda to View.OnClickListener and ignores the clicked view.
 */
package com.zalvovik.views.information

import android.view.View

internal class LayoutClickListener(private val listener: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = listener()
}
