/*
 * A router type that only inherits SuccessfulOrderComponentFactory and declares no members of its
 * own.
 */
package com.zalvovik.screen.successfulorder.di.presenter

import com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderComponentFactory

interface SuccessfulOrderRouter : SuccessfulOrderComponentFactory
