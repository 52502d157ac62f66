/*
 * Binds product entries of a slider banner to RecyclerView rows. The adapter asks canHandleItem to
 * pick this delegate, then calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder with narrowed types. bindHolder fills price, discount badge and
 * image from a BannerProductUiModel, and sets a click listener that passes the product and image
 * size to the optional onItemClick callback.
 */
package com.zalvovik.screen.core.adapter.banner.product.view

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.domain.model.banner.ShowSliderProductBannerAction
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.di.mapping.BannerProductUiModel
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.utils.applyStrikethrough
import com.zalvovik.utils.setResponsiveImage

class BannerProductDelegate(
    private val onItemClick: ((ShowSliderProductBannerAction) -> Unit)? = null
) : BaseAdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is BannerProductUiModel
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(context, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, context: Context) {
        // These casts rely on canHandleItem having accepted the item; any other item type would
        // throw ClassCastException here.
        bindHolder(holder as BannerProductViewHolder, item as BannerProductUiModel, context)
    }

    fun createHolder(context: Context, parent: ViewGroup): BannerProductViewHolder {
        return BannerProductViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_slider_banner_product, parent, false)
        )
    }

    fun bindHolder(holder: BannerProductViewHolder, item: BannerProductUiModel, context: Context) {
        holder.itemView.setOnClickListener {
            val action = ShowSliderProductBannerAction(
                product = item.product,
                imageWidth = holder.productImage.measuredWidth,
                imageHeight = holder.productImage.measuredHeight
            )

            // With no callback given, clicks are ignored.
            onItemClick?.invoke(action)
        }

        // The badge is hidden when showDiscount is false; its tint and text are then left from any
        // earlier bind of this recycled holder.
        ViewUtils.setVisible(holder.discount, item.showDiscount)

        if (item.showDiscount) {
            // The tint colour comes from the mapper's settings variant, so the badge background
            // matches that variant's colour pair.
            holder.discount.background
                .setColorFilter(ContextCompat.getColor(context, item.discountImageTintResId), PorterDuff.Mode.SRC_ATOP)

            holder.discount.text = item.discountText

            holder.discount.setTextColor(
                ResourcesCompat.getColor(holder.itemView.resources, item.discountTextColorResId, null)
            )

            val priceWithStrikethrough = applyStrikethrough(
                item.priceWithoutDiscountText,
                item.priceText
            )
            // SPANNABLE keeps the styled text that applyStrikethrough builds from the old and
            // current prices.
            holder.price.setText(priceWithStrikethrough, TextView.BufferType.SPANNABLE)
        } else {
            // Without a discount only the current price is shown, which also replaces any styled
            // text from an earlier bind.
            holder.price.text = item.priceText
        }

        // The image is set on every bind, so a recycled row never keeps the previous product's
        // picture.
        holder.productImage.setResponsiveImage(item.image)
    }
}
