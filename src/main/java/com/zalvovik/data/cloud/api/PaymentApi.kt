/*
 * Retrofit endpoints for stored payment methods and instant orders. Calls whose response body
 * matters return a Single of a ResponseEnvelope. Save, delete and set-default calls return a
 * Completable, so callers only learn whether the request succeeded or failed. Every call is
 * deferred until subscription.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.CreateInstantOrderBody
import com.zalvovik.data.cloud.api.model.Order
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.payment.PaymentMethodDto
import com.zalvovik.data.cloud.api.model.payment.SavePaymentMethodBody

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentApi {

    @GET("v1/order/payment-methods")
    fun getPaymentMethods(): Single<ResponseEnvelope<List<PaymentMethodDto>>>

    /**
     * A Completable discards any response body, so a caller that needs the new method's data must
     * reload it through getPaymentMethods.
     */
    @POST("v1/order/payment-method")
    fun savePaymentMethod(@Body body: SavePaymentMethodBody): Completable

    @DELETE("v1/order/payment-method/{payment-method-id}")
    fun deletePaymentMethod(@Path("payment-method-id") paymentMethodId: String): Completable

    /**
     * Retrofit adds this fixed header to this request only, and none of the other payment calls
     * carry it.
     */
    @Headers(value = ["RequiresToken: true"])
    @PUT("v1/order/payment-method/{payment-method-id}/default")
    fun setDefaultPaymentMethod(@Path("payment-method-id") paymentMethodId: String): Completable

    /**
     * This call sits under the basket path, not the order path, and returns the created Order
     * inside the envelope.
     */
    @POST("v1/basket/instant_order")
    fun createInstantOrder(@Body body: CreateInstantOrderBody): Single<ResponseEnvelope<Order>>
}
