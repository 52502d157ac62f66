/*
 * Hosts the order success screen. setupComponent injects the factory and builds the presenter with
 * this controller as its view. onViewBound wires the toolbar and three buttons to presenter
 * handlers. The presenter must be set before getPresenter is called or a click is handled, or the
 * lateinit access throws.
 */
package com.zalvovik.screen.successfulstoreorder.view

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.successfulstoreorder.di.StoreOrderPresenterFactory
import com.zalvovik.screen.successfulstoreorder.di.SuccessfulStoreOrderPresenter
import com.zalvovik.screen.successfulstoreorder.di.SuccessfulStoreOrderView
import javax.inject.Inject

class SuccessfulStoreOrderController(args: Bundle) : BaseController2(args), SuccessfulStoreOrderView {

    /**
     * Builds the controller with an empty argument Bundle.
     */
    constructor() : this(Bundle())

    @Inject lateinit var presenterFactory: StoreOrderPresenterFactory
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tvViewYourOrder)
    lateinit var tvViewYourOrder: View
    @BindView(R.id.tvContinueShopping)
    lateinit var tvContinueShopping: View
    @BindView(R.id.tvAction)
    lateinit var tvAction: View

    lateinit var presenter: SuccessfulStoreOrderPresenter

    /**
     * Reads the lateinit presenter; throws UninitializedPropertyAccessException if setupComponent
     * has not run yet.
     */
    fun requirePresenter(): SuccessfulStoreOrderPresenter {
        return presenter
    }

    override fun setupComponent() {
        getActivityComponent().inject(this)

        // Must follow inject, which is the only thing that sets the lateinit presenterFactory.
        presenter = presenterFactory.createPresenter(this)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        // Unchecked cast to the generic type the parent expects; it succeeds at runtime because
        // type arguments are erased.
        return presenter as BasePresenter<BaseView>
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        toolbar.setNavigationOnClickListener {
            requirePresenter().onToolbarNavigationClicked()
        }

        tvViewYourOrder.setOnClickListener {
            requirePresenter().onViewYourOrderClicked()
        }

        tvContinueShopping.setOnClickListener {
            requirePresenter().onContinueShoppingClicked()
        }

        // tvAction opens the in-store receipt through onTrackOrderClicked, which does nothing
        // without a last order.
        tvAction.setOnClickListener {
            requirePresenter().onTrackOrderClicked()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_successful_store_order
    }
}
