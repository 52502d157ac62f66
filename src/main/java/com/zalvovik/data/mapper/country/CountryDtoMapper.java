/*
 * Converts a network CountryDto into a domain CountryItem. It copies the phone, postal, id, name,
 * FIPS, address-form and language fields one to one. The flag comes from the nested image object's
 * URL template.
 */
package com.zalvovik.data.mapper.country;

import com.zalvovik.data.cloud.api.model.CountryDto;
import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto;
import com.zalvovik.domain.model.country.CountryItem;

public class CountryDtoMapper implements CountryMapper {

    @Override
    public CountryItem map(CountryDto dto) {
        // A null DTO yields null rather than an empty CountryItem, so callers must handle null.
        if (dto == null) {
            return null;
        }
        CountryItem result = new CountryItem();
        result.setPhoneRegex(dto.getPhoneNumberRegExp());
        String flag = flagUrlTemplate(dto);
        // The flag is set only when a URL template exists; otherwise the item keeps whatever flag
        // its constructor gives.
        if (flag != null) {
            result.setFlag(flag);
        }
        result.setZipTemplate(dto.getPostalCodeTemplate());
        result.setZipRegex(dto.getPostalCodeRegExp());
        result.setId(dto.getId());
        result.setName(dto.getName());
        result.setFips(dto.getFips());
        result.setPhoneCode(dto.getPhoneCode());
        result.setAddressFormType(dto.getAddressFormType());
        result.setLanguage(dto.getLanguage());
        return result;
    }

    /**
     * Walks from the DTO to its flag object and then to the URL template, returning null at the
     * first missing link.
     */
    private String flagUrlTemplate(CountryDto product) {
        if (product == null)
            return null;
        ImageUrlTemplateDto flag = product.getFlag();
        if (flag == null)
            return null;
        String flagUrlTemplate = flag.getUrlTemplate();
        if (flagUrlTemplate == null)
            return null;
        return flagUrlTemplate;
    }
}
