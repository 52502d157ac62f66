/*
 * Renders the invite-friend screen as the InviteFriendView. It binds the layout's widgets, gets
 * its presenter by injection and forwards toolbar, retry, copy and send taps to that presenter.
 * The presenter calls back into the show methods, which switch widget visibility, the send
 * button's enabled state and the copy button's alpha between the loading, code and error states.
 */
package com.zalvovik.screen.invitefriend.view.controller

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import timber.log.Timber

import javax.inject.Inject

import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.invitefriend.di.InviteFriendModule
import com.zalvovik.screen.invitefriend.presenter.InviteFriendPresenter
import com.zalvovik.screen.invitefriend.view.InviteFriendView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.button.LoadableButton

class InviteFriendController : BaseController2(), InviteFriendView {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tv_copy)
    lateinit var tvCopyButton: TextView

    @BindView(R.id.tv_promocode)
    lateinit var tvPromocode: TextView

    @BindView(R.id.btn_send_invites)
    lateinit var btnSendInvites: LoadableButton

    @BindView(R.id.network_error_view)
    lateinit var networkErrorView: ErrorView

    @Inject
    lateinit var inviteFriendPresenter: InviteFriendPresenter

    override fun getLayoutId(): Int {
        return R.layout.controller_invite_friend
    }

    /**
     * Builds a subcomponent with InviteFriendModule, which supplies this controller as the
     * InviteFriendView, then injects inviteFriendPresenter into this instance.
     */
    override fun setupComponent() {
        getActivityComponent()
                .plus(InviteFriendModule(this))
                .inject(this)
    }

    /**
     * Unchecked cast, because the base class expects a presenter typed to BaseView while this one
     * is typed to InviteFriendView.
     */
    override fun getPresenter(): BasePresenter<BaseView> {
        return inviteFriendPresenter as BasePresenter<BaseView>
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        toolbar.setNavigationOnClickListener { router.handleBack() }

        networkErrorView.setRetryListener(object : ErrorView.OnRetryClickListener {
            override fun onClick() {
                Timber.d("Retry categoryClickListener")
                inviteFriendPresenter.retry()
            }
        })

        tvCopyButton.setOnClickListener { inviteFriendPresenter.copyPromocode() }
        btnSendInvites.setOnClickListener { inviteFriendPresenter.sharePromocode() }
    }

    /**
     * The copy button is only dimmed, not disabled; taps on it still reach copyPromocode, which
     * does nothing while no code is held.
     */
    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
        tvPromocode.visibility = View.GONE
        btnSendInvites.isEnabled = false
        networkErrorView.visibility = View.GONE
        tvCopyButton.alpha = 0.5f
    }

    /**
     * Re-enables sending and raises the copy button to 0.8 alpha, up from the 0.5 set while
     * loading.
     */
    override fun showPromocode(promocode: String) {
        btnSendInvites.isEnabled = true
        tvPromocode.text = promocode
        tvPromocode.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        networkErrorView.visibility = View.GONE
        tvCopyButton.alpha = 0.8f
    }

    override fun showNetworkError() {
        // Hides the progress bar and reveals the error view; other widgets keep what the last show call set.
        progressBar.visibility = View.GONE
        networkErrorView.visibility = View.VISIBLE
    }

    /**
     * A short toast confirming the copy; the presenter calls this right after putting the code on
     * the clipboard.
     */
    override fun showCopiedMessage() {
        Toast.makeText(view?.context, R.string.added_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    companion object
}
