/*
 * A white panel with a go-to-cart button and a buyer-protection link, each wired to a caller's
 * callback. Every touch on the panel goes to a gesture detector. A fast downward fling calls the
 * callback from setOnFlingDownListener.
 */
package com.zalvovik.screen.product.view.trustdialog

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.screen.core.view.gesture.SimpleGestureListener

class ShoppingWithTrustWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @BindView(R.id.btnGoToCart)
  protected lateinit var btnGoToCart: Button

  @BindView(R.id.tvShowBuyerProtection)
  protected lateinit var tvShowBuyerProtection: TextView

  private var onFlingDownListener: (() -> Unit)? = null

  /**
   * onDown returns true so the detector keeps getting the rest of the gesture; without it, onFling
   * would never be reached.
   */
  private val gestureDetector = GestureDetectorCompat(context, object : SimpleGestureListener() {
    override fun onDown(event: MotionEvent) = true
    override fun onSingleTapUp(event: MotionEvent) = true

    // A fast downward fling triggers the listener
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      // On Android, y grows downward and velocity is in pixels per second. A downward fling at
      // 1500 fires the listener, while one at 800 or any upward fling returns false.
      if (velocityY > 1000) {
        onFlingDownListener?.invoke()
        return true
      }
      return false
    }
  })

  init {
    inflate(context, R.layout.view_shopping_with_trust, this)
    ButterKnife.bind(this)

    setBackgroundResource(R.color.white)
    // The empty listener marks the panel as clickable.
    setOnClickListener { }
  }

  fun setOnGoToCartClickListener(listener: () -> Unit) {
    // Each call replaces the button's earlier listener.
    btnGoToCart.setOnClickListener { listener() }
  }

  fun setAddToCartEnabled(isEnabled: Boolean) {
    btnGoToCart.isEnabled = isEnabled
  }

  fun setOnShowBuyerClickListener(listener: () -> Unit) {
    tvShowBuyerProtection.setOnClickListener { listener() }
  }

  fun setOnFlingDownListener(listener: () -> Unit) {
    onFlingDownListener = listener
  }

  fun setButtonText(text: String?) {
    btnGoToCart.text = text
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?) = gestureDetector.onTouchEvent(event)

  companion object

}
