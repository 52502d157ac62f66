/*
 * Shows a list of strings as tappable tag views and passes the tapped string to the callback given
 * at construction. setTags replaces the whole list and redraws every row; each bind sets the text
 * and attaches a new click listener for that row.
 */
package com.zalvovik.screen.search.view.controller

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvovik.R

class TextPickerAdapter(
        private val onClick: (String) -> Unit
) : RecyclerView.Adapter<TextPickerViewHolder>() {

    private var tags: List<String> = emptyList()

    // -----------------------------------------------------------------------------------------

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: TextPickerViewHolder, position: Int) {
        val tag = tags[position]
        holder.textView.text = tag
        // The listener captures the string bound here rather than the position, so a tap reports
        // the value on screen.
        holder.itemView.setOnClickListener {
            onClick.invoke(tag)
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): TextPickerViewHolder = TextPickerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_textpicker, parent, false)
    )

    // -----------------------------------------------------------------------------------------

    fun setTags(tags: List<String>) {
        this.tags = tags
        notifyDataSetChanged()
    }
}
