/*
 * Screen operations a search view offers beyond BaseView: hiding the keyboard, showing products
 * and tags, hiding recent items.
 */
package com.zalvovik.screen.search.view.controller

import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.view.BaseView

interface SearchControllerView : BaseView {

    fun hideKeyboard()

    fun showProducts(result: List<FeedItem>)

    fun hideRecentlyViewed()

    fun showTags(tags: List<String>)
}
