/*
 * Shows FeedItem entries in a grid-item layout through PriceItemViewHolder and reports taps as a
 * stream of item and position pairs. setItems replaces the whole list and forces a full rebind.
 * Each bind attaches a click listener that pushes into one shared PublishSubject, which is exposed
 * as clicks.
 */
package com.zalvovik.screen.listing.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.common.Color2
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.main.page.PriceItemViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FeedAdapter(
        private val pricesVariant: Color2 = Color2.Yellow,
        private val userCountryLanguageCode: String = "de"
) : RecyclerView.Adapter<PriceItemViewHolder>() {

    /**
     * A hot subject, so a subscriber only receives taps made after it subscribes.
     */
    private val clickSubject = PublishSubject.create<Pair<FeedItem, Int>>()
    private var items: List<FeedItem> = emptyList()

    val clicks: Observable<Pair<FeedItem, Int>>
        get() = clickSubject

    fun setItems(value: List<FeedItem>) {
        items = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
        val item = items[holder.adapterPosition]
        holder.bind(item, userCountryLanguageCode)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it follows the
            // holder's current adapter position.
            clickSubject.onNext(item to holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceItemViewHolder {
        return PriceItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_grid, parent, false),
                pricesVariant)
    }
}
