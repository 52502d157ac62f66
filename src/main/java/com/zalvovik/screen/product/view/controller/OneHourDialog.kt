/*
 * A dialog controller shows a one-hour promo with a countdown and acts as a ProductView for the
 * injected ProductPresenter. Through that interface the presenter toggles loading, updates the
 * remaining time and signals timeout via showContent, which the dialog forwards to its optional
 * listener. Its two buttons call back into the presenter, so the dialog never closes itself on
 * those clicks.
 */
package com.zalvovik.screen.product.view.controller

import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.product.clicks.ProductPresenter
import com.zalvovik.screen.product.providers.ProductViewModule
import com.zalvovik.screen.product.view.ProductView
import com.zalvovik.screen.widget.HourClockWidget

import javax.inject.Inject

class OneHourDialog : BaseController2, BackHandler, ProductView {
    /**
     * This listener is null when the no-argument constructor is used, which makes the dialog pop
     * itself as soon as its view is bound.
     */
    private val listener: OneHourDialogListener?

    constructor() : this(null)

    constructor(listener: OneHourDialogListener?) : super() {
        this.listener = listener
    }


    @BindView(R.id.btn_continue) internal lateinit var btnContinue: Button
    @BindView(R.id.btn_close_dialog) internal lateinit var btnCloseDialog: Button
    @BindView(R.id.one_hour_timer) internal lateinit var oneHourTimer: HourClockWidget
    @BindView(R.id.pb_place_order_loading) internal lateinit var pbPlaceOrderLoading: ProgressBar


    @Inject internal lateinit var presenter: ProductPresenter

    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.one_hour_dialog_layout

    override fun setupComponent() {
        // Injection goes through a ProductViewModule built with this dialog, so the injected
        // ProductPresenter is bound to it as its ProductView.
        getActivityComponent().plus(ProductViewModule(this)).inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Без слушателя диалог закрывается сразу
        if (listener == null) router.popCurrentController()
        // The close button asks the presenter to move to the next screen rather than popping the
        // dialog directly.
        btnCloseDialog.setOnClickListener { presenter.openNextScreen() }
        btnContinue.setOnClickListener { presenter.applyOneHourPromo() }
    }


    /**
     * The continue button and the progress bar swap visibility, so exactly one of them is shown at
     * a time.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            btnContinue.visibility = View.GONE
            pbPlaceOrderLoading.visibility = View.VISIBLE
        } else {
            btnContinue.visibility = View.VISIBLE
            pbPlaceOrderLoading.visibility = View.GONE
        }
    }

    override fun showContent() {
        // Without a listener, the timeout signal is dropped.
        listener?.onTimeout()
    }

    override fun setRemainingTime(remainingTime: Long) {
        // toInt keeps only the low 32 bits, so a remaining time outside the Int range wraps
        // around.
        oneHourTimer.time = remainingTime.toInt()
    }

}
