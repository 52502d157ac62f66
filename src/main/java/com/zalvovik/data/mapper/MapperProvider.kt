/*
 * Factory that hands out mapper instances for addresses, currencies and countries, each returned
 * as its interface type so callers depend only on the contract. Every call constructs a new
 * object, and no instance is cached or shared between callers.
 */
package com.zalvovik.data.mapper

import com.zalvovik.data.mapper2.AddressCacheMapper
import com.zalvovik.data.mapper2.AddressConverter
import com.zalvovik.data.mapper2.AddressDtoMapper
import com.zalvovik.data.mapper2.AddressesOrderMapper
import com.zalvovik.data.mapper2.ApiDtoMapper
import com.zalvovik.data.mapper2.OrderDtoMapper
import com.zalvovik.data.mapper.country.CountryDtoMapper
import com.zalvovik.data.mapper.country.CountryEntityMapper
import com.zalvovik.data.mapper.country.CountryMapper
import com.zalvovik.data.mapper.country.CountryToDbMapper
import com.zalvovik.data.mapper.currency.CurrencyDtoMapper
import com.zalvovik.data.mapper.currency.CurrencyMapper

class MapperProvider {

    fun createAddressDtoMapper(): AddressDtoMapper = ApiDtoMapper()

    fun createAddressConverter(): AddressConverter = AddressCacheMapper()

    fun createAddressesOrderMapper(): AddressesOrderMapper = OrderDtoMapper()

    /**
     * Returns a currency mapper. The two info methods below return country mappers, one from DTOs
     * and one toward the database.
     */
    fun createTypeMapper(): CurrencyMapper = CurrencyDtoMapper()

    fun createInfoListMapper(): CountryMapper = CountryDtoMapper()

    fun createInfoMapper() : CountryToDbMapper = CountryEntityMapper()
}
