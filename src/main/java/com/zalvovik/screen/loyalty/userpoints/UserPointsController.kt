/*
 * Renders the loyalty points screen for either a signed-in or an anonymous user and sends every
 * tap to UserPointsPresenter. Both states share one pair of buttons and one text link.
 * showLoggedIn and showAnonymous each switch the visible view group, retitle the buttons and link,
 * and replace their click listeners, so the state shown last decides what a tap does. The three
 * count views show plain integer text passed in by the presenter.
 */
package com.zalvovik.screen.loyalty.userpoints

import android.graphics.Paint
import android.support.constraint.Group
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.loyalty.userpoints.di.ControllerHolder
import com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView

class UserPointsController : BaseController2(), UserPointsView {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.vgAnonymous)
    lateinit var vgAnonymous: Group
    @BindView(R.id.vgLoggedIn)
    lateinit var vgLoggedIn: Group
    @BindView(R.id.tvSignUpDescription)
    lateinit var tvSignUpDescription: TextView
    @BindView(R.id.tvPointsCount)
    lateinit var tvPointsCount: TextView
    @BindView(R.id.tvTextLink)
    lateinit var tvTextLink: TextView
    @BindView(R.id.tvTotalPointsCollected)
    lateinit var tvTotalPointsCollected: TextView
    @BindView(R.id.btnSecondaryPink)
    lateinit var btnSecondaryPink: Button
    @BindView(R.id.btnPrimaryYellow)
    lateinit var btnPrimaryYellow: Button
    @BindView(R.id.tvRedeemedProducts)
    lateinit var tvRedeemedProducts: TextView

    /**
     * setupComponent is expected to assign this before use. The click handlers read it only when
     * tapped, not when they are registered.
     */
    lateinit var presenter: UserPointsPresenter

    override fun setupComponent() {
        // Adds a ControllerHolder wrapping this controller to the activity component and passes
        // the controller to the result.
        getActivityComponent().plus(ControllerHolder(this)).accept(this)
    }

    // The base controller works with a generic presenter, so the typed one is exposed through an unchecked cast
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_userpoints

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // The fixed number 150 fills the placeholder in the sign-up string. It is not read from
        // user or repository data.
        tvSignUpDescription.text = view.context.getString(R.string.sign_up_to_receive_your_first_n_points, 150)
        toolbar.setNavigationOnClickListener { presenter.onBackClicked() }

        // OR keeps the TextView's existing paint flags and only adds underlining.
        tvTextLink.paintFlags = tvTextLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun showLoggedIn() {
        // Both groups are set on every call, so switching from the anonymous state leaves no stale
        // group visible.
        ViewUtils.setVisible(vgLoggedIn, true)
        ViewUtils.setVisible(vgAnonymous, false)

        btnPrimaryYellow.setText(R.string.redeem)
        btnSecondaryPink.setText(R.string.get_points)

        // Setting a listener replaces the previous one, so the sign-up actions bound in
        // showAnonymous no longer fire.
        btnPrimaryYellow.setOnClickListener { presenter.onRedeemClicked() }
        btnSecondaryPink.setOnClickListener { presenter.onGetPointsClicked() }

        tvTextLink.setText(R.string.view_point_history)
        tvTextLink.setOnClickListener { presenter.onViewHistoryClicked() }
    }

    /**
     * Shows the anonymous group and rebinds the shared buttons and link to sign-up actions, the
     * inverse of showLoggedIn.
     */
    override fun showAnonymous() {
        ViewUtils.setVisible(vgAnonymous, true)
        ViewUtils.setVisible(vgLoggedIn, false)

        btnPrimaryYellow.setText(R.string.sign_up)
        btnSecondaryPink.setText(R.string.how_it_works)

        btnPrimaryYellow.setOnClickListener { presenter.onSignUpClicked() }
        btnSecondaryPink.setOnClickListener { presenter.onHowItWorksClicked() }

        tvTextLink.setText(R.string.i_already_have_an_account)
        tvTextLink.setOnClickListener { presenter.onAlreadyHaveAccountClicked() }
    }

    /**
     * Shows the raw integer with no grouping or formatting, so 1500 appears as 1500.
     */
    override fun showPoints(points: Int) {
        tvPointsCount.text = points.toString()
    }

    override fun showRedeemedProducts(redeemedProducts: Int) {
        tvRedeemedProducts.text = redeemedProducts.toString()
    }

    override fun showTotalPoints(totalPoints: Int) {
        tvTotalPointsCollected.text = totalPoints.toString()
    }
}
