/*
 * Drives the gender-choice screen: taps on the two gender images, the continue button and the
 * opt-in checkbox go to an injected presenter, and the presenter's callbacks are applied back to
 * those views. Arguments travel in a Bundle so the screen can be rebuilt from it. The flow id from
 * that Bundle keys both injection in setupComponent and release of the flow entry in onDestroy.
 * Listeners call the presenter, so it has to be injected by the time they fire.
 */
package com.zalvovik.screen.pickgender.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.pickgender.presenter.PickGenderPresenter
import com.zalvovik.screen.pickgender.presenter.PickGenderView
import com.zalvovik.screen.widget.button.LoadableButton
import com.zalvovik.utils.presentation.view.setPaddingLeftDp
import com.zalvovik.utils.presentation.view.setPaddingRightDp
import javax.inject.Inject

class PickGenderController(args: Bundle) : BaseController2(args), PickGenderView {
    @Inject
    lateinit var presenter: PickGenderPresenter
    /**
     * Read back under the same key the secondary constructor writes; both constructors rely on the
     * companion keys, so renaming one side breaks restoring.
     */
    private val flowId: FlowId = args.getParcelable(FLOW_ID)
    /**
     * Defaults to false when the key is absent.
     */
    private val needToShowOptInCheckbox: Boolean =
        args.getBoolean(NEED_TO_SHOW_OPT_IN_CHECKBOX, false)

    @BindView(R.id.ivGenderMale)
    lateinit var ivGenderMale: ImageView

    @BindView(R.id.ivGenderFemale)
    lateinit var ivGenderFemale: ImageView

    @BindView(R.id.btnGoToShopping)
    lateinit var btnGoToShopping: LoadableButton

    @BindView(R.id.checkbox)
    lateinit var checkbox: CheckBox

    @BindView(R.id.emailSendingAgreementLayout)
    lateinit var emailSendingAgreementLayout: LinearLayout

    /**
     * Packs both values into the Bundle the primary constructor reads, so the controller can be
     * rebuilt from its args alone.
     */
    constructor(flowId: FlowId, needToShowOptInCheckbox: Boolean) : this(
        Bundle().apply {
            putParcelable(FLOW_ID, flowId)
            putBoolean(
                NEED_TO_SHOW_OPT_IN_CHECKBOX,
                needToShowOptInCheckbox
            )
        }
    )

    /**
     * Unchecked cast to the generic type the base class expects; reading the lateinit presenter
     * before injection throws.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int =
        R.layout.controller_pick_gender

    override fun setupComponent() {
        // Injection goes through the holder keyed by flowId; onDestroy releases that same key.
        this.getFlowComponentHolder().inject(this.flowId, this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupClickListeners()
        // Opt-in row visibility follows the flag taken from args.
        ViewUtils.setVisible(emailSendingAgreementLayout, needToShowOptInCheckbox)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the flow entry for this controller's flowId after the base teardown.
        this.getFlowComponentHolder().releaseFlow(this.flowId)
    }

    private fun setupClickListeners() {
        ivGenderMale.setOnClickListener { presenter.onMaleSelected() }
        ivGenderFemale.setOnClickListener { presenter.onFemaleSelected() }
        btnGoToShopping.setOnClickListener { presenter.onContinueClicked() }
        // Every check change, unchecking included, is forwarded as the new boolean state.
        checkbox.setOnCheckedChangeListener { _, enabled ->
            presenter.setEmailSent(
                enabled
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        btnGoToShopping.isLoading = isLoading
        // The button is disabled while loading, so onContinueClicked cannot fire again until
        // loading ends.
        btnGoToShopping.isEnabled = !isLoading
    }

    override fun setMaleSelected(selected: Boolean) {
        // Selected shows the active icon with 0dp left padding; unselected shows the plain icon
        // with 4dp left padding.
        if (selected) {
            ivGenderMale.setPaddingLeftDp(0)
            ivGenderMale.setImageResource(R.drawable.ic_gender_male_active)
        } else {
            ivGenderMale.setPaddingLeftDp(4)
            ivGenderMale.setImageResource(R.drawable.ic_gender_male)
        }
    }

    override fun setFemaleSelected(selected: Boolean) {
        // Same pattern as the male image but on the right side: 0dp padding when selected, 21dp
        // when not.
        if (selected) {
            ivGenderFemale.setPaddingRightDp(0)
            ivGenderFemale.setImageResource(R.drawable.ic_gender_female_activte)

        } else {
            ivGenderFemale.setPaddingRightDp(21)
            ivGenderFemale.setImageResource(R.drawable.ic_gender_female)
        }
    }

    companion object {
        /**
         * Keys are prefixed with the class name to keep them distinct inside the Bundle.
         */
        private const val FLOW_ID = "PickGenderController.flowId"
        private const val NEED_TO_SHOW_OPT_IN_CHECKBOX =
            "PickGenderController.needToShowOptInCheckbox"
    }
}
