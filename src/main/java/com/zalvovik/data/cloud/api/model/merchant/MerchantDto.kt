/*
 * Gson maps a merchant record from the cloud API into this immutable data class, each property
 * bound to its JSON key by @SerializedName. Several properties are renamed from their keys, such
 * as city to cityName, storePicture to storeImage, tour3d to tour3dLink, geo to geoCoordinate and
 * postcode to postalCode.
 */
package com.zalvovik.data.cloud.api.model.merchant

import com.zalvovik.data.cloud.api.model.ImageUrlTemplateDto
import com.google.gson.annotations.SerializedName

/**
 * Nested objects are read into their own DTOs: badges, working hours, geo coordinate, phones and
 * images. Nullable types mark the keys that may be absent, and the id, rating, city and counts are
 * declared non-null.
 */
data class MerchantDto(
    @SerializedName("id")val id: String,
    @SerializedName("storeName")val storeName: String?,
    @SerializedName("customerRating")val customerRating: Float,
    @SerializedName("ratesCount")val ratesCount: Int?,
    @SerializedName("countryName")val countryName: String?,
    @SerializedName("badges")val badges: MerchantBadgesDto?,
    @SerializedName("city")val cityName: String,
    @SerializedName("storePicture")val storeImage: ImageUrlTemplateDto?,
    @SerializedName("streetAddress")val streetAddress: String?,
    @SerializedName("publishedProducts")val publishedProducts: Int,
    @SerializedName("allApprovedOrder")val approvedOrders: Int?,
    @SerializedName("reviews")val reviews: Int,
    @SerializedName("workingHours")val workingHours: MerchantWorkingHoursDto?,
    @SerializedName("tour3d")val tour3dLink: String?,
    @SerializedName("geo")val geoCoordinate: GeoCoordinateDto?,
    @SerializedName("postcode")val postalCode: String?,
    @SerializedName("emails")val emails : List<String>?,
    @SerializedName("phones")val phones : List<PhoneDto>?,
    @SerializedName("imagesList")val imagesList : List<ImageUrlTemplateDto>?,
)
