/*
 * Holds the spinner row view without keeping any child references.
 */
package com.zalvovik.screen.core.spinner.view

import android.support.v7.widget.RecyclerView
import android.view.View

internal class SpinnerViewHolder(view: View) : RecyclerView.ViewHolder(view)
