/*
 * Asks the user to confirm a detected store. It shows the store's name and address, reports the
 * choice to a StoreConfirmationListener and records analytics for the dialog and each button. The
 * no-argument constructor leaves both store and listener null, and without a store the controller
 * pops itself.
 */
package com.zalvovik.screen.profile.scanner.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.view.base.BaseController

import javax.inject.Inject

class StoreConfirmationController(private val store: StoreItem?, private val listener: StoreConfirmationListener?): BaseController() {

  companion object {
  }

  @Inject
  lateinit var analytics: AnalyticsTracker

  @BindView(R.id.tv_cancel)
  lateinit var tvConfirmStoreNo: TextView

  @BindView(R.id.tv_confirm)
  lateinit var tvConfirmStoreYes: TextView

  @BindView(R.id.tv_store_location)
  lateinit var tvStoreAddress: TextView

  @BindView(R.id.tv_store_name)
  lateinit var tvStoreName: TextView

  /**
   * Conductor recreates controllers through a no-argument constructor; that path leaves store and
   * listener null.
   */
  constructor() : this(null, null)

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
    return inflater.inflate(R.layout.in_store_confirmation_layout, container, false)
  }

  override fun onViewBound(view: View) {
    super.onViewBound(view)
    // Injection must happen here, before analytics is used by the listeners and the tracking call
    // below.
    controllerComponent.bind(this)

    // Without a store there is nothing to confirm, so the controller removes itself.
    if(store == null) {
      router.popCurrentController()
    }

    tvStoreName.text = store?.name
    tvStoreAddress.text = store?.address

    tvConfirmStoreNo.setOnClickListener {
      // Tracks "no", removes the dialog, then notifies the rejection.
      analytics.trackButtonClick("no")
      router.popCurrentController()
      listener?.onStoreRejected()
    }

    tvConfirmStoreYes.setOnClickListener {
      // The dialog is popped first; tracking and the confirmation callback happen only when a
      // store exists.
      router.popCurrentController()
      store?.let {
        analytics.trackButtonClick("yes")
        listener?.onStoreConfirmed(it)
      }
    }
    // Recorded each time the view is bound.
    analytics.trackStoreDetectionDialog()
  }

  override fun handleBack(): Boolean {
    analytics.trackButtonClick("no")
    // Back counts as a rejection, like the No button; returning false leaves the router to pop the
    // controller.
    listener?.onStoreRejected()
    return false
  }
}
