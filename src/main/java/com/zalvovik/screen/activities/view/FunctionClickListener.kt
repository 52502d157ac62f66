/*
 * Adapts a Kotlin function to View.OnClickListener, passing the clicked view and dropping the
 * return value.
 */
package com.zalvovik.screen.activities.view

import android.view.View

internal class FunctionClickListener(private val function: (View?) -> Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(v)
    }
}
