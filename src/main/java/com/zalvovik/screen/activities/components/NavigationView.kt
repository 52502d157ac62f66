package com.zalvovik.screen.activities.components

import com.zalvovik.data.cloud.api.model.User

/**
 * showUser takes points as preformatted text; showPoints takes the raw count.
 */
interface NavigationView {
    fun showUser(user: User, points: String?)
    fun showPoints(points: Int)
    fun showDefaultState()
    fun hideDrawer()
    fun openScreen(screen: Int)
    fun showError()
    fun showProgress(curProgress: Int, maxProgress: Int)
    fun refresh()
}
