/*
 * Turns cart line models (CartItemUiModel) into item_cart rows for a RecyclerView, and claims only
 * items of that type. A full bind fills every view from the model and attaches click listeners.
 * These report count changes, image and merchant taps, and selection toggles through the
 * constructor callbacks. A payload bind that carries WheelSecondsLeft updates only the timer text.
 * The casts in the bind overrides expect holders made by createHolder.
 */
package com.zalvovik.screen.core.cartitem

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.CartItem
import com.zalvovik.screen.cart.ChangeCartItemCountPayload
import com.zalvovik.screen.cart.message.WheelSecondsLeft
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.core.formatDuration
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.setImageUri

/**
 * The checkbox and its selection clicks show or act only when selectable is true. onSelect may be
 * null, and then selection taps do nothing.
 */
class CartItemAdapterDelegate(
        private val selectable: Boolean,
        private val onChangeCount: (payload: ChangeCartItemCountPayload) -> Unit,
        private val onImageClick: (item: CartItem) -> Unit,
        private val onMerchantClick: (id: String) -> Unit,
        private val onSelect: ((item: CartItem, selected: Boolean) -> Unit)?)
    : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder = createHolder(context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        // canHandleItem admits only CartItemUiModel, which is why this cast holds.
        bind(holder as CartItemViewHolder, item as CartItemUiModel, context)
    }

    override fun onBindViewHolderPayloads(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>, context: Context) {
        bind(holder as CartItemViewHolder, item as CartItemUiModel, payloads, context)
    }

    fun createHolder(context: Context, parent: ViewGroup): CartItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false)
        return CartItemViewHolder(view)
    }

    fun bind(holder: CartItemViewHolder, item: CartItemUiModel, context: Context) {
        // Holders are recycled, so every listener is set again here. Each lambda captures the item
        // of the current bind.
        with(holder) {
            image.setOnClickListener { onImageClick(item.source) }
            seller.setOnClickListener { onMerchantClick(item.merchantId) }
            countAdd.setOnClickListener {
                // The count is read from the displayed text, not from the item, so repeated taps
                // before a rebind add up. For example, "2" becomes 3, and the next tap gives 4.
                val count = countValue.text.toString().toInt() + 1
                countValue.text = count.toString()
                onChangeCount(ChangeCartItemCountPayload(item.id, count, item.isForPoints))
            }
            countRemove.setOnClickListener {
                // Going below 1 sends 0 but leaves "1" on screen. For example, from "1" the count
                // is 0, the text stays "1", and the payload carries count 0.
                var count = countValue.text.toString().toInt() - 1
                if(count < 1) count = 0

                countValue.text = if (count == 0) "1" else count.toString()
                onChangeCount(ChangeCartItemCountPayload(item.id, count, item.isForPoints))
            }
            name.text = item.name
            price.text = item.price

            msrpPrice?.setVisible(item.isMsrpPriceVisible)
            msrpPrice?.text = item.msrpPrice

            pfandLabel.setVisible(item.isPfandVisible)
            pfandValue.setVisible(item.isPfandVisible)
            pfandValue.text = item.pfand

            image.setImageUri(item.imageUrl)

            shippingGroup.setVisible(item.isShippingVisible)
            shippingValue.text = item.shippingText

            discountGroup.setVisible(item.isDiscountVisible)
            discountValue.text = item.discountText

            seller.setVisible(item.isMerchantVisible)
            sellerPrefix?.setVisible(item.isMerchantVisible)
            seller.text = item.merchantText

            deliveryValue.text = item.deliveryDateRange
            deliveryValue.setVisible(item.isDeliveryDateRangeVisible)
            deliveryTitle.setVisible(item.isDeliveryDateRangeVisible)

            wheelTimerText.setVisible(item.isWheelTimerVisible)
            wheelTimerBackground.setVisible(item.isWheelTimerVisible)

            vatFree.setVisible(item.isVatFreeVisible)

            imageNotActiveBackground.setVisible(item.isInactiveLabelVisible)
            notActiveText.setVisible(item.isInactiveLabelVisible)

            dealOfHourView.setDealEndDate(item.dealEndDate)

            countValue.text = item.quantityText
            props.setVisible(item.isPropertiesVisible)
            props.text = item.propertiesText

            // The checkbox is visible only when both the model and the delegate allow selection.
            checkbox.setVisible(item.isCheckboxVisible && selectable)
            checkbox.isSelected = item.isSelected
            checkbox.isEnabled = item.isSelectionEnabled
            checkbox.setOnClickListener {
                selectItem(item)
            }
            // A tap on the row background selects only under the same visibility conditions and
            // when selection is enabled.
            background.setOnClickListener {
                if (item.isCheckboxVisible && selectable && item.isSelectionEnabled) selectItem(item)
            }
        }
    }

    fun bind(holder: CartItemViewHolder, item: CartItemUiModel, payloads: List<Any>, context: Context) {
        // When several WheelSecondsLeft payloads are queued, only the last one is applied. With
        // none, the apply block yields null and the base class handles the payloads.
        payloads
                .filterIsInstance<WheelSecondsLeft>()
                .lastOrNull()
                ?.apply {
                    bindWheelTimerText(holder, this.secsLeft)
                }
                ?: super.onBindViewHolderPayloads(holder, item, payloads, context)
    }

    @SuppressLint("SetTextI18n")
    fun bindWheelTimerText(holder: CartItemViewHolder, seconds: Int) {
        // Only the first two parts from formatDuration are shown, joined by a colon.
        val (hoursString, minutesString) = formatDuration(seconds)
        holder.wheelTimerText.text = "$hoursString:$minutesString"
    }

    private fun selectItem(item: CartItemUiModel) {
        // The callback gets the opposite of the current state. The checkbox itself changes only
        // when bind runs again with a new isSelected.
        onSelect?.invoke(item.source, !item.isSelected)
    }

    override fun canHandleItem(item: Any): Boolean = item is CartItemUiModel
}
