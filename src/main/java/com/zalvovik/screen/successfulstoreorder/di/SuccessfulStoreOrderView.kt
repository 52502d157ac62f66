/*
 * View contract for the order success screen, adding nothing to BaseView.
 */
package com.zalvovik.screen.successfulstoreorder.di

import com.zalvovik.screen.core.view.BaseView

interface SuccessfulStoreOrderView : BaseView {

}
