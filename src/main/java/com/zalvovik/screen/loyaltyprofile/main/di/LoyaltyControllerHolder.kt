/*
 * Holds a LoyaltyProfileController and returns it as a LoyaltyProfileView; getView throws
 * ClassCastException when the controller does not implement that view interface.
 */
package com.zalvovik.screen.loyaltyprofile.main.di

import com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfileView
import com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileController

class LoyaltyControllerHolder(private val controller: LoyaltyProfileController) {

    fun getView(): LoyaltyProfileView {
        return controller as LoyaltyProfileView
    }

}
