package com.zalvovik.screen.wishlist.main

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController
import javax.inject.Inject

class MainWishlistsController : BaseController() {

    @Inject
    lateinit var navigator: Navigator

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tlWishlistTabs)
    lateinit var tlWishlistTabs: TabLayout
    @BindView(R.id.vpWishlists)
    lateinit var vpWishlists: ViewPager

    private lateinit var adapter: MainWishlistsPagerAdapter

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_main_wishlist, container, false)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Injection must run before navigator is used by the toolbar listener.
        controllerComponent.inject(this)

        adapter = MainWishlistsPagerAdapter(this)
        toolbar.setNavigationOnClickListener { navigator.clearBackStack() }
        vpWishlists.adapter = adapter
        // Runs after the adapter is set, so the tabs take their titles from getPageTitle.
        tlWishlistTabs.setupWithViewPager(vpWishlists)
    }

}
