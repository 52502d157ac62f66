/*
 * Drives the address screen from the AddressMode fixed at construction. The mode decides whether
 * showing the screen is tracked and which string becomes the title. Both leaving and saving end in
 * navigator.clearBackStack(): goBack does this at once, and saveAddress defers it to a
 * Completable.
 */
package com.zalvovik.screen.address.inject

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class AddressEditPresenterImpl(private val mode: AddressMode,
                               private val resourceManager: ResourceManager,
                               private val analytics: AnalyticsTracker,
                               private val navigator: Navigator) : AddressEditPresenter {

    override fun onScreenShown() {
        // Only Add is tracked, so AddFromList and Edit screens send no add-address event.
        when (mode) {
            AddressMode.Add -> analytics.trackAddAddress()
            else -> Unit
        }
    }

    override fun getTitle(): String {
        // Example: both AddFromList and Add give add_address, while Edit gives the save string.
        return when (mode) {
            AddressMode.AddFromList,
            AddressMode.Add -> resourceManager.getString(R.string.add_address)
            AddressMode.Edit -> resourceManager.getString(R.string.save)
        }
    }

    override fun goBack() {
        navigator.clearBackStack()
    }

    override fun saveAddress(address: AddressItem): Completable {
        // Lazy: the address screen is popped (clearBackStack pops only the top screen) only when
        // the returned Completable is subscribed, once per subscription.
        return Completable.fromRunnable{
            // subscribeOn makes this runnable run on the Android main thread, whatever thread
            // subscribes.
            navigator.clearBackStack()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
}
