/*
 * Runs an opt-in screen where a checkbox sets the presenter's sending flag and the continue button
 * asks the presenter to update the email sending status. The flow id travels in the argument
 * Bundle. setupComponent uses that id to inject the presenter factory from the flow's component,
 * then builds the presenter with this controller as its view.
 */
package com.zalvovik.screen.optin.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.optin.factory.OptInContractView
import com.zalvovik.screen.optin.factory.OptInPresenter
import com.zalvovik.screen.optin.factory.OptInPresenterFactory
import com.zalvovik.screen.widget.button.LoadableButton
import javax.inject.Inject

class OptInController : BaseController2, OptInContractView {

    @Inject
    lateinit var presenterFactory: OptInPresenterFactory

    lateinit var presenter: OptInPresenter
    private val flowId: FlowId

    constructor(flowId: FlowId) : this(
        Bundle().apply {
            putParcelable(KEY_FLOW_ID, flowId)
        }
    )

    constructor(args: Bundle) : super(args) {
        // A Bundle lacking KEY_FLOW_ID yields null here, and the cast then throws.
        flowId = args.getParcelable(KEY_FLOW_ID) as FlowId
    }

    override fun setupComponent() {
        getFlowComponentHolder().inject(flowId, this)
        // Must follow inject, since presenterFactory is lateinit and unset before it.
        presenter = presenterFactory.createPresenter(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        bindListeners()
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    private fun bindListeners() {
        btnContinue.setOnClickListener { presenter.updateEmailSendingStatus() }
        // Only records the choice, and nothing is sent until continue is tapped.
        checkbox.setOnCheckedChangeListener { _, isChecked -> presenter.sending = isChecked }
    }

    override fun showLoading() {
        // Leaves the button visible but ignores taps, and nothing here makes it clickable again.
        btnContinue.isClickable = false
    }

    @BindView(R.id.btnContinue)
    lateinit var btnContinue: LoadableButton

    @BindView(R.id.checkbox)
    lateinit var checkbox: CheckBox

    override fun getLayoutId() = R.layout.controller_opt_in

    companion object {
        private const val KEY_FLOW_ID = "OptInController.flowId"
    }
}
