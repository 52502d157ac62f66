/*
 * Holds an id and a promo code, both nullable, with no Gson name annotations.
 */
package com.zalvovik.data.cloud.api.model

data class Promocode(val id : String?, val promoCode : String?)
