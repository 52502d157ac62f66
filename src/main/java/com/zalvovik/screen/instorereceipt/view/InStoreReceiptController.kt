/*
 * Hosts the receipt screen. It reads the transaction id from its argument Bundle, builds the
 * presenter from an injected factory in setupComponent, and forwards toolbar back taps and error
 * retry taps to that presenter. It implements the view interface by writing the presenter's
 * formatted strings into bound views and toggling their visibility. The secondary constructor
 * packs the id into a Bundle so that the primary constructor can read it back.
 */
package com.zalvovik.screen.instorereceipt.view

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.StringValue
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptPresenter
import com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptPresenterFactory
import com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.setImageUri

import javax.inject.Inject

class InStoreReceiptController(args: Bundle) : BaseController2(), InStoreReceiptView {

    /**
     * Read once at construction, under the same key that the secondary constructor writes.
     */
    private val transactionId: StringValue = StringValue(args.getString(KEY_TRANSACTION_ID))

    /**
     * Assigned in setupComponent; reading it before then throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: InStoreReceiptPresenter

    @Inject
    lateinit var presenterFactory: InStoreReceiptPresenterFactory

    @BindView(R.id.errorView)
    lateinit var errorView: ErrorView

    @BindView(R.id.pbLoading)
    lateinit var pbLoading: View

    @BindView(R.id.sdvQrCode)
    lateinit var sdvQrCode: SimpleDraweeView

    @BindView(R.id.svContent)
    lateinit var svContent: View

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tvGrossPrice)
    lateinit var tvGrossPrice: TextView

    @BindView(R.id.tvOrderDate)
    lateinit var tvOrderDate: TextView

    @BindView(R.id.tvOrderTime)
    lateinit var tvOrderTime: TextView

    @BindView(R.id.tvReceiptNumber)
    lateinit var tvReceiptNumber: TextView

    @BindView(R.id.tvStoreAddress)
    lateinit var tvStoreAddress: TextView

    @BindView(R.id.tvVat)
    lateinit var tvVat: TextView

    companion object {
        /**
         * Shared by both constructors so that the written and read keys always match.
         */
        private const val KEY_TRANSACTION_ID = "InStoreReceiptController.TransactionId"
    }

    /**
     * Stores the id's value under KEY_TRANSACTION_ID and delegates to the Bundle constructor.
     */
    constructor(transactionId: StringValue) : this(Bundle().apply {
        putString(KEY_TRANSACTION_ID, transactionId.value)
    })

    /**
     * An unchecked cast that hands the typed presenter to the base class through its
     * BaseView-typed signature.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun setupComponent() {
        // Injection has to come first because presenterFactory is lateinit and is read on the next
        // line.
        getActivityComponent().inject(this)

        presenter = presenterFactory.create(this, transactionId)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // The lambdas read presenter when the tap happens, not when the listener is set.
        toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
        errorView.setRetryListener { presenter.reloadReceipt() }
    }

    /**
     * Content, loading and error are toggled separately; the presenter decides which ones are
     * visible from isIdle, isLoading and isError.
     */
    override fun showContent(visible: Boolean) = ViewUtils.setVisible(svContent, visible)

    override fun showLoading(visible: Boolean) = ViewUtils.setVisible(pbLoading, visible)

    override fun showError(visible: Boolean) = ViewUtils.setVisible(errorView, visible)

    override fun showQrCode(qrCodeUrl: String) {
        sdvQrCode.setImageUri(qrCodeUrl)
    }

    override fun showOrderDate(date: String) {
        tvOrderDate.text = date
    }

    override fun showOrderTime(time: String) {
        tvOrderTime.text = time
    }

    override fun showReceiptNumber(receiptNumber: String) {
        tvReceiptNumber.text = receiptNumber
    }

    override fun showGrossPrice(grossPrice: String) {
        tvGrossPrice.text = grossPrice
    }

    override fun showVat(vat: String) {
        tvVat.text = vat
    }

    override fun showStoreAddress(address: String) {
        tvStoreAddress.text = address
    }

    /**
     * Names the layout that holds every view bound above.
     */
    override fun getLayoutId(): Int =
        R.layout.controller_in_store_receipt
}
