/*
 * Gson model of the personalization record returned inside PersonalizationEnvelope. Gson fills its
 * fields by reflection from JSON. Categories and the two timestamps are private, so other code can
 * read only id, sex, country, currency and offlineStore. equals, hashCode and toString still cover
 * all eight fields, private ones included. Two responses that differ only in updatedAt are
 * therefore not equal and usually hash differently.
 */
package com.zalvovik.screen.personalization

import com.zalvovik.data.cloud.api.model.CountryDto
import com.zalvovik.data.cloud.api.model.CurrencyDto
import com.zalvovik.data.cloud.api.model.merchant.MerchantDto
import com.google.gson.annotations.SerializedName

class PersonalizationResponse {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("categories")
    private var categories: List<String>? = null

    @SerializedName("sex")
    var sex: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("updatedAt")
    private var updatedAt: String? = null

    /**
     * Nested DTOs take part in equality and hashing through their own equals and hashCode.
     */
    @SerializedName("country")
    var country: CountryDto? = null

    @SerializedName("currency")
    var currency: CurrencyDto? = null

    @SerializedName("offlineStore")
    var offlineStore: MerchantDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizationResponse) return false

        if (id != other.id) return false
        if (categories != other.categories) return false
        if (sex != other.sex) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (country != other.country) return false
        if (currency != other.currency) return false
        if (offlineStore != other.offlineStore) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds fields in declaration order with a multiplier of 31, and each null field
        // adds 0. A response with every field null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (offlineStore?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the private fields, so logs show the timestamps and categories that callers cannot
     * read.
     */
    override fun toString(): String {
        return "PersonalizationResponse(id=$id, categories=$categories, sex=$sex, createdAt=$createdAt, " +
                "updatedAt=$updatedAt, country=$country, currency=$currency, offlineStore=$offlineStore)"
    }
}
