/*
 * Adapter delegate for ProductSliderBannerUiModel items that inflates the product slider layout.
 * Each bind builds a nested DelegateListAdapter whose BannerProductDelegate reports product clicks
 * with a row number and the item's categoryId. Binding then hides the loader, shows the list,
 * fills it through ListPositioner and scrolls it sideways once laid out. For feed placements it
 * also installs a scroll-stop listener tagged with the feed row.
 */
package com.zalvovik.screen.core.feed.banner.product

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.banner.FeedBannerPlace
import com.zalvovik.domain.model.banner.ShowSliderProductBannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.ProductSliderBannerUiModel
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.adapter.banner.product.view.BannerProductDelegate
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.view.ViewUtils.hide
import com.zalvovik.screen.core.view.ViewUtils.show
import com.zalvovik.utils.decoration.GridScrollStopListener
import com.zalvovik.utils.presentation.view.whenLaidOut

class BannerProductListDelegate(
    private val onProductClick: (ShowSliderProductBannerAction, Int, String) -> Unit,
    private val scrollStopListener: (Int, Int, Int) -> Unit
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is ProductSliderBannerUiModel
    }

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(context, group)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        bindHolder(holder as BannerProductListHolder, item as ProductSliderBannerUiModel, context)
    }

    fun createHolder(context: Context, parent: ViewGroup): BannerProductListHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_banner_product_slider, parent, false)

        return BannerProductListHolder(view)
    }

    fun bindHolder(holder: BannerProductListHolder, item: ProductSliderBannerUiModel, context: Context) {
        // A fresh manager and adapter are built on every bind, so the click lambda always captures
        // the item currently bound, not one from an earlier binding of the recycled holder.
        val delegatesManager = DelegatesManager()
            .addDelegate(BannerProductDelegate { product ->
                when (val place = item.place) {
                    is FeedBannerPlace -> onProductClick.invoke(product, place.feedRowNumber, item.categoryId)
                    else -> onProductClick.invoke(product, 0, item.categoryId)
                }
            })

        val adapter = DelegateListAdapter<Any>(delegatesManager)

        holder.productList.adapter = adapter
        holder.title.text = item.title

        // BannerTextDelegate binds this same layout with the loader shown and the list invisible;
        // these calls reverse that state.
        hide(holder.progressBar)
        show(holder.productList)
        adapter.setItems(ListPositioner(item.feeds))

        // once laid out, shift the list horizontally by 114dp
        holder.productList.whenLaidOut {
            // Converts 114dp to pixels with the screen density, so a density of 2.0 gives
            // scrollBy(228, 0). whenLaidOut defers the call until the list has been measured and
            // can scroll.
            it.scrollBy((114 * context.resources.displayMetrics.density).toInt(), 0)
        }

        when (val place = item.place) {
            is FeedBannerPlace -> {
                // Existing listeners are cleared first, so a recycled holder does not keep a
                // listener from an earlier bind that would report scroll stops twice or with a
                // stale row.
                holder.productList.clearOnScrollListeners()
                holder.productList.addOnScrollListener(GridScrollStopListener(
                    scrollStopListener,
                    place.feedRowNumber
                ))
            }
            else -> Unit
        }
    }

    companion object

}
