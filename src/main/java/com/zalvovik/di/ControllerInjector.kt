/*
 * Declares one bind overload per controller or dialog type, and the compiler picks the overload
 * from the target's declared type. Adding a screen therefore means adding an overload here and
 * implementing it in every class that implements this interface.
 */
package com.zalvovik.di

import com.zalvovik.screen.congratulation.CongratulationDialogController
import com.zalvovik.screen.developer.DeveloperController
import com.zalvovik.screen.developer.abtesting.AbTestingController
import com.zalvovik.screen.info.InfoController
import com.zalvovik.screen.info.delivery.DeliveryInfoController
import com.zalvovik.screen.instore.view.controller.InStoreOnboardingController

interface ControllerInjector {
    fun bind(target: CongratulationDialogController)
    fun bind(target: DeveloperController)
    fun bind(target: AbTestingController)
    fun bind(target: InfoController)
    fun bind(target: DeliveryInfoController)
    fun bind(target: InStoreOnboardingController)

    /**
     * The nested Placeholder class has no members and takes no part in binding. The overloads
     * after it name their targets by full package path rather than through imports.
     */
    class Placeholder
    fun bind(target: com.zalvovik.screen.legal.LegalController)
    fun bind(target: com.zalvovik.screen.notifications.NotificationsController)
    fun bind(target: com.zalvovik.screen.photogallery.view.PhotoGalleryController)
    fun bind(target: com.zalvovik.screen.points.CongratulationsPointsDialog)
    fun bind(target: com.zalvovik.screen.productdescription.ProductDescriptionController)
    fun bind(target: com.zalvovik.screen.profile.restorepassword.RestorePasswordController)
    fun bind(target: com.zalvovik.screen.profile.scanner.view.StoreConfirmationController)
    fun bind(target: com.zalvovik.screen.rateus.RateUsDialogController)
    fun bind(target: com.zalvovik.screen.timeisup.TimeIsUpController)
    fun bind(target: com.zalvovik.screen.tracking.TrackingController)
    fun bind(target: com.zalvovik.screen.webview.WebViewController)
    fun bind(target: com.zalvovik.screen.wishlist.main.MainWishlistsController)
}
