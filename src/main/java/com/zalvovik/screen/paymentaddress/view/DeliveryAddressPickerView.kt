/*
 * Vertical list of delivery addresses with an "add new" row and swipe-to-delete, exposing its
 * events as reassignable callback properties. The adapter and the swipe handler call through
 * lambdas that read those properties at event time. An owner such as the pager adapter can
 * therefore assign them after construction, and the new handlers take effect.
 */
package com.zalvovik.screen.paymentaddress.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.screen.paymentaddress.view.address.AddressAdapter

class DeliveryAddressPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.addressesList)
    lateinit var addressesList: RecyclerView

    @BindView(R.id.addNewAddressLayout)
    lateinit var addNewAddressLayout: View

    /**
     * Constructed before init runs; its lambdas defer to the properties below rather than
     * capturing their initial no-op values.
     */
    private val addressesAdapter = AddressAdapter({ onSelectAddress(it) }, { onEditAddress(it) })

    var onSelectAddress: (address: AddressItem) -> Unit = {}

    var onEditAddress: (address: AddressItem) -> Unit = {}

    var onAddNewAddress: () -> Unit = {}

    var onAddressSwiped: (position: Int) -> Unit = {}

    init {
        inflate(context, R.layout.view_delivery_address_picker, this)
        // Binding must follow the inflate and come before any use of the lateinit views, otherwise
        // accessing them throws.
        ButterKnife.bind(this)
        orientation = VERTICAL

        addressesList.adapter = addressesAdapter
        addNewAddressLayout.setOnClickListener { onAddNewAddress.invoke() }
        attachSwipeToDelete()
    }

    fun setAddresses(addresses: List<AddressItem>) {
        addressesAdapter.setItems(addresses)
    }

    private fun attachSwipeToDelete() {
        // The adapter is passed in so that a cancelled delete can rebind the swiped row.
        val swipeCallback = AddressSwipeCallback(context,
            addressesAdapter) { position -> onAddressSwiped(position) }

        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(addressesList)
    }
}
