/*
 * Binds the live countdown state of the product-slider banner. Each bind shows the timer views and
 * fills the horizontal product list through a newly built DelegateListAdapter. It also sets the
 * discount badge and starts a once-a-second countdown. The countdown's subscription is stored in
 * the holder's timerSubscription, so a later bind on the same holder disposes it first. Product
 * clicks and scroll stops go to the two constructor callbacks, tagged with the feed row number
 * when the place is a FeedBannerPlace.
 */
package com.zalvovik.screen.core.banner.timer

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvovik.R
import com.zalvovik.domain.model.banner.BannerPlace
import com.zalvovik.domain.model.banner.FeedBannerPlace
import com.zalvovik.domain.model.banner.ShowSliderProductBannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerUiModel
import com.zalvovik.screen.core.adapter.banner.product.view.BannerProductDelegate
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.decoration.GridScrollStopListener
import com.zalvovik.utils.presentation.view.whenLaidOut

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber

internal class TimerBannerAdapter(
    private val onProductClick: (ShowSliderProductBannerAction, Int) -> Unit,
    private val scrollStopListener: (newPosition: Int, gridRow: Int, screenY: Int) -> Unit
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {
    companion object {

        /**
         * The horizontal scroll given to the product list after layout, in dp; it is scaled by
         * display density, so a density of 2.0 gives 228 px.
         */
        private const val PRODUCT_ITEM_OFFSET_DP = 114
    }

    override fun canHandleItem(item: Any): Boolean = item is ProductSliderTimerBannerUiModel

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any,
        context: Context
    ) = bindItem(
        holder = viewHolder as BannerTimerHolder,
        item = item as ProductSliderTimerBannerUiModel,
        context = context
    )

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder = createHolder(context, parent)

    fun createHolder(
        context: Context,
        parent: ViewGroup
    ): BannerTimerHolder = LayoutInflater.from(context)
        .inflate(R.layout.item_banner_product_slider_timer, parent, false)
        .let(::BannerTimerHolder)


    fun bindItem(
        holder: BannerTimerHolder,
        item: ProductSliderTimerBannerUiModel,
        context: Context
    ) {
        holder.minutes.setVisible()
        holder.seconds.setVisible()
        holder.colon.setVisible()
        holder.progressBar.hide()
        holder.productList.setVisible()

        val place: BannerPlace? = item.place
        // A fresh adapter per bind lets the click lambda capture this item; a click outside a
        // FeedBannerPlace is reported with row 0.
        val adapter = DelegatesManager()
            .addDelegate(BannerProductDelegate(
                onItemClick = { onProductClick.invoke(it, (item.place as? FeedBannerPlace)?.feedRowNumber ?: 0) }
            ))
            .let { DelegateListAdapter<Any>(it) }

        holder.productList.adapter = adapter
        holder.title.text = item.title

        adapter.setItems(item.feeds.let(::ListPositioner))
        // The offset scroll is deferred until layout and runs after setItems, so the list has
        // items to move through.
        holder.productList.whenLaidOut {
            it.scrollBy((PRODUCT_ITEM_OFFSET_DP * context.resources.displayMetrics.density).toInt(), 0)
        }

        // A non-null discount fills the badge with additional_percent_off and shows it. Both apply
        // blocks return the receiver, so the elvis hides the badge only when discount is null.
        item.discount
            ?.apply {
                holder.badge.text = holder.itemView.context
                    .getString(R.string.additional_percent_off, this)
            }
            ?.apply { holder.badge.setVisible() }
            ?: holder.badge.hide()

        startCountdown(item, holder)
        if (place is FeedBannerPlace) {
            // Clearing first stops a reused holder from collecting one GridScrollStopListener per
            // bind.
            holder.productList.clearOnScrollListeners()
            holder.productList.addOnScrollListener(GridScrollStopListener(scrollStopListener, place.feedRowNumber))
        }
    }

    // Ticks every second until the deal ends; an expired banner is collapsed.
    private fun startCountdown(uiModel: ProductSliderTimerBannerUiModel, viewHolder: BannerTimerHolder) {
        // Disposing first keeps a reused holder from being driven by the countdown of an item it
        // no longer shows.
        viewHolder.timerSubscription?.dispose()
        viewHolder.timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { if (isExpired(uiModel)) viewHolder.collapse() }
            .takeWhile { isExpired(uiModel).not() }
            .subscribe({
                viewHolder.update(uiModel)
            }, Timber::e)
            .bind()
    }

    // Hides the row while leaving it 1px high inside the list.
    private fun BannerTimerHolder.collapse() {
        itemView.visibility = View.INVISIBLE
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        params.height = 1
        params.topMargin = 0
        params.bottomMargin = 0
        itemView.layoutParams = params
    }

    private fun BannerTimerHolder.update(uiModel: ProductSliderTimerBannerUiModel) {
        // Undoes the INVISIBLE and the 1px height that collapse may have set during an earlier
        // bind; the layout's height is wrap_content and it has no margins.
        itemView.visibility = View.VISIBLE
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = params
        // Whole seconds left are split into minutes and the rest. For example, 125 s gives 2
        // minutes and 125 − 120 = 5 seconds, shown as "02" and "05". Minutes are not capped, so
        // 100 minutes shows "100".
        val timeLeft = Seconds.secondsBetween(DateTime.now(), uiModel.dealEndTime)
        val minutesLeft = timeLeft.toStandardMinutes()
        val secondsOnClock = timeLeft.minus(minutesLeft.toStandardSeconds())
        minutes.text = minutesLeft.minutes.formatTwoDigits()
        seconds.text = secondsOnClock.seconds.formatTwoDigits()
    }

    private fun Int.formatTwoDigits() =
        if (this < 10) "0$this" else "$this"

    /**
     * compareTo < 0 means expired only once the end time is strictly before now.
     */
    private fun isExpired(uiModel: ProductSliderTimerBannerUiModel): Boolean =
        uiModel.dealEndTime.compareTo(DateTime.now()) < 0
}
