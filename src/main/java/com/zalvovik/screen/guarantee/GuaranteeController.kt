/*
 * Shows a static guarantee screen from the controller_guarantee layout, whose only behavior is the
 * toolbar's navigation button.
 */
package com.zalvovik.screen.guarantee

import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.view.base.BaseController

class GuaranteeController : BaseController() {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.controller_guarantee, container, false)
        return view
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Goes back one step through the router, unlike the info screens, which clear the whole
        // back stack.
        toolbar.setNavigationOnClickListener { router.handleBack() }
    }
}
