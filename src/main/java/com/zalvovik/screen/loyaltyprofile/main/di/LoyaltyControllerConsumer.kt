/*
 * Callback contract that receives a LoyaltyProfileController through accept.
 */
package com.zalvovik.screen.loyaltyprofile.main.di

import com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileController

interface LoyaltyControllerConsumer {
    fun accept(controller: LoyaltyProfileController)
}
