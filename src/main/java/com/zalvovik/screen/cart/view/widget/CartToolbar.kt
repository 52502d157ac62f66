/*
 * Provides a horizontal toolbar for the cart screen that inflates its own layout, binds child
 * views with ButterKnife, and exposes setters plus nullable callback properties to the host. Each
 * setter updates a stored flag together with the matching child view. Clicks on the checkbox,
 * clear button and barcode scanner go to onCheckboxClick, onClearClick and onBarcodeScannerClick,
 * and nothing happens while a callback is unset. In-store mode shows the scanner and hides the
 * checkbox and clear area.
 */
package com.zalvovik.screen.cart.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible

class CartToolbar @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.ivNavigationButton)
    lateinit var ivNavigationButton: View

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.flClearContainer)
    lateinit var flClearContainer: View

    @BindView(R.id.ivClear)
    lateinit var ivClear: ImageView

    @BindView(R.id.pbClearLoading)
    lateinit var pbClearLoading: View

    @BindView(R.id.ivCheckbox)
    lateinit var ivCheckbox: ImageView

    @BindView(R.id.ivBarcodeScanner)
    lateinit var ivBarcodeScanner: ImageView

    var isAllItemsSelected: Boolean = false
        private set

    private var isItemSelectionEnabled = true

    private var isItemDeletionEnabled = true

    private var inStoreMode = false

    var onCheckboxClick: ((Boolean) -> Unit)? = null

    var onClearClick: (() -> Unit)? = null

    var onBarcodeScannerClick: (() -> Unit)? = null

    init {
        // Inflation must come before ButterKnife.bind, which looks up the child ids inside this
        // view.
        View.inflate(context, R.layout.view_cart_toolbar, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        ButterKnife.bind(this)
        setListeners()
        // This runs after binding so that ivClear exists, and the toolbar starts with the clear
        // listener attached and the active delete icon.
        setItemDeletionEnabled(true)
    }

    /**
     * This updates state and icon without firing onCheckboxClick, so the host can sync the
     * selection without it echoing back.
     */
    fun setAllItemsSelected(isSelected: Boolean) {
        isAllItemsSelected = isSelected
        ivCheckbox.isSelected = isSelected
    }

    fun setItemSelectionEnabled(isSelectionEnabled: Boolean) {
        isItemSelectionEnabled = isSelectionEnabled
        ivCheckbox.isEnabled = isSelectionEnabled
    }

    fun setItemDeletionEnabled(deleteEnabled: Boolean) {
        isItemDeletionEnabled = deleteEnabled
        ivClear.isEnabled = deleteEnabled
        // When deletion is disabled, the listener is removed rather than guarded, so taps do
        // nothing even if onClearClick is set.
        if (deleteEnabled) {
            ivClear.setOnClickListener {
                onClearClick?.invoke()
            }
            ivClear.setImageResource(R.drawable.ic_delete_toolbar)
        } else {
            ivClear.setOnClickListener(null)
            ivClear.setImageResource(R.drawable.delete_navbar_icon_normal)
        }
    }

    fun setInStoreMode(enabled: Boolean) {
        inStoreMode = enabled
        ivBarcodeScanner.setVisible(inStoreMode)
        ivCheckbox.setVisible(!inStoreMode)
        flClearContainer.setVisible(!inStoreMode)
    }

    fun setOnBackClick(listener: () -> Unit) {
        ivNavigationButton.setOnClickListener(BackClickListener(listener))
    }

    @SuppressLint("SetTextI18n")
    fun setCartSize(size: Int) {
        val title = context.getString(R.string.my_cart)
        // For size 3 this shows the title followed by " (3)", while zero or negative sizes show
        // the bare title.
        tvTitle.text = if (size > 0) "$title ($size)" else title
    }

    fun setClearCartItemsLoading(isLoading: Boolean) {
        // Using INVISIBLE in both branches keeps the clear slot's size steady while the progress
        // bar and icon swap.
        if (isLoading) {
            pbClearLoading.visibility = View.VISIBLE
            ivClear.visibility = View.INVISIBLE
        } else {
            pbClearLoading.visibility = View.INVISIBLE
            ivClear.visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        ivCheckbox.setOnClickListener {
            // The state is toggled first and the new value is reported after, so a tap while
            // unselected passes true.
            setAllItemsSelected(!isAllItemsSelected)
            onCheckboxClick?.invoke(isAllItemsSelected)
        }
        ivBarcodeScanner.setOnClickListener() {
            onBarcodeScannerClick?.invoke()
        }
    }

    private class BackClickListener(private val listener: () -> Unit) : View.OnClickListener {

        override fun onClick(view: View) {
            listener()
        }
    }
}
