/*
 * Hosts the single-page onboarding screen and serves as its own view. setupComponent reads a
 * FlowId from the argument Bundle and passes it, with this controller, to the flow component
 * holder for injection. The presenter is then exposed to the base class through getPresenter. Once
 * the layout is bound, the next button forwards taps to the presenter, which ends onboarding.
 */
package com.zalvovik.screen.singlepageonboarding.view

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingPresenter
import com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingView
import com.zalvovik.screen.core.view.BaseView

class SinglePageOnboardingController(args: Bundle) : BaseController2(args), SinglePageOnboardingView {

    companion object {
        private const val KEY_FLOW_ID = "SinglePageOnboardingController.flowId"

    }

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException;
     * the click listener and getPresenter both read it.
     */
    lateinit var presenter: SinglePageOnboardingPresenter

    @BindView(R.id.btnNext)
    lateinit var btnNext: TextView

    override fun setupComponent() {
        // The FlowId must have been stored in args under KEY_FLOW_ID when the controller was
        // created.
        val flowId: FlowId = args.getParcelable(KEY_FLOW_ID)
        getFlowComponentHolder().inject(flowId, this)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        // The cast widens the generic type for the base class; generics are erased at runtime, so
        // the cast itself does not check the view type.
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_single_page_onboarding
    }

    override fun onViewBound(view: View) {
        // The base binding runs first so that btnNext is bound before the listener is attached.
        super.onViewBound(view)
        btnNext.setOnClickListener { presenter.onNextClicked() }
    }
}
