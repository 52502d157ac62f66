/*
 * Adapts the CloudApi address endpoints to the AddressRemoteSource contract and maps DTO responses
 * into domain AddressItem and AddressOrderItem values through the injected mappers. Updating and
 * creating both turn an AddressItem into the same CreateAddressBody shape, so a change to one body
 * has to be repeated in the other. No scheduler is applied here, so each request runs on whichever
 * scheduler the subscriber picks.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.CreateAddressBody
import com.zalvovik.data.cloud.sources.AddressRemoteSource
import com.zalvovik.data.mapper2.AddressDtoMapper
import com.zalvovik.data.mapper2.AddressesOrderMapper
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.AddressOrderItem
import io.reactivex.Completable
import io.reactivex.Single

class AddressCloudRepository(
    private val apiService: CloudApi,
    private val dtoMapper: AddressDtoMapper,
    private val orderAddressDtoToOrderAddressMapper: AddressesOrderMapper
) : AddressRemoteSource {

    override fun getAddresses(): Single<List<AddressItem>> {
        // Each DTO in the response's data list is converted one by one, so an empty list yields an
        // empty list.
        return apiService.getAddresses().map { dto ->
            dto.data.map { dtoMapper.toDomain(it) }
        }
    }

    override fun getAddressCountries(): Single<List<AddressOrderItem>> {
        // Reads the order-address endpoint rather than the address list and maps each entry with
        // the order mapper.
        return apiService.getOrderAddresses().map { response ->
            response.data.map(orderAddressDtoToOrderAddressMapper::toDomain)
        }
    }

    override fun updateAddress(address: AddressItem): Completable {
        // The address id selects the record. A null country, city, email, zip, street or phone
        // country is sent as an empty string, while region, streetNo, apartment, phone and the
        // names pass through as they are. The company value travels in the address2 field.
        return apiService.updateAddress(
            address.id,
            CreateAddressBody(
                countryId = address.country?.id ?: "",
                isDefault = address.default,
                region = address.region,
                city = address.city ?: "",
                email = address.email ?: "",
                zip = address.zip ?: "",
                street = address.street ?: "",
                streetNo = address.streetNo,
                apartment = address.apartment,
                address2 = address.company,
                phone = address.phone,
                firstName = address.firstName,
                lastName = address.lastName,
                phoneCode = address.phoneCountry?.id ?: ""
            )
        )
    }

    override fun saveAddress(address: AddressItem): Single<AddressItem> {
        // This builds the same body as updateAddress but sends no id. The mapped response data,
        // not the input item, is what the caller receives.
        return apiService.createAddress(
            CreateAddressBody(
                countryId = address.country?.id ?: "",
                isDefault = address.default,
                region = address.region,
                city = address.city ?: "",
                email = address.email ?: "",
                zip = address.zip ?: "",
                street = address.street ?: "",
                streetNo = address.streetNo,
                apartment = address.apartment,
                address2 = address.company,
                phone = address.phone,
                firstName = address.firstName,
                lastName = address.lastName,
                phoneCode = address.phoneCountry?.id ?: ""
            )
        ).map {
            dtoMapper.toDomain(it.data)
        }
    }

    override fun deleteAddress(id: String): Completable {
        // The Completable finishes when the endpoint reports success. No local state is touched.
        return apiService.deleteAddress(id)
    }
}
