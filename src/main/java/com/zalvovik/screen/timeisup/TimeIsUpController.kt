/*
 * Shows a blocking overlay with two actions that both clear the back stack, and one of them then
 * opens the cart. Injection happens in onViewBound, so navigator is set before any listener below
 * can fire.
 */
package com.zalvovik.screen.timeisup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController
import javax.inject.Inject

class TimeIsUpController: BaseController() {

    @BindView(R.id.tvGoToCart)
    lateinit var tvGoToCart: View

    @BindView(R.id.ivClose)
    lateinit var ivClose: View

    @BindView(R.id.vBackground)
    lateinit var vBackground: View

    @Inject
    lateinit var navigator: Navigator

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_time_is_up, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Must run before any click reaches the listeners below, because navigator is lateinit.
        controllerComponent.bind(this)

        // consume clicks on the background
        vBackground.setOnClickListener {  }

        tvGoToCart.setOnClickListener {
            // The stack is cleared first, then the cart is opened.
            navigator.clearBackStack()
            navigator.goToCart()
        }

        ivClose.setOnClickListener {
            navigator.clearBackStack()
        }
    }
}
