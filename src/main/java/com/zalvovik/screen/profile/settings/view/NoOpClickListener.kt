/*
 * Click listener that ignores every click, used to absorb taps without any reaction.
 */
package com.zalvovik.screen.profile.settings.view

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
