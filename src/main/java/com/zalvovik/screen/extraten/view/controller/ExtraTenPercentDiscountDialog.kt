/*
 * Dialog controller for the extra ten percent offer. It gets its presenter by injection through
 * the activity component plus ExtraTenModule and wires its three buttons to the presenter. It
 * implements ExtraTenView by switching button and progress bar visibility and by passing success
 * and error to the optional listener. The listener acts on the outcome; without one the dialog
 * pops itself as soon as its view is bound.
 */
package com.zalvovik.screen.extraten.view.controller

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.extraten.factory.ExtraTenModule
import com.zalvovik.screen.extraten.presenter.ExtraTenPresenter
import com.zalvovik.screen.extraten.view.ExtraTenView
import javax.inject.Inject

class ExtraTenPercentDiscountDialog(private val listener: ExtraTenDialogListener? = null) : BaseController2(), BackHandler, ExtraTenView {
    override fun getLayoutId(): Int = R.layout.extra_ten_discount_layout

    @BindView(R.id.btnNoThanks)
    lateinit var btnNoThanks: Button
    @BindView(R.id.btnCloseExtraTenDialog)
    lateinit var btnCloseDialog: Button
    @BindView(R.id.btnPlaceOrder)
    lateinit var btnPlaceOrder: Button
    @BindView(R.id.pbPlaceOrderLoading)
    lateinit var pbPlaceOrderLoading: ProgressBar

    @Inject
    lateinit var presenter: ExtraTenPresenter

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * The presenter is lateinit, so injection has to happen here before getPresenter is called or
     * a click reaches it.
     */
    override fun setupComponent() {
        getActivityComponent()
                .plus(ExtraTenModule(this))
                .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Opened without a listener
        if (listener == null) router.popCurrentController()

        btnCloseDialog.setOnClickListener { presenter.onCloseClicked() }

        btnNoThanks.setOnClickListener { presenter.onNoThanksClicked() }

        btnPlaceOrder.setOnClickListener { presenter.applyPromoCode() }
    }

    /**
     * While loading, GONE frees the place-order button's space, while INVISIBLE keeps the
     * no-thanks button's space reserved. Both come back when loading is false.
     */
    override fun setLoading(isLoading: Boolean) {
        when {
            isLoading -> {
                btnPlaceOrder.visibility = View.GONE
                btnNoThanks.visibility = View.INVISIBLE
                pbPlaceOrderLoading.visibility = View.VISIBLE
            }

            else -> {
                btnPlaceOrder.visibility = View.VISIBLE
                btnNoThanks.visibility = View.VISIBLE
                pbPlaceOrderLoading.visibility = View.GONE
            }
        }
    }

    /**
     * With no listener, showError and showSuccess do nothing visible.
     */
    override fun showError() {
        listener?.onErrorDismissed()
    }

    override fun showSuccess() {
        listener?.onSucceeded()
    }
}
