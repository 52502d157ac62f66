/*
 * Callback contract that receives a UserPointsController through accept.
 */
package com.zalvovik.screen.loyalty.userpoints.di

import com.zalvovik.screen.loyalty.userpoints.UserPointsController

interface ControllerConsumer {
    fun accept(controller: UserPointsController)
}
