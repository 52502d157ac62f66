/*
 * Copies an order record from the API into a domain order item. Every field passes straight across
 * with the same name and no defaults, and null input gives null output.
 */
package com.zalvovik.data.mapper2;

import com.zalvovik.data.cloud.api.model.AddressesOrderData;
import com.zalvovik.domain.model.AddressOrderItem;

public class OrderDtoMapper implements AddressesOrderMapper {

    /**
     * Returns null for null input; otherwise builds a new AddressOrderItem holding fourteen fields
     * copied from the input.
     */
    @Override
    public AddressOrderItem toDomain(AddressesOrderData addressesOrderData) {
        AddressOrderItem addressOrderItem = null;

        if (addressesOrderData != null) {
            addressOrderItem = new AddressOrderItem();

            addressOrderItem.setUserId(addressesOrderData.getUserId());
            addressOrderItem.setFirstName(addressesOrderData.getFirstName());
            // Unlike the address mappers, a null last name is passed through as null and is not
            // replaced with "".
            addressOrderItem.setLastName(addressesOrderData.getLastName());
            addressOrderItem.setStatus(addressesOrderData.getStatus());
            addressOrderItem.setChangeStatusComment(addressesOrderData.getChangeStatusComment());
            addressOrderItem.setPaymentStatus(addressesOrderData.getPaymentStatus());
            addressOrderItem.setShipToCountry(addressesOrderData.getShipToCountry());
            addressOrderItem.setShipToPostcode(addressesOrderData.getShipToPostcode());
            addressOrderItem.setShipToCity(addressesOrderData.getShipToCity());
            addressOrderItem.setShipTo(addressesOrderData.getShipTo());
            addressOrderItem.setShipToAddress(addressesOrderData.getShipToAddress());
            addressOrderItem.setEmail(addressesOrderData.getEmail());
            addressOrderItem.setPhone(addressesOrderData.getPhone());
            addressOrderItem.setAmountPaid(addressesOrderData.getAmountPaid());
        }

        return addressOrderItem;
    }
}
