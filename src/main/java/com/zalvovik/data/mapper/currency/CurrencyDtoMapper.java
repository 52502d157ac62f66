/*
 * Converts a CurrencyDto into a CurrencyItem by copying only its key and name. A null DTO maps to
 * null rather than to an empty item.
 */
package com.zalvovik.data.mapper.currency;

import com.zalvovik.data.cloud.api.model.CurrencyDto;
import com.zalvovik.data.cloud.api.model.CurrencyItem;

public class CurrencyDtoMapper implements CurrencyMapper {

    @Override
    public CurrencyItem map(CurrencyDto dto) {
        if (dto == null)
            return null;
        CurrencyItem item = new CurrencyItem();
        item.setKey(dto.getKey());
        item.setName(dto.getName());
        return item;
    }
}
