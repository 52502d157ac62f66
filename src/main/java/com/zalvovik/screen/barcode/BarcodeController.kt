/*
 * Shows the barcode screen. setupComponent injects the controller through the activity component,
 * and bound views are filled from controller_barcode. BarcodePresenter decides what to show and
 * calls the BarcodeView methods here, which only change the image, the text and the sign-in
 * button's visibility. Toolbar and sign-in taps go back to the router and the presenter. Injection
 * must happen before getPresenter or onAttach reads the lateinit fields, or they throw.
 */
package com.zalvovik.screen.barcode

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import javax.inject.Inject

class BarcodeController : BaseController2(), BarcodeView {

    @Inject
    lateinit var resourceManager: ResourceManager
    @Inject
    lateinit var barcodePresenter: BarcodePresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.iv_barcode)
    lateinit var ivBarcode: ImageView
    @BindView(R.id.tv_user_name)
    lateinit var tvUserName: TextView
    @BindView(R.id.btn_sign_in)
    lateinit var btnSignIn: Button

    /**
     * Unchecked cast, so the base controller can drive the presenter through the generic BaseView
     * type.
     */
    override fun getPresenter() = barcodePresenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_barcode

    override fun setupComponent() {
        // Passes this controller into the module so it can be provided as the BarcodeView, then
        // fills the @Inject fields.
        getActivityComponent().barcodeComponent(BarcodeComponent.BarcodeModule(this)).inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The navigation icon pops this controller off the router, returning to the previous
        // screen.
        toolbar.setNavigationOnClickListener { router.popController(this) }

        btnSignIn.setOnClickListener { barcodePresenter.onSignInClicked() }
    }

    /**
     * Empty state: a placeholder image, and the registration hint reuses the name text field.
     */
    override fun showNoBarcode() {
        ivBarcode.setImageResource(R.drawable.ic_no_barcode)

        tvUserName.text = resourceManager.getString(R.string.barcode_register_hint)
    }

    /**
     * Only swaps the image; the name is set separately through showUserName.
     */
    override fun showBarcode() {
        ivBarcode.setImageResource(R.drawable.barcode)
    }

    override fun showUserName(name: String) {
        tvUserName.text = name
    }

    override fun setSignInVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnSignIn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
