package com.zalvovik.screen.widget.colorpicker.delegates.dual

import android.support.v7.widget.RecyclerView

/**
 * @see [DualColorViewTypeDelegate]
 */
class DualColorViewHolder(val dualColorView: DualColorView) : RecyclerView.ViewHolder(dualColorView)
