/*
 * Turns a category list into tab pages, each with its own router whose root controller is chosen
 * by the category's id, or by its loyalty option for other ids. Scroll requests go straight to an
 * existing feed controller, or are stored until that page's router is first configured.
 */
package com.zalvovik.screen.main.main.view

import android.content.res.Resources
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.screen.main.localstore.view.LocalStoreFeedsController
import com.zalvovik.screen.main.page.view.FeedPageController
import com.zalvovik.screen.main.redeempoints.view.RedeemPointsController
import com.zalvovik.screen.main.topmerchant.view.TopMerchantsController
import com.zalvovik.screen.wheel.view.controller.WheelController

class MainPagerAdapter(host: Controller) : RouterPagerAdapter(host) {

  /**
   * Construction fails if the host has no resources, since titles and page controllers both read
   * strings from them.
   */
  private val resources: Resources = host.resources ?: throw IllegalArgumentException("Resources class must be provided")

  var categories: List<Category> = emptyList()
    set(value) {
      field = value
      // Each new list makes the pager rebuild its pages and titles.
      notifyDataSetChanged()
    }

  /**
   * Set with the pending scroll by scrollPageTo; only the latest request is kept.
   */
  private var selectedPosition: Int? = null
  private var pendingScrollTo: String? = null

  override fun getPageTitle(position: Int): CharSequence {
    return getTitleForPosition(position)
  }

  override fun configureRouter(router: Router, position: Int) {
    // Only a router without a root gets a controller, so an existing page is not rebuilt here.
    if (!router.hasRootController()) {
      val category = categories[position]

      val controller = when (category.id) {
        PREDEFINED_CATEGORY_ID_BEST -> FeedPageController(FeedSection.Discover, category.id, category.sourceTitle, resources.getString(R.string.main_tab_title_best))
        PREDEFINED_CATEGORY_ID_NEW_ARRIVALS -> FeedPageController(FeedSection.BestSellers, category.id, category.sourceTitle, resources.getString(R.string.main_tab_title_bestsellers))
        PREDEFINED_CATEGORY_ID_TOP_MERCHANTS -> TopMerchantsController()
        PREDEFINED_CATEGORY_ID_SPIN_THE_WHEEL -> WheelController()
        PREDEFINED_CATEGORY_ID_LOCAL_STORES -> LocalStoreFeedsController(FeedSection.LocalStores, category.id, category.sourceTitle, category.title)
        else -> {
          // A null setting or options counts as not loyalty, giving an ordinary category feed.
          if (category.setting?.options?.isLoyalty == true) {
            RedeemPointsController(category.id)
          } else {
            FeedPageController(FeedSection.Category, category.id, category.sourceTitle, category.title)
          }
        }
      }

      // The category id tag is how scrollPageTo finds this controller again.
      router.setRoot(
        RouterTransaction.with(controller).tag(categories[position].id)
      )

      // a scroll requested before this page existed is applied once it is created
      if (pendingScrollTo != null && position == selectedPosition) {
        (controller as? FeedPageController)?.scrollToSection(pendingScrollTo!!)
        // Both fields are cleared even when the new controller is not a feed page, dropping the
        // request.
        selectedPosition = null
        pendingScrollTo = null
      }
    }
  }

  override fun getCount(): Int = categories.size

  fun getTitleForPosition(position: Int): String {
    return when (categories[position].id) {
      PREDEFINED_CATEGORY_ID_BEST -> resources.getString(R.string.main_tab_title_best)
      PREDEFINED_CATEGORY_ID_NEW_ARRIVALS -> resources.getString(R.string.main_tab_title_bestsellers)
      PREDEFINED_CATEGORY_ID_TOP_MERCHANTS -> resources.getString(R.string.top_stores_section_title)
      PREDEFINED_CATEGORY_ID_SPIN_THE_WHEEL -> ""
      PREDEFINED_CATEGORY_ID_LOCAL_STORES -> resources.getString(R.string.my_store)
      else -> categories[position].title
    }
  }

  /**
   * Example: scrollPageTo(2, s) while page 2's feed controller exists scrolls at once and returns;
   * otherwise 2 and s are stored for configureRouter.
   */
  fun scrollPageTo(position: Int, scrollTo: String) {
    getRouter(position)?.let { router ->
      (router.getControllerWithTag(categories[position].id) as? FeedPageController)?.let { controller ->
        controller.scrollToSection(scrollTo)
        return
      }
    }
    this.selectedPosition = position
    this.pendingScrollTo = scrollTo
  }

  companion object {
    /**
     * Fixed ids compared with category.id to pick special pages and titles.
     */
    const val PREDEFINED_CATEGORY_ID_BEST = "00000000-0000-0000-0000-000000000001"
    const val PREDEFINED_CATEGORY_ID_NEW_ARRIVALS = "00000000-0000-0000-0000-000000000002"
    const val PREDEFINED_CATEGORY_ID_TOP_MERCHANTS = "00000000-0000-0000-0000-000000000003"
    const val PREDEFINED_CATEGORY_ID_SPIN_THE_WHEEL = "00000000-0000-0000-0000-000000000004"
    const val PREDEFINED_CATEGORY_ID_LOCAL_STORES = "00000000-0000-0000-0000-000000000005"
  }
}
