/*
 * Wraps a SingleColorView so the delegate can bind it without casting.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.single

import android.support.v7.widget.RecyclerView

class SingleColorViewHolder(val view: SingleColorView) : RecyclerView.ViewHolder(view)
