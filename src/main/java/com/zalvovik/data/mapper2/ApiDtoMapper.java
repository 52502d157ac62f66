package com.zalvovik.data.mapper2;

import com.zalvovik.data.cloud.api.model.AddressDto;
import com.zalvovik.data.cloud.api.model.CountryDto;
import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto;
import com.zalvovik.domain.model.AddressItem;
import com.zalvovik.domain.model.country.CountryItem;

public class ApiDtoMapper implements AddressDtoMapper {

    /**
     * Returns null for a null DTO; otherwise every field of the new AddressItem comes from the DTO
     * or from the country helpers.
     */
    @Override
    public AddressItem toDomain(AddressDto addressDto) {
        //Converting to address domain model the given API address model
        AddressItem address = null;

        if (addressDto != null) {
            address = new AddressItem();

            // Each country field uses its own helper, so the address country gets only a zip regex
            // and the phone country gets only a phone regex.
            address.setCountry(this.toCountryItem(addressDto.getCountry()));
            address.setPhoneCountry(toPhoneCountryItem(addressDto.getPhoneCountry()));

            // A null last name becomes "", matching the cache mapper, so domain addresses never
            // carry a null last name from either source.
            if (addressDto.getLastName() != null)
                address.setLastName(addressDto.getLastName());
            else
                address.setLastName("");

            // The API's address2 value becomes the domain company, as in the cache mapper.
            address.setCompany(addressDto.getAddress2());
            address.setId(addressDto.getId());
            address.setDefault(addressDto.getDefault());
            address.setRegion(addressDto.getRegion());
            address.setCity(addressDto.getCity());
            address.setZip(addressDto.getZip());
            address.setEmail(addressDto.getEmail());
            address.setFirstName(addressDto.getFirstName());
            address.setStreet(addressDto.getStreet());
            address.setStreetNo(addressDto.getStreetNo());
            address.setApartment(addressDto.getApartment());
            address.setPhone(addressDto.getPhone());
            address.setCreatedAt(addressDto.getCreatedAt());
            address.setUpdatedAt(addressDto.getUpdatedAt());
        }

        return address;
    }

    /**
     * Returns the flag's origin URL, or null when the country, its flag template or the origin is
     * missing; callers use null to mean "leave the flag as it is".
     */
    private String extractFlagUrl(CountryDto countryDto) {
        if (countryDto == null) {
            return null;
        }

        ImageUrlTemplateDto flagUrl = countryDto.getFlag();

        if (flagUrl == null) {
            return null;
        }

        String urlOrigin = flagUrl.getUrlOrigin();

        return urlOrigin != null ? urlOrigin : null;
    }

    protected CountryItem toCountryItem(CountryDto countryDto) {
        CountryItem countryItem = null;

        if (countryDto != null) {
            countryItem = new CountryItem();

            // Only the postal-code regexp is copied here; the phone-number regexp is left unset
            // for the address country.
            countryItem.setZipRegex(countryDto.getPostalCodeRegExp());

            String flagUrl = this.extractFlagUrl(countryDto);
            // The flag is set only when a URL was found, so a country without one keeps whatever
            // default CountryItem has.
            if (flagUrl != null) {
                countryItem.setFlag(flagUrl);
            }

            countryItem.setId(countryDto.getId());
            countryItem.setName(countryDto.getName());
            countryItem.setFips(countryDto.getFips());
            countryItem.setPhoneCode(countryDto.getPhoneCode());
            countryItem.setAddressFormType(countryDto.getAddressFormType());
            countryItem.setLanguage(countryDto.getLanguage());
        }

        return countryItem;
    }

    /**
     * Same as toCountryItem except that it copies the phone-number regexp instead of the
     * postal-code regexp, for the country used to check phone numbers.
     */
    protected CountryItem toPhoneCountryItem(CountryDto countryDto) {
        CountryItem countryItem = null;

        if (countryDto != null) {
            countryItem = new CountryItem();

            String flagUrl = this.extractFlagUrl(countryDto);
            if (flagUrl != null) {
                countryItem.setFlag(flagUrl);
            }

            countryItem.setPhoneRegex(countryDto.getPhoneNumberRegExp());
            countryItem.setId(countryDto.getId());
            countryItem.setName(countryDto.getName());
            countryItem.setFips(countryDto.getFips());
            countryItem.setPhoneCode(countryDto.getPhoneCode());
            countryItem.setAddressFormType(countryDto.getAddressFormType());
            countryItem.setLanguage(countryDto.getLanguage());
        }

        return countryItem;
    }
}
