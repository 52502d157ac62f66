/*
 * Shows a fixed three-step explanation of the loyalty programme as a RecyclerView list, with one
 * card per step holding an image, a title and a description. The list starts empty, so nothing is
 * drawn until updatePoints builds the three items from string resources through the
 * ResourceManager. Only the third title depends on data, because the member bonus points are
 * formatted into it. Each card view is inflated once and then filled by ItemViewHolder.bind from
 * the matching Item.
 */
package com.zalvovik.screen.loyalty.howitworks.view.controller

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zalvovik.R
import com.zalvovik.screen.core.ResourceManager

class HowItWorksAdapter(private val resourceManager: ResourceManager) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until updatePoints runs, so getItemCount returns 0 and no holders are created or bound
     * before that.
     */
    private var items: List<Item> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemViewHolder(parent, viewType)

    /**
     * The holder can be cast without a check because createItemViewHolder is the only factory and
     * it always returns an ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as ItemViewHolder, position)

    override fun getItemCount(): Int = items.size

    fun updatePoints(points: Int) {
        // Replaces the whole list rather than editing the existing one; for points = 500 the third
        // title is the become_a_member string formatted with 500.
        items = listOf(
                HowItWorksAdapter.Item(
                        R.drawable.ic_how_it_works_1,
                        resourceManager.getString(R.string.earn_points),
                        resourceManager.getString(R.string.easy_fast_you_get_points_for_shopping)
                ),
                HowItWorksAdapter.Item(
                        R.drawable.ic_how_it_works_2,
                        resourceManager.getString(R.string.free_products),
                        resourceManager.getString(R.string.redeem_your_points_for_a_selection)
                ),
                HowItWorksAdapter.Item(
                        R.drawable.ic_how_it_works_3,
                        resourceManager.getFormattedString(R.string.become_a_member_and_get_x_points, points),
                        resourceManager.getString(R.string.what_a_start_but_remember)
                )
        )

        // A full refresh is needed because the list object was swapped, and every visible row must
        // be rebound to the new strings.
        notifyDataSetChanged()
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): HowItWorksAdapter.ItemViewHolder =
            ItemViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_how_it_works, parent, false)
            )

    /**
     * position comes from RecyclerView and stays below items.size, which is always 3 once data is
     * loaded.
     */
    fun bindItem(holder: HowItWorksAdapter.ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item.imageRes, item.title, item.description)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.ivImage)
        private val titleView: TextView = itemView.findViewById(R.id.tvItemTitle)
        private val descriptionView: TextView = itemView.findViewById(R.id.tvItemDescription)

        fun bind(imageRes: Int, title: String, description: String) {
            imageView.setImageResource(imageRes)
            titleView.text = title
            descriptionView.text = description
        }
    }

    /**
     * Holds already-resolved strings, so binding does no resource lookups.
     */
    private class Item(val imageRes: Int,
                       val title: String,
                       val description: String)
}
