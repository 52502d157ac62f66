/*
 * Binds one address row: it fills in the name, contact text and formatted address, and checks the
 * radio button when the item's default flag is set. Taps on the info area select the address, and
 * taps on the arrow area edit it.
 */
package com.zalvovik.screen.paymentaddress.view.address

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem

class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val name: TextView = view.findViewById(R.id.addressName)
    private val info: ViewGroup = view.findViewById(R.id.addressInfo)
    private val contacts: TextView = view.findViewById(R.id.addressContacts)
    private val value: TextView = view.findViewById(R.id.addressValue)
    private val selected: RadioButton = view.findViewById(R.id.addressSelected)
    private val arrowLayout: ViewGroup = view.findViewById(R.id.addressArrowLayout)

    @SuppressLint("SetTextI18n")
    fun bind(
        item: AddressItem,
        onSelectAddress: (AddressItem) -> Unit,
        onEditAddress: (AddressItem) -> Unit
    ) {
        name.text = item.getFullName()
        contacts.text = item.getContactInfo()
        value.text = item.formatAddress()
        // The radio button mirrors the item's default flag. Tapping it does not change it locally,
        // so it only changes when the adapter rebinds with new data.
        selected.isChecked = item.default

        // Listeners are set again on every bind because holders are recycled. This replaces
        // handlers that still hold an earlier row's item.
        arrowLayout.setOnClickListener { onEditAddress(item) }
        info.setOnClickListener { onSelectAddress(item) }
    }
}
