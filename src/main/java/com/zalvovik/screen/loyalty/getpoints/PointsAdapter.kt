/*
 * Lists LoyaltyGetPointsUiModel rows, each showing points, title and body text with a divider
 * below it. setPoints swaps in a new list and triggers a full rebind. Binding looks up the row by
 * position and hides the divider only on the final row.
 */
package com.zalvovik.screen.loyalty.getpoints

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsUiModel

class PointsAdapter : RecyclerView.Adapter<PointsAdapter.PointsViewHolder>() {

    private var points: List<LoyaltyGetPointsUiModel> = emptyList()

    fun setPoints(value: List<LoyaltyGetPointsUiModel>) {
        points = value
        // A full refresh matters for the dividers: when the list grows, the former last row is
        // rebound and gets its divider back.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsViewHolder {
        return PointsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_get_points, parent, false))
    }

    override fun getItemCount(): Int = points.size

    /**
     * With three rows, positions 0 and 1 keep the divider and position 2 hides it, because 2
     * equals the size minus one.
     */
    override fun onBindViewHolder(holder: PointsViewHolder, position: Int) {
        val item = points[position]
        holder.bind(item)
        // the last row has no divider
        ViewUtils.setVisible(holder.divider, position != points.size - 1)
    }

    class PointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView

        private val bodyView: TextView

        private val pointsView: TextView

        /**
         * Public so the adapter can toggle it per position; the text views stay private behind
         * bind.
         */
        val divider: View

        init {
            titleView = itemView.findViewById(R.id.tvTitle)
            bodyView = itemView.findViewById(R.id.tvBody)
            pointsView = itemView.findViewById(R.id.tvPoints)
            divider = itemView.findViewById(R.id.divider)
        }

        fun bind(operationItem: LoyaltyGetPointsUiModel) {
            pointsView.text = operationItem.points
            titleView.text = operationItem.title
            bodyView.text = operationItem.body
        }
    }
}
