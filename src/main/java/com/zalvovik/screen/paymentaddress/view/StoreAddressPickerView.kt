/*
 * Single-list store picker: it inflates its layout, binds the RecyclerView and shows stores
 * through StoreAdapter, with a line divider drawn between rows.
 */
package com.zalvovik.screen.paymentaddress.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.paymentaddress.view.store.StoreAdapter
import com.zalvovik.utils.decoration.DividerItemDecoration

class StoreAddressPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.addressesList)
    lateinit var addressesList: RecyclerView

    /**
     * Wraps the property in a lambda, so reassigning onStoreSelected later still reaches the
     * adapter.
     */
    private val storeAdapter = StoreAdapter({ onStoreSelected(it) })

    var onStoreSelected: (store: StoreItem) -> Unit = {}

    init {
        inflate(context, R.layout.view_store_address_picker, this)
        ButterKnife.bind(this)

        addressesList.adapter = storeAdapter
        val dividerItemDecoration = DividerItemDecoration(context, R.drawable.line_divider)
        addressesList.addItemDecoration(dividerItemDecoration)
    }

    /**
     * The match string, which may be null, is handed to the adapter unchanged along with the list.
     */
    fun showStores(stores: List<StoreItem>, match: String?) {
        storeAdapter.setStores(stores, match)
    }
}
