/*
 * Supplies the one or two pages of a ViewPager that lists delivery addresses and pickup stores,
 * with the page set chosen by the payment address mode. Each page is inflated on demand, added to
 * the container and wired to the constructor's callbacks. The adapter keeps the latest address and
 * store lists, plus the last picker view of each kind it built. That lets setDeliveryAddresses and
 * setStores update a page already on screen and also seed any page built later.
 */
package com.zalvovik.screen.paymentaddress.view

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.paymentaddress.presenter.PaymentAddressType

class AddressPagerAdapter(
    context: Context,
    private val mode: PaymentAddressType,
    private val onAddNewAddress: () -> Unit,
    private val onSelectDeliveryAddress: (address: AddressItem) -> Unit,
    private val onEditDeliveryAddress: (address: AddressItem) -> Unit,
    private val onAddressSwiped: (position: Int) -> Unit,
    private val onStoreSelected: (store: StoreItem) -> Unit
) : PagerAdapter() {

    private val resources = context.resources
    /**
     * Cached so that a page instantiated after setDeliveryAddresses still starts with the latest
     * list; it stays empty until the first call.
     */
    private var deliveryAddresses = emptyList<AddressItem>()
    private var stores = emptyList<StoreItem>()
    /**
     * Match text passed along with the stores; it stays null until setStores supplies one.
     */
    private var storeQuery: String? = null
    /**
     * Last delivery picker created, null until instantiateItem builds that page; the setters push
     * updates through it, and a later instantiation replaces the reference.
     */
    private var deliveryPicker: DeliveryAddressPickerView? = null
    private var storePicker: StoreAddressPickerView? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page's root view itself as the key, so equality with that
        // view identifies the page.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return if(isStoreItem(position)) {
            createStoreList(container)
        } else {
            createDeliveryAddressList(container)
        }
    }

    /**
     * There are two pages only in the combined mode, with delivery at position 0 and stores at
     * position 1.
     */
    override fun getCount() = if (mode == PaymentAddressType.DELIVERY_AND_STORE) 2 else 1

    override fun getPageTitle(position: Int): CharSequence {
        return if(isStoreItem(position)) { resources.getString(R.string.store_pickup) }
        else { resources.getString(R.string.delivery) }
    }

    /**
     * Example: STORE mode has a count of 1 and its page 0 is the store list; in
     * DELIVERY_AND_STORE, page 1 is stores; every other case is the delivery list.
     */
    private fun isStoreItem(position: Int) =
        mode == PaymentAddressType.STORE || (mode == PaymentAddressType.DELIVERY_AND_STORE && position == 1)

    private fun createStoreList(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        val addressListLayout = layoutInflater.inflate(R.layout.page_store_addresses, parent, false)

        // The layout is inflated with attachToRoot false, so it must be added to the container by
        // hand before it is returned.
        parent.addView(addressListLayout, 0)

        val view = addressListLayout.findViewById<StoreAddressPickerView>(R.id.storeAddressPickerView)
        view.onStoreSelected = onStoreSelected
        // Seeds the new page with the cached stores and query, since setStores may have run before
        // this page existed.
        view.showStores(stores, storeQuery)
        storePicker = view

        return addressListLayout
    }

    private fun createDeliveryAddressList(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        val addressListLayout = layoutInflater.inflate(R.layout.page_delivery_addresses, parent, false)

        parent.addView(addressListLayout, 0)

        val view = addressListLayout.findViewById<DeliveryAddressPickerView>(R.id.deliveryAddressPicker)
        view.onAddNewAddress = onAddNewAddress
        view.onSelectAddress = onSelectDeliveryAddress
        view.onEditAddress = onEditDeliveryAddress
        view.onAddressSwiped = onAddressSwiped
        view.setAddresses(deliveryAddresses)
        deliveryPicker = view

        return addressListLayout
    }

    /**
     * The cache is updated first so that a picker built later also sees these addresses; the safe
     * call skips the push when no delivery page exists yet.
     */
    fun setDeliveryAddresses(addresses: List<AddressItem>) {
        deliveryAddresses = addresses
        deliveryPicker?.setAddresses(addresses)
    }

    fun setStores(stores: List<StoreItem>, match: String?) {
        this.stores = stores
        storeQuery = match
        storePicker?.showStores(stores, match)
    }
}
