package com.zalvovik.screen.loyaltyprofile.main.view

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerHolder
import com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfilePresenter
import com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfileView
import javax.inject.Inject

class LoyaltyProfileController : BaseController2, LoyaltyProfileView {

    companion object {
        private const val EXTRA_NEED_TO_SHOW_HISTORY = "needToShowHistory"
    }

    @Inject
    lateinit var presenter: LoyaltyProfilePresenter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tvPointsBalance)
    lateinit var tvPointsBalance: TextView
    @BindView(R.id.tvHowToGetPoints)
    lateinit var tvHowToGetPoints: TextView
    @BindView(R.id.vpPages)
    lateinit var vpPages: ViewPager
    @BindView(R.id.tlTabs)
    lateinit var tlTabs: TabLayout
    @BindView(R.id.appbar)
    lateinit var appbar: AppBarLayout
    @BindView(R.id.tvQrCodeCaption)
    lateinit var tvQrCodeCaption: TextView
    @BindView(R.id.ivQrCode)
    lateinit var ivQrCode: SimpleDraweeView
    @BindView(R.id.clCardContent)
    lateinit var clCardContent: ConstraintLayout
    @BindView(R.id.cvMemberCard)
    lateinit var cvMemberCard: CardView
    @BindView(R.id.tvUserId)
    lateinit var tvUserId: TextView
    @BindView(R.id.tvUserName)
    lateinit var tvUserName: TextView
    @BindView(R.id.tvLifetimePointsAmount)
    lateinit var tvLifetimePointsAmount: TextView
    @BindView(R.id.tvProductsRedeemedAmount)
    lateinit var tvProductsRedeemedAmount: TextView
    @BindView(R.id.tvStoreCheckInsAmount)
    lateinit var tvStoreCheckInsAmount: TextView
    @BindView(R.id.groupStoreCheckIns)
    lateinit var groupStoreCheckIns: Group


    private val needToShowHistory: Boolean
    private lateinit var pagesAdapter: PagesAdapter

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.controller_loyalty_profile

    /**
     * The flag travels in the args Bundle, so the Bundle constructor below reads it back whenever
     * this controller is built from saved args.
     */
    constructor(showHistory: Boolean) : this(
        BundleBuilder()
            .putBoolean(EXTRA_NEED_TO_SHOW_HISTORY, showHistory)
            .build()
    )

    constructor(args: Bundle) : super(args) {
        // A missing key means the profile opens on the first page with the app bar as laid out.
        this.needToShowHistory = args.getBoolean(EXTRA_NEED_TO_SHOW_HISTORY, false)
    }

    override fun setupComponent() {
        getActivityComponent()
            .plus(LoyaltyControllerHolder(this))
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // PagesAdapter reads this controller's activity at construction and throws if it is null,
        // so this must run only once the view is bound.
        pagesAdapter = PagesAdapter(this)
        vpPages.adapter = pagesAdapter
        // Tabs take their titles from the adapter's getPageTitle, so the adapter is set first.
        tlTabs.setupWithViewPager(vpPages)

        toolbar.setNavigationOnClickListener { presenter.openPointsHistory() }
        tvHowToGetPoints.setOnClickListener { presenter.openRedeem() }

        // Page index 1 is PAGE_HISTORY in PagesAdapter; collapsing the app bar gives the list more
        // room.
        if (needToShowHistory) {
            vpPages.currentItem = 1
            appbar.setExpanded(false)
        }
    }

    override fun setQrCodeVisible(visible: Boolean) = ViewUtils.run {
        tvQrCodeCaption.setVisible(visible)
        ivQrCode.setVisible(visible)
        // The listener is replaced on every call; with visible false the card stays clickable but
        // the click does nothing.
        cvMemberCard.setOnClickListener { if (visible) presenter.openQrCode() }
    }

    override fun setQrCode(qrCode: String) {
        ivQrCode.setImageURI(qrCode)
    }

    override fun setNumericUserId(userId: String) {
        tvUserId.text = userId
    }

    override fun setUserName(name: String) {
        tvUserName.text = name
    }

    override fun setPointsBalance(balance: String) {
        tvPointsBalance.text = balance
    }

    override fun setLifetimePoints(totalPoints: String) {
        tvLifetimePointsAmount.text = totalPoints
    }

    override fun setProductsRedeemed(totalProducts: String) {
        tvProductsRedeemedAmount.text = totalProducts
    }

    override fun setTotalOfflineCheckIns(totalOfflineCheckIns: String) {
        // A blank value hides the whole check-ins group; the text is still set, so the group shows
        // the latest value once it becomes visible again.
        ViewUtils.setVisible(groupStoreCheckIns, totalOfflineCheckIns.isNotBlank())
        tvStoreCheckInsAmount.text = totalOfflineCheckIns
    }
}
