/*
 * Shows a list of CountryItem rows in a RecyclerView, each with a name, an optional phone code and
 * a flag, and passes row taps to an ItemClickListener. setCountries replaces the whole list and
 * searchQuery together and then redraws every row. On each bind, the inner CountryViewHolder reads
 * both values from the adapter, so the rows follow the last setCountries call.
 */
package com.zalvovik.screen.countries

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.utils.DraweeViewExt

class CountriesAdapter(
        val listener: ItemClickListener
) : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until setCountries is first called.
     */
    private var countries = listOf<CountryItem>()
    /**
     * bind compares this with each row's id by equality. When it is null, a row is marked only if
     * that row's id is also null.
     */
    private var searchQuery: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CountryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false))

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(holder.adapterPosition)
        // The listener reads adapterPosition when the tap happens instead of keeping the bound
        // position. A tap that arrives while the row has no position (NO_POSITION) is dropped
        // rather than indexing countries with -1.
        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                listener.onCountryClick(countries[clickedPosition])
            }
        }
    }


    interface ItemClickListener {
        fun onCountryClick(country: CountryItem)
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        private val phoneCodeView = itemView.findViewById<TextView>(R.id.tvPhoneCode)
        private val flagView: SimpleDraweeView = itemView.findViewById(R.id.ivCountryImage)
        private val checkView: ImageView = itemView.findViewById(R.id.ivCheckbox)

        fun bind(adapterPosition: Int) {
            val country = countries[adapterPosition]
            titleView.text = country.name
            // A null or blank phone code clears the text, so a recycled row doesn't keep the
            // previous country's code. Any other code is formatted through plus_with_placeholder.
            if (country.phoneCode.isNullOrBlank().not()) {
                phoneCodeView.text = phoneCodeView.context.getString(R.string.plus_with_placeholder, country.phoneCode)
            } else {
                phoneCodeView.text = null
            }
            DraweeViewExt.setImageUri(flagView, country.flag)

            // Both branches set the visibility and the background, because a reused holder would
            // otherwise keep the marked look from another country.
            if (searchQuery == country.id) {
                checkView.visibility = View.VISIBLE
                itemView.setBackgroundColor(Color.WHITE)
            } else {
                checkView.visibility = View.GONE
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    fun setCountries(countries: List<CountryItem>, searchQuery: String?) {
        this.countries = countries
        this.searchQuery = searchQuery

        // Redraws all rows, because any row's marked state may change with the new searchQuery.
        notifyDataSetChanged()
    }
}
