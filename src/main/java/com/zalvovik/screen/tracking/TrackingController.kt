/*
 * Shows an order's delivery tracking, using the order id read from the argument Bundle.
 * onViewBound injects dependencies, attaches the checkpoint adapter and fetches the order on an IO
 * thread with a cache-update-if-empty policy, logging any error. configureFields receives the
 * result on the main thread. It fills the provider and tracking number, gives the checkpoints to
 * the adapter or hides the tracking layout, and sets the back and copy handlers. An impression
 * event is sent on every view bind.
 */
package com.zalvovik.screen.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.repository.OrderRepository2
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.base.BaseController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class TrackingController(args: Bundle) : BaseController(args) {

    /**
     * Puts orderId into the argument Bundle so that init can read it back through getArgs.
     */
    constructor(orderId: String) : this(
        BundleBuilder()
        .putString(KEY_ORDER_ID, orderId).build())

    private val adapter = TrackingAdapter()

    @Inject
    lateinit var ordersRepository: OrderRepository2
    @Inject lateinit var analytics: AnalyticsTracker

    @BindView(R.id.tracking_delivery_provider)
    lateinit var tvDeliveryProvider: TextView
    @BindView(R.id.tracking_recycler)
    lateinit var recycler: RecyclerView
    @BindView(R.id.toolbar_tracking)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tracking_public_id)
    lateinit var tvPublicId: TextView
    @BindView(R.id.tracking_number_layout)
    lateinit var trackingNumberLayout: RelativeLayout
    private var orderId: String

    init {
        // A missing key yields an empty id, which is still passed to fetchOrder.
        orderId = getArgs().getString(KEY_ORDER_ID, "")
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Must come before the repository and analytics uses below, which are lateinit.
        controllerComponent.bind(this)

        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter

        val disposable = ordersRepository
                .fetchOrder(orderId, CachePolicy.CACHE_UPDATE_IF_EMPTY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::configureFields, Timber::e)

        // Kept in disposables rather than dropped, so the subscription can be disposed together
        // with the others.
        disposables.add(disposable)

        analytics.trackOrderTrackingImpression()
    }

    private fun configureFields(order: OrderItem) {
        tvDeliveryProvider.text = order.deliveryProvider

        // With no checkpoints, the tracking layout is hidden; the toolbar listener, copy handler
        // and tvPublicId are still set.
        if (!order.checkpoints.isNullOrEmpty())
            // toList makes a new list, and the items setter then redraws all rows.
            adapter.items = order.checkpoints.toList()
        else {
            trackingNumberLayout.visibility = View.GONE
        }


        // No navigation listener is set until the fetch succeeds; after an error it stays unset
        // here.
        toolbar.setNavigationOnClickListener { router.handleBack() }
        trackingNumberLayout.setOnClickListener {
            val clipboard = toolbar.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the tracking value captured from this order; "tracking" is the clip label,
            // not the content.
            clipboard.primaryClip = ClipData.newPlainText("tracking", order.tracking)
            Snackbar
                    .make(toolbar, toolbar.resources.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT)
                    .show()
        }

        tvPublicId.text = order.tracking

    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_tracking, container, false)
    }

    companion object {
        private const val KEY_ORDER_ID = "KEY_ORDER_ID"
    }
}
