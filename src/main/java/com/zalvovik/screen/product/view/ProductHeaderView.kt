/*
 * Fills a product header with stars, review count, name and bought count from one
 * ProductHeaderModel. Its views come from ButterKnife bindings, and the constructor inflates
 * nothing itself.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.domain.model.MembershipLevel
import com.zalvovik.screen.product.clicks.roundPriceToQuarter
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ProductHeaderView(context: Context) :
    ConstraintLayout(context) {

    /**
     * These lateinit fields are set only by binding. Calling setModel before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.ratingBar) lateinit var ratingBar: MaterialRatingBar
    @BindView(R.id.tvBoughtPeopleCount) lateinit var tvBoughtPeopleCount: TextView
    @BindView(R.id.tvProductName) lateinit var tvProductName: TextView
    @BindView(R.id.tvRatesCount) lateinit var tvRatesCount: TextView

    fun setModel(model: ProductHeaderModel) {
        // Products without any ratings show a default rating
        ratingBar.rating = if (model.ratesCount == 0) 4.5f else model.rating.roundPriceToQuarter()
        // With zero reviews the count becomes INVISIBLE and keeps its space. With zero sales, the
        // bought line below becomes GONE and collapses.
        if (model.ratesCount > 0) {
            tvRatesCount.text = context.resources.getQuantityString(R.plurals.reviews_count, model.ratesCount, model.ratesCount)
            tvRatesCount.visibility = View.VISIBLE
        } else {
            tvRatesCount.visibility = View.INVISIBLE
        }
        tvProductName.text = model.name
        if (model.soldCount == 0) {
            // Only exactly zero hides the line. Any other value, including a negative one, is
            // formatted into n_bought_this.
            tvBoughtPeopleCount.visibility = View.GONE
        } else {
            tvBoughtPeopleCount.text = context.resources.getString(R.string.n_bought_this, model.soldCount)
            tvBoughtPeopleCount.visibility = View.VISIBLE
        }
    }

    data class ProductHeaderModel(
        val name: String,
        val rating: Float,
        val ratesCount: Int,
        val soldCount: Int,
        val qualityType: MembershipLevel
    )

    companion object
}
