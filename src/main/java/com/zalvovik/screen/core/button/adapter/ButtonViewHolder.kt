/*
 * Holder that looks up the button view once, when the row is inflated.
 */
package com.zalvovik.screen.core.button.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import com.zalvovik.R

class ButtonViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val button: Button = view.findViewById(R.id.btnButton)

}
