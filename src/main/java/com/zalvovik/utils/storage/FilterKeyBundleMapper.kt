/*
 * Converts a filter payload key to a Bundle and back. A boolean flag records which of the two key
 * kinds was written, and a single id string holds its value.
 */
package com.zalvovik.utils.storage

import android.os.Bundle
import com.zalvovik.domain.model.filterpayload.CategoryFilterPayloadKey
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.model.filterpayload.MerchantFilterPayloadKey

object FilterKeyBundleMapper {

    private const val KEY_IS_MERCHANT = "isMerchant"
    private const val KEY_MERCHANT_ID = "merchantId"
    private const val KEY_CATEGORY_ID = "categoryId"

    /**
     * The when expression has no else branch, so FilterPayloadKey must be a sealed type whose only
     * subtypes are these two.
     */
    fun toBundle(key: FilterPayloadKey) =
        when (key) {
            is MerchantFilterPayloadKey -> {
                Bundle().apply {
                    putBoolean(KEY_IS_MERCHANT, true)
                    putString(KEY_MERCHANT_ID, key.merchantId)
                }
            }
            is CategoryFilterPayloadKey -> {
                Bundle().apply {
                    putBoolean(KEY_IS_MERCHANT, false)
                    putString(KEY_CATEGORY_ID, key.categoryId)
                }
            }
        }

    fun fromBundle(bundle: Bundle) =
        if (bundle.getBoolean(KEY_IS_MERCHANT, false)) {
            MerchantFilterPayloadKey(merchantId = bundle.getString(KEY_MERCHANT_ID))
        } else {
            CategoryFilterPayloadKey(categoryId = bundle.getString(KEY_CATEGORY_ID))
        }
}
