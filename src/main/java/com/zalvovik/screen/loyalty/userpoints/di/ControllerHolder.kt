/*
 * Holds a UserPointsController and returns it as a UserPointsView; the cast throws
 * ClassCastException unless the controller also implements that interface.
 */
package com.zalvovik.screen.loyalty.userpoints.di

import com.zalvovik.screen.loyalty.userpoints.UserPointsController
import com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView

class ControllerHolder(private val controller: UserPointsController) {

    fun getView(): UserPointsView {
        return controller as UserPointsView
    }

}
