/*
 * Copies addresses field by field between the cached entity and the domain model, in both
 * directions. Each direction converts its two nested countries, the address country and the phone
 * country, through a matching helper that copies the same ten country fields. Null input gives
 * null output at both levels, so a missing country stays missing while the rest of the address
 * still converts. Some fields are renamed on the way: the domain company is stored as address2,
 * and the domain default flag is stored as selected.
 */
package com.zalvovik.data.mapper2;

import com.zalvovik.data.cache.entity.AddressEntity;
import com.zalvovik.data.cache.entity.CountryEntity;
import com.zalvovik.domain.model.AddressItem;
import com.zalvovik.domain.model.country.CountryItem;

public class AddressCacheMapper implements AddressConverter {

    /**
     * Builds a new AddressEntity from a domain address, or returns null when given null; the input
     * object is only read.
     */
    @Override
    public AddressEntity toCacheModel(AddressItem addressItem) {
        //Converting to address data model the domain model
        AddressEntity address = null;

        if (addressItem != null) {
            address = new AddressEntity();

            // A null last name becomes the empty string, so the cached entity never holds null
            // here; the other text fields are copied as they are, null included.
            if (addressItem.getLastName() != null)
                address.setLastName(addressItem.getLastName());
            else
                address.setLastName("");

            address.setAddress2(addressItem.getCompany());
            address.setSelected(addressItem.getDefault());
            address.setId(addressItem.getId());
            // The country and the phone country are converted separately, so an address can carry
            // two different countries, and either one can be null.
            address.setCountry(toCacheCountry(addressItem.getCountry()));
            address.setPhoneCountry(toCacheCountry(addressItem.getPhoneCountry()));
            address.setRegion(addressItem.getRegion());
            address.setCity(addressItem.getCity());
            address.setZip(addressItem.getZip());
            address.setFirstName(addressItem.getFirstName());
            address.setStreet(addressItem.getStreet());
            address.setStreetNo(addressItem.getStreetNo());
            address.setApartment(addressItem.getApartment());
            address.setPhone(addressItem.getPhone());
            address.setEmail(addressItem.getEmail());
            address.setCreatedAt(addressItem.getCreatedAt());
            address.setUpdatedAt(addressItem.getUpdatedAt());
        }

        return address;
    }

    /**
     * The inverse of toCacheModel: builds a new AddressItem from a cached entity, or returns null
     * when given null.
     */
    @Override
    public AddressItem toDomainModel(AddressEntity addressData) {
        //Converting to domain model the given address data model
        AddressItem address = null;

        if (addressData != null) {
            address = new AddressItem();

            // Same rule as in toCacheModel: a missing last name reads back as "", so a round trip
            // turns null into "".
            if (addressData.getLastName() != null)
                address.setLastName(addressData.getLastName());
            else
                address.setLastName("");

            // selected and address2 are read back into default and company, mirroring the renaming
            // in toCacheModel.
            address.setDefault(addressData.getSelected());
            address.setCompany(addressData.getAddress2());
            address.setId(addressData.getId());
            address.setCountry(toCountryItem(addressData.getCountry()));
            address.setPhoneCountry(toCountryItem(addressData.getPhoneCountry()));
            address.setRegion(addressData.getRegion());
            address.setCity(addressData.getCity());
            address.setZip(addressData.getZip());
            address.setEmail(addressData.getEmail());
            address.setFirstName(addressData.getFirstName());
            address.setStreet(addressData.getStreet());
            address.setStreetNo(addressData.getStreetNo());
            address.setApartment(addressData.getApartment());
            address.setPhone(addressData.getPhone());
            address.setCreatedAt(addressData.getCreatedAt());
            address.setUpdatedAt(addressData.getUpdatedAt());
        }

        return address;
    }

    /**
     * Copies all ten country fields into a new entity; null in gives null out, which leaves the
     * address's country unset.
     */
    protected CountryEntity toCacheCountry(CountryItem countryItem) {
        CountryEntity countryEntity = null;

        if (countryItem != null) {
            countryEntity = new CountryEntity();

            countryEntity.setId(countryItem.getId());
            countryEntity.setName(countryItem.getName());
            countryEntity.setFips(countryItem.getFips());
            countryEntity.setPhoneCode(countryItem.getPhoneCode());
            countryEntity.setPhoneRegex(countryItem.getPhoneRegex());
            countryEntity.setZipRegex(countryItem.getZipRegex());
            countryEntity.setZipTemplate(countryItem.getZipTemplate());
            countryEntity.setFlag(countryItem.getFlag());
            countryEntity.setAddressFormType(countryItem.getAddressFormType());
            countryEntity.setLanguage(countryItem.getLanguage());
        }

        return countryEntity;
    }

    /**
     * Mirror of toCacheCountry, copying the same ten fields back into a new CountryItem; null
     * gives null.
     */
    protected CountryItem toCountryItem(CountryEntity countryEntity) {
        CountryItem countryItem = null;

        if (countryEntity != null) {
            countryItem = new CountryItem();

            countryItem.setId(countryEntity.getId());
            countryItem.setName(countryEntity.getName());
            countryItem.setFips(countryEntity.getFips());
            countryItem.setPhoneCode(countryEntity.getPhoneCode());
            countryItem.setZipRegex(countryEntity.getZipRegex());
            countryItem.setZipTemplate(countryEntity.getZipTemplate());
            countryItem.setPhoneRegex(countryEntity.getPhoneRegex());
            countryItem.setFlag(countryEntity.getFlag());
            countryItem.setAddressFormType(countryEntity.getAddressFormType());
            countryItem.setLanguage(countryEntity.getLanguage());
        }

        return countryItem;
    }
}
