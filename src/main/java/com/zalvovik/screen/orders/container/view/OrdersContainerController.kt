package com.zalvovik.screen.orders.container.view

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.orders.container.presenter.ContainerPresenterFactory
import com.zalvovik.screen.orders.container.presenter.OrdersContainerPresenter
import com.zalvovik.screen.orders.orders.view.controller.OrdersController
import javax.inject.Inject

class OrdersContainerController : BaseController2(), OrdersContainerView {

	@Inject
	lateinit var presenterFactory: ContainerPresenterFactory

	@BindView(R.id.tab_layout)
	lateinit var tabLayout: TabLayout

	@BindView(R.id.root)
	lateinit var ordersPlaceHolder: FrameLayout

	@BindView(R.id.toolbar)
	lateinit var toolbar: Toolbar

	@BindView(R.id.view_pager)
	lateinit var viewPager: ViewPager

	private lateinit var presenter: OrdersContainerPresenter
	private lateinit var adapter: OrdersPagerAdapter

	init {
		// RETAIN_DETACH keeps the bound view when the controller is detached, so the pager and its
		// child routers survive.
		retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
	}

	override val layoutId: Int get() = R.layout.controller_orders_container

	override fun setupComponent() {
		getActivityComponent().inject(this)
		// presenterFactory is only set by inject, so injection must come first. getPresenter fails
		// if this has not run.
		presenter = presenterFactory.createPresenter(this)
	}

	override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

	override fun onViewBound(view: View) {
		super.onViewBound(view)
		// Built once per bound view. Only showTabs attaches it; the single-list path never uses
		// it.
		adapter = OrdersPagerAdapter(this)

		toolbar.setNavigationOnClickListener { router.popCurrentController() }
	}

	override fun showTabs() {
		viewPager.adapter = adapter
		tabLayout.setupWithViewPager(viewPager)
		// In tab mode the pager shows the content, so the placeholder is hidden.
		ordersPlaceHolder.hide()
	}

	override fun showOrdersList() {
		tabLayout.hide()
		ordersPlaceHolder.setVisible()
		// The list goes into a child router on the placeholder, so it sits inside this screen
		// instead of replacing it.
		getChildRouter(ordersPlaceHolder).setRoot(
			RouterTransaction.with(OrdersController())
		)
	}

}
