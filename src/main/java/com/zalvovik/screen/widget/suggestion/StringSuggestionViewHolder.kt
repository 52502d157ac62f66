/*
 * Holds one plain text suggestion row and looks up its text view once, when the holder is created.
 */
package com.zalvovik.screen.widget.suggestion

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalvovik.R

class StringSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var suggestion: TextView = itemView.findViewById(R.id.list_item)
}
