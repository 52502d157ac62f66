package com.zalvovik.screen.main.main.presenter

/**
 * The activity's navigation drawer and back handling, as the presenters drive them.
 */
interface DrawerView {
    fun openDrawer()
    fun closeDrawer()
    fun isDrawerOpen(): Boolean
    fun lockDrawer()
    fun unlockDrawer()

    /**
     * True when the screens took the back press.
     */
    fun handleBackPress(): Boolean
    fun finishActivity()
}
