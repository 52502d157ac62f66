/*
 * Serves orders and payments by forwarding each call to CloudApi and turning the envelope
 * responses into domain items. Order lists and single orders go through OrderDtoMapper. Receipts
 * go through ReceiptDtoMapper and get a QR code URL built here. Created orders are mapped by
 * mapOrderResponseItem. Only getOrder and getOrders pin their work to the io scheduler; every
 * other method leaves threading to the subscriber.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.auth.token.OrderDtoMapper
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.data.cloud.api.model.CreateOrderData
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.payment.KlarnaOrderIdBody
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.cloud.api.model.toOrderBody
import com.zalvovik.data.cloud.sources.OrderRemoteSource
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CreateOrderResponseItem
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.OrderReceiptItem
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.StringValue
import com.zalvovik.domain.preferences.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OrderCloudSourceImpl(
    private val apiService: CloudApi,
    private val appPrefs: AppPreferences,
    private val mapper: OrderDtoMapper
) : OrderRemoteSource {

    override fun payByPoints(address: AddressItem): Completable =
        apiService.payByPoints(address.toOrderBody())

    override fun payWithKlarna(orderId: String): Completable =
        apiService.payWithKlarna(KlarnaOrderIdBody(orderId))

    /**
     * Sends only the order id; the second CloudApi argument is always null here.
     */
    override fun payOrder(orderId: String): Completable =
        apiService.payOrder(orderId, null)

    override fun cancelOrderItem(basketId: String): Completable {
        // retry(5) resubscribes after each error up to five times, so the request is tried at most
        // six times before the error reaches the caller.
        return apiService.cancelBasket(basketId).retry(5)
    }

    override fun deliverOrderItem(basketId: String): Completable {
        // Same retry rule as cancelOrderItem: up to six attempts in total.
        return apiService.markBasketDelivered(basketId).retry(5)
    }

    override fun getOrder(basketId: String): Single<OrderItem> {
        return apiService.getSingleOrder(basket = basketId)
            .map { mapper.map(it.data) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Both optional createOrder arguments are null here, unlike placeKlarnaOrder, which fills them
     * in.
     */
    override fun placeOrder(order: CreateOrderBody): Single<CreateOrderResponseItem> =
        apiService.createOrder(order, null, null).map { mapOrderResponseItem(it) }

    // Offline orders skip confirmation and carry the offline reference instead.
    override fun placeKlarnaOrder(order: CreateOrderBody, offline: Boolean): Single<CreateOrderResponseItem> =
        apiService.createOrder(
            order,
            from = "klarna",
            paypal = if (offline) null else true,
            type = if (offline) "offline" else null
        ).map { mapOrderResponseItem(it) }

    override fun getReceipt(transactionId: StringValue): Single<OrderReceiptItem> =
        apiService.getInstoreReceipt(transactionId.value)
            .map(ReceiptDtoMapper)
            .map {
                // The QR URL is rebuilt for each receipt from the base URL of the currently
                // configured environment, with a fixed png format and size 800; no receipt field
                // goes into it.
                val qrCodeUrl = ApiUrlBuilder.fromBaseUrl(appPrefs.fmEnvironment.baseUrl)
                    .appendPath("v1/basket/order/qr-code")
                    .addQuery("format", "png")
                    .addQuery("size", "800")
                    .build()

                OrderReceiptItem(
                    it.id,
                    it.createdAt,
                    it.grossPrice.toItem(),
                    it.priceWithoutVat.toItem(),
                    it.store.name,
                    it.store.address,
                    it.store.zipCode,
                    qrCodeUrl
                )
            }

    /**
     * Copies only id, sourceId, createdAt and amountPaid from the envelope's data.
     */
    private fun mapOrderResponseItem(it: ResponseEnvelope<CreateOrderData>) =
        CreateOrderResponseItem(it.data.id, it.data.sourceId, it.data.createdAt, it.data.amountPaid)

    /**
     * step is sent as perPage, so page 3 with step 20 asks for the third page of 20. The totals
     * and current page in the result come from the server's paginator, not from these arguments.
     */
    override fun getOrders(page: Int, step: Int): Single<Paginator<OrderItem>> {
        return apiService.getBasketOrderAll(page = page, perPage = step)
            .map {
                Paginator(
                    mapper.mapAll(it.data), it.paginator.totalCount, it.paginator.totalPages,
                    it.paginator.currentPage, it.paginator.step
                )
            }
            .subscribeOn(Schedulers.io())
    }

    companion object
}
