package com.zalvovik.data.mapper.country;

import com.zalvovik.data.cache.entity.CountryEntity;
import com.zalvovik.domain.model.country.CountryItem;

public class CountryEntityMapper implements CountryToDbMapper {

    @Override
    public CountryEntity toCache(CountryItem countryItem) {
        // Null input gives null output, so no empty entity is written for a missing item.
        if (countryItem == null) {
            return null;
        }
        CountryEntity entity = new CountryEntity();
        // A null flag becomes an empty string here, so this mapper never writes a null flag to the
        // cache.
        if (countryItem.getFlag() != null) {
            entity.setFlag(countryItem.getFlag());
        } else {
            entity.setFlag("");
        }
        entity.setId(countryItem.getId());
        entity.setName(countryItem.getName());
        entity.setFips(countryItem.getFips());
        entity.setPhoneCode(countryItem.getPhoneCode());
        entity.setPhoneRegex(countryItem.getPhoneRegex());
        entity.setZipRegex(countryItem.getZipRegex());
        entity.setZipTemplate(countryItem.getZipTemplate());
        entity.setAddressFormType(countryItem.getAddressFormType());
        entity.setLanguage(countryItem.getLanguage());

        return entity;
    }

    @Override
    public CountryItem toDomain(CountryEntity countryEntity) {
        // Null input gives null output, matching toCache.
        if (countryEntity == null) {
            return null;
        }
        CountryItem countryItem = new CountryItem();
        // Copies the stored flag unchanged, so an item cached without a flag comes back with an
        // empty string.
        countryItem.setFlag(countryEntity.getFlag());
        countryItem.setId(countryEntity.getId());
        countryItem.setName(countryEntity.getName());
        countryItem.setFips(countryEntity.getFips());
        countryItem.setPhoneCode(countryEntity.getPhoneCode());
        countryItem.setZipRegex(countryEntity.getZipRegex());
        countryItem.setZipTemplate(countryEntity.getZipTemplate());
        countryItem.setPhoneRegex(countryEntity.getPhoneRegex());
        countryItem.setAddressFormType(countryEntity.getAddressFormType());
        countryItem.setLanguage(countryEntity.getLanguage());

        return countryItem;
    }
}
