package com.zalvovik.screen.widget.colorpicker.delegates.asthepicture

import android.support.v7.widget.RecyclerView

/**
 * @see [AsThePictureColorViewTypeDelegate]
 * @see [AsThePictureColorView]
 */
class AsThePictureColorViewHolder(val view: AsThePictureColorView) : RecyclerView.ViewHolder(view)
