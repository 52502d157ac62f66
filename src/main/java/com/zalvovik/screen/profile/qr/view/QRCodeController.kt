/*
 * Displays the user's QR code image, id and name, leaving all decisions to the injected
 * QrCodePresenter. setupComponent extends the activity component with a module that exposes this
 * controller as the view, which also injects the presenter. The presenter drives the screen
 * through the QrCodeView methods, and the toolbar's back action is routed through it.
 */
package com.zalvovik.screen.profile.qr.view

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.profile.qr.di.QrCodeModule
import com.zalvovik.screen.profile.qr.presenter.QrCodePresenter

import javax.inject.Inject

class QRCodeController : BaseController2(), QrCodeView {
    @Inject lateinit var qrPresenter: QrCodePresenter

    @BindView(R.id.qr_code_toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.qr_code_iv_code) lateinit var ivQrCode: SimpleDraweeView
    @BindView(R.id.qr_code_tv_user_id) lateinit var tvUserId: TextView
    @BindView(R.id.qr_code_tv_user_name) lateinit var tvUserName: TextView

    /**
     * The cast widens the presenter's view type so the base class can handle it generically;
     * because of type erasure it is not checked at runtime.
     */
    override fun getPresenter(): BasePresenter<BaseView> = qrPresenter as BasePresenter<BaseView>

    override fun setupComponent() {
        getActivityComponent()
            .plus(QrCodeModule(this))
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { qrPresenter.onCloseClicked() }
    }

    override fun setUserName(userName: String) {
        tvUserName.text = userName
    }

    /**
     * A blank URL, for example when no user is signed in, shows the placeholder drawable. Any
     * other value is loaded from the URL over a white background.
     */
    override fun showQrCode(qrCode: String) {
        if (qrCode.isBlank()) {
            ivQrCode.setImageResource(R.drawable.ic_no_barcode)
        } else {
            ivQrCode.setBackgroundResource(R.color.white)
            ivQrCode.setImageURI(qrCode)
        }
    }

    override fun setUserId(userId: String) {
        tvUserId.text = userId
    }

    override fun getLayoutId(): Int = R.layout.controller_qr_code
}
