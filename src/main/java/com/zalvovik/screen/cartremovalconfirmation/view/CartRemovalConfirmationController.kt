/*
 * Shows the cart removal confirmation dialog. It builds its presenter through the activity
 * component and shows the wishlist link according to the addToWishlist flag. Every button and
 * background click is forwarded to the presenter. The controller also serves as the presenter's
 * view and displays the image URL the presenter loads.
 */
package com.zalvovik.screen.cartremovalconfirmation.view

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationModule
import com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationPresenter
import com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationView
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.underline
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import javax.inject.Inject

class CartRemovalConfirmationController(
    private val listener: CartRemovalConfirmationListener?,
    private val addToWishlist: Boolean,
    private val cartType: PurchaseType,
    private val cartItemId: String,
) : BaseController2(), CartRemovalConfirmationView, BackHandler {
    @BindView(R.id.btnClose)
    lateinit var btnClose: View

    @BindView(R.id.tvAddToWishlist)
    lateinit var tvAddToWishlist: TextView

    @BindView(R.id.tvRemoveItem)
    lateinit var tvRemoveItem: View

    @BindView(R.id.clDialog)
    lateinit var clDialog: View

    @BindView(R.id.clRoot)
    lateinit var clRoot: View

    @BindView(R.id.ivImage)
    lateinit var ivImage: SimpleDraweeView

    @Inject
    lateinit var presenter: CartRemovalConfirmationPresenter

    /**
     * The no-argument constructor uses a null listener, a false addToWishlist flag, the Online
     * cart type and an empty item id.
     */
    constructor() : this(null, false, PurchaseType.Online, "")

    override fun getLayoutId(): Int {
        return R.layout.controller_cart_removal_confirmation
    }

    override fun setupComponent() {
        // inject fills the lateinit presenter field, and reading presenter before this runs
        // throws.
        getActivityComponent()
            .plus(
                CartRemovalConfirmationModule(
                    this,
                    listener,
                    cartType,
                    cartItemId,
                )
            )
            .inject(this)
    }

    /**
     * The cast is unchecked because the presenter is typed to CartRemovalConfirmationView, not
     * BaseView.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        tvAddToWishlist.underline()
        // Visibility follows addToWishlist, which is false for the no-argument constructor.
        tvAddToWishlist.setVisible(addToWishlist)

        btnClose.setOnClickListener { presenter.onCloseClicked() }
        tvRemoveItem.setOnClickListener { presenter.onRemoveItemClicked() }
        tvAddToWishlist.setOnClickListener { presenter.onAddToWishlistClicked() }
        // A click outside the dialog does what the close button does and clears the back stack.
        clRoot.setOnClickListener { presenter.onBackgroundClicked() }
        // Consume clicks on the dialog so they don't reach the root
        clDialog.setOnClickListener { }
    }

    override fun showImage(imageUrl: String) {
        // Called on the main thread by the presenter's image subscription.
        ivImage.setImageURI(imageUrl)
    }
}
