/*
 * Holds a category suggestion row, made of the category name and a separate line for the path of
 * categories it sits in.
 */
package com.zalvovik.screen.widget.suggestion

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalvovik.R

class SuggestionCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val categoryName: TextView = view.findViewById(R.id.categoryName)
    val categoryTree: TextView = view.findViewById(R.id.categoryTree)
}
