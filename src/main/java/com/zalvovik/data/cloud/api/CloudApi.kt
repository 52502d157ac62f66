/*
 * Declares the main Retrofit service, mapping authentication, reservations, baskets and orders,
 * addresses, products, wishlist, user data, categories, countries, payment, promocodes and
 * statistics to paths relative to the base URL. Every call except register returns an RxJava
 * Single or Completable, so nothing is sent until something subscribes. Unless the type is wrapped
 * in Response, a non-2xx reply arrives as an error. Several paths are shared by more than one
 * method with different parameters or bodies, so the chosen method fixes the request shape and the
 * decoded type rather than the endpoint. Nullable query or form values left null are dropped from
 * the request.
 */
package com.zalvovik.data.cloud.api

import com.zalvovik.data.cloud.api.model.AccessTokenDto
import com.zalvovik.data.cloud.api.model.AddressDto
import com.zalvovik.data.cloud.api.model.AddressesOrderData
import com.zalvovik.data.cloud.api.model.AssignmentItem
import com.zalvovik.data.cloud.api.model.BasketData
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.data.cloud.api.model.CategoryNode
import com.zalvovik.data.cloud.api.model.CountryDto
import com.zalvovik.data.cloud.api.model.CreateAddressBody
import com.zalvovik.data.cloud.api.model.CreateBasketBody
import com.zalvovik.data.cloud.api.model.CreateBasketResponse
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.data.cloud.api.model.CreateOrderData
import com.zalvovik.data.cloud.api.model.CreateReservationBody
import com.zalvovik.data.cloud.api.model.CurrencyDto
import com.zalvovik.data.cloud.api.model.EmailSubscriptionDto
import com.zalvovik.data.cloud.api.model.ExperimentRegisterBody
import com.zalvovik.data.cloud.api.model.FilterPropertiesResponse
import com.zalvovik.data.cloud.api.model.FuserEnvelope
import com.zalvovik.data.cloud.api.model.Id
import com.zalvovik.data.cloud.api.model.OrdersData
import com.zalvovik.data.cloud.api.model.Product
import com.zalvovik.data.cloud.api.model.PromocodeData
import com.zalvovik.data.cloud.api.model.ReceiptDto
import com.zalvovik.data.cloud.api.model.RefreshTokenRequest
import com.zalvovik.data.cloud.api.model.ReservationDto
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.ResponseEnvelopeWithPaginator
import com.zalvovik.data.cloud.api.model.ScrolledProductsPayload
import com.zalvovik.data.cloud.api.model.SearchTagDto
import com.zalvovik.data.cloud.api.model.SuggestionEnvelope
import com.zalvovik.data.cloud.api.model.UpdateEmailSubscrirtionBody
import com.zalvovik.data.cloud.api.model.UploadFileResponse
import com.zalvovik.data.cloud.api.model.UserEnvelope
import com.zalvovik.data.cloud.api.model.UserProperties
import com.zalvovik.data.cloud.api.model.VoucherDataEnvelope
import com.zalvovik.data.cloud.api.model.VoucherDto
import com.zalvovik.data.cloud.api.model.payment.KlarnaOrderIdBody
import com.zalvovik.data.cloud.api.model.wishlist.WishlistBody
import com.zalvovik.data.cloud.api.model.wishlist.WishlistEnvelope
import com.zalvovik.data.cloud.api.model.wishlist.WishlistIdEnvelope
import com.zalvovik.data.cloud.api.model.wishlist.WishlistItemDto
import com.zalvovik.data.cloud.event.MobileAppEventBody
import com.zalvovik.data.cloud.event.filter.GetAvailableColorsParameters
import com.zalvovik.screen.profile.restorepassword.ResetPasswordBody
import com.zalvovik.screen.personalization.PersonalizationBody
import com.zalvovik.screen.personalization.PersonalizationEnvelope
import com.zalvovik.screen.personalization.PersonalizationStoreBody
import io.reactivex.Completable
import io.reactivex.Single
import java.util.TreeMap
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The login and refreshToken calls carry the AccessTokenAuthenticator.IgnoreFailures header set to
 * true, sent as written. Login posts the credentials and the client id and secret as form fields.
 * Kotlin default arguments here, such as platform android, order all, withCanComment true, active
 * true and perPage 500, are filled in by the calling code and reach Retrofit as ordinary values.
 */
interface CloudApi {

    // Auth
    @FormUrlEncoded
    @Headers("AccessTokenAuthenticator.IgnoreFailures: true")
    @POST("v1/login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
    ): Single<AccessTokenDto>

    /**
     * Unlike the rest, this returns a Call rather than an Rx type, so the request runs only when
     * the caller executes or enqueues it, and an error status comes back as an unsuccessful
     * Response rather than an exception.
     */
    @FormUrlEncoded
    @POST("v1/user")
    fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
    ): Call<UserEnvelope>

    /**
     * Sends the refresh request as a serialized body, not as form fields, and carries the same
     * marker header as login.
     */
    @Headers("AccessTokenAuthenticator.IgnoreFailures: true")
    @POST("v1/token")
    fun refreshToken(@Body body: RefreshTokenRequest): Single<AccessTokenDto>

    /**
     * Both tokens travel in the query string of a GET. accessTokenSecret defaults to null, and
     * Retrofit then leaves that parameter out of the URL.
     */
    @GET("v1/login/{socialAlias}")
    fun socialLogin(
        @Path("socialAlias") socialAlias: String,
        @Query("accessToken") accessToken: String,
        @Query("accessTokenSecret") accessTokenSecret: String? = null,
    ): Single<AccessTokenDto>

    // Reservation
    @GET("v1/reservation")
    fun getReservations(): Single<ResponseEnvelope<List<ReservationDto>>>

    @GET("v1/reservation/{id}")
    fun getReservation(@Path("id") id: String): Single<ResponseEnvelope<ReservationDto>>

    @POST("v1/reservation")
    fun createReservation(@Body body: CreateReservationBody): Single<ResponseEnvelope<ReservationDto>>

    /**
     * Completes on a 2xx reply and errors otherwise. No response body is decoded.
     */
    @DELETE("v1/reservation/{id}")
    fun deleteReservation(@Path("id") id: String): Completable

    // Assignment
    @GET("v2/assignment")
    fun getAssignment(
        @Query("version") version: String,
        @Query("platform") platform: String = "android",
    ): Single<ResponseEnvelope<List<AssignmentItem>>>

    // Currency
    @GET("v1/currency")
    fun getCurrencies(): Single<ResponseEnvelope<List<CurrencyDto>>>

    // Fuser
    @GET("v1/fuser")
    fun getFuser(): Single<FuserEnvelope>

    /**
     * Both values go as form fields, and the Completable reports only success or failure.
     */
    @FormUrlEncoded
    @POST("v1/fuser/add-token")
    fun addFuserToken(
        @Field("token") token: String,
        @Field("deviceType") deviceType: String,
    ): Completable

    // Basket / Order
    @GET("v1/basket")
    fun getBasketOrderAll(
        @Query("order") order: String = "all",
        @Query("perPage") perPage: Int? = null,
        @Query("page") page: Int? = null,
        @Query("withCanComment") withCanComment: Boolean = true,
    ): Single<ResponseEnvelopeWithPaginator<List<OrdersData>>>

    /**
     * Fetches one basket by id and sends the same withCanComment flag as getBasketOrderAll,
     * written as true or false.
     */
    @GET("v1/basket/{basket}")
    fun getSingleOrder(
        @Path("basket") basket: String,
        @Query("withCanComment") withCanComment: Boolean = true,
    ): Single<ResponseEnvelope<OrdersData>>

    /**
     * A null stripeToken is left out of the form body entirely rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("v1/order/{orderId}/pay")
    fun payOrder(
        @Path("orderId") orderId: String,
        @Field("stripeToken") stripeToken: String?,
    ): Completable

    /**
     * Cancel and delivered are issued as GET requests on the basket path, and neither reads a
     * body.
     */
    @GET("v1/basket/{basket}/cancel")
    fun cancelBasket(@Path("basket") basket: String): Completable

    @GET("v1/basket/{basket}/delivered")
    fun markBasketDelivered(@Path("basket") basket: String): Completable

    /**
     * Shares the v1/basket path with getBasketOrderAll but sends perPage and type instead, and
     * decodes a plain envelope without a paginator.
     */
    @GET("v1/basket")
    fun getBaskets(
        @Query("perPage") perPage: Int,
        @Query("type") type: String,
    ): Single<ResponseEnvelope<List<BasketData>>>

    /**
     * Returns CreateBasketResponse directly, not wrapped in a ResponseEnvelope like most calls
     * here.
     */
    @POST("v1/basket")
    fun createBasket(@Body body: CreateBasketBody): Single<CreateBasketResponse>

    /**
     * All three query options default to null and are then omitted, so a plain call sends only the
     * body.
     */
    @POST("v1/order")
    fun createOrder(
        @Body body: CreateOrderBody,
        @Query("from") from: String? = null,
        @Query("paypal") paypal: Boolean? = null,
        @Query("type") type: String? = null,
    ): Single<ResponseEnvelope<CreateOrderData>>

    /**
     * Sets the quantity through a form-encoded PUT and decodes the returned BasketData from the
     * envelope.
     */
    @FormUrlEncoded
    @PUT("v1/basket/{basket}")
    fun updateBasketQuantity(
        @Path("basket") basket: String,
        @Field("quantity") quantity: Int,
    ): Single<ResponseEnvelope<BasketData>>

    @DELETE("v1/basket/{basket}")
    fun deleteBasket(@Path("basket") basket: String): Completable

    /**
     * All ids go in one basketIds query value, so joining several ids into that string is left to
     * the caller.
     */
    @DELETE("v1/basket")
    fun deleteBaskets(@Query("basketIds") basketIds: String): Completable

    // Address
    @GET("v1/user/address")
    fun getAddresses(): Single<ResponseEnvelope<List<AddressDto>>>

    /**
     * Create and update share CreateAddressBody. Create decodes an AddressDto from the reply,
     * while update only reports success.
     */
    @POST("v1/user/address")
    fun createAddress(@Body body: CreateAddressBody): Single<ResponseEnvelope<AddressDto>>

    @PUT("v1/user/address/{id}")
    fun updateAddress(
        @Path("id") id: String,
        @Body body: CreateAddressBody,
    ): Completable

    @DELETE("v1/user/address/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: String): Completable

    /**
     * Reads from an order-side path, separate from the user address path that getAddresses uses.
     */
    @GET("v1/order/addresses")
    fun getOrderAddresses(): Single<ResponseEnvelope<List<AddressesOrderData>>>

    // Product
    @GET("v4/products/{productId}")
    fun getProduct(
        @Path("productId") productId: String,
        @Query("listingId") listingId: String?,
        @Query("bucketId") bucketId: String?,
    ): Single<ResponseEnvelope<Product>>

    /**
     * Looks up a product by EAN within one merchant, and the envelope holds only an Id, not a
     * Product.
     */
    @GET("v4/products/get-by-ean/{productEan}")
    fun getProductIdByEan(
        @Path("productEan") productEan: String,
        @Query("merchant_id") merchantId: String,
    ): Single<ResponseEnvelope<Id>>

    // Wishlist
    @GET("v1/wishlist/check/{productId}")
    fun checkWishlist(
        @Path("productId") productId: String,
        @Query("byPoints") byPoints: Boolean,
    ): Single<WishlistIdEnvelope>

    /**
     * byPoints is a query flag on the check, add and list calls alike. Add decodes a
     * WishlistItemDto directly, not inside a ResponseEnvelope.
     */
    @POST("v1/wishlist")
    fun addToWishlist(
        @Body body: WishlistBody,
        @Query("byPoints") byPoints: Boolean,
    ): Single<WishlistItemDto>

    /**
     * Decodes a WishlistItemDto from the reply rather than completing with no result.
     */
    @DELETE("v1/wishlist/{wishlistItemId}")
    fun deleteWishlistItem(@Path("wishlistItemId") wishlistItemId: String): Single<WishlistItemDto>

    /**
     * page and perPage are both required here, unlike the nullable paging of getBasketOrderAll.
     */
    @GET("v2/wishlist")
    fun getWishlist(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("byPoints") byPoints: Boolean,
    ): Single<WishlistEnvelope>

    @GET("v1/wishlist/count")
    fun getWishlistCount(): Single<ResponseEnvelope<Int>>

    // User
    @GET("v1/user/current")
    fun getCurrentUser(): Single<UserEnvelope>

    @GET("v1/user/personalization")
    fun getPersonalization(): Single<PersonalizationEnvelope>

    /**
     * Posts to the same path as updatePersonalization with a different body type. This one ignores
     * the reply, while updatePersonalization decodes a PersonalizationEnvelope.
     */
    @POST("v1/user/personalization")
    fun savePersonalization(@Body body: PersonalizationStoreBody): Completable

    @POST("v1/user/personalization")
    fun updatePersonalization(@Body body: PersonalizationBody): Single<PersonalizationEnvelope>

    /**
     * Wrapped in Response, so the Single succeeds even on an error status, the caller has to check
     * the code, and the body is typed only as Any.
     */
    @POST("v1/user/reset")
    fun resetPassword(@Body body: ResetPasswordBody): Single<Response<Any>>

    /**
     * Both filters are nullable, and a null one is dropped from the query.
     */
    @GET("v1/user-doi")
    fun getEmailSubscriptions(
        @Query("fuserId") fuserId: String?,
        @Query("email") email: String?,
    ): Single<ResponseEnvelope<List<EmailSubscriptionDto>>>

    @POST("v1/user-doi")
    fun updateEmailSubscription(@Body body: UpdateEmailSubscrirtionBody): Completable

    // Category
    @GET("v2/categories")
    fun getCategoriesV2(@Query("showInMenu") showInMenu: Int? = null): Single<ResponseEnvelope<List<Category>>>

    /**
     * Returns CategoryNode items, where getCategoriesV2 returns a Category list and leaves out its
     * showInMenu filter when it is null.
     */
    @GET("v1/categories/tree")
    fun getCategoriesTree(): Single<ResponseEnvelope<List<CategoryNode>>>

    /**
     * The Kotlin parameter is named categoryId, but it fills the {category} placeholder.
     */
    @GET("v1/categories/{category}")
    fun getCategory(@Path("category") categoryId: String): Single<ResponseEnvelope<Category>>

    // Country
    @GET("v1/country")
    fun getCountries(
        @Query("search") query: String,
        @Query("active") active: Boolean = true,
        @Query("perPage") perPage: Int = 500,
    ): Single<ResponseEnvelope<List<CountryDto>>>

    // Payment
    @POST("/api/v1/order/pay-by-points")
    fun payByPoints(@Body body: CreateOrderBody): Completable

    /**
     * Like payByPoints, this path starts with a slash, so Retrofit resolves it from the host root
     * and ignores any path segments of the base URL.
     */
    @POST("/api/v1/order/pay-by-points")
    fun payWithKlarna(@Body body: KlarnaOrderIdBody): Completable

    // Promo
    @GET("v1/promocode/personal")
    fun getPersonalVoucher(): Single<ResponseEnvelope<VoucherDto>>

    /**
     * Reads a list of VoucherDataEnvelope from a v2 path, unlike the single VoucherDto of
     * getPersonalVoucher.
     */
    @GET("v2/promocode/vouchers")
    fun getVouchers(): Single<ResponseEnvelope<List<VoucherDataEnvelope>>>

    /**
     * Applying and deleting a promocode both decode PromocodeData, so either call yields the same
     * result type.
     */
    @FormUrlEncoded
    @POST("v1/basket/promocode")
    fun applyPromocode(@Field("promocode") promocode: String): Single<ResponseEnvelope<PromocodeData>>

    @DELETE("v1/basket/promocode")
    fun deletePromocode(): Single<ResponseEnvelope<PromocodeData>>

    // Recommendations
    @GET("v1/products/feeds/recommendations")
    fun getRecommendations(): Single<ResponseEnvelope<List<SearchTagDto>>>

    // Other
    @Multipart
    @POST("v1/storage")
    fun uploadFile(@Part file: MultipartBody.Part): Single<UploadFileResponse>

    @GET("v1/statistic/user")
    fun getUserStatistics(): Single<ResponseEnvelope<UserProperties>>

    @GET
    fun fetchUrl(@Url url: String): Single<String>

    @GET("v1/basket/instore-receipt/{transactionId}")
    fun getInstoreReceipt(@Path("transactionId") transactionId: String): Single<ResponseEnvelope<ReceiptDto>>

    /**
     * The map is typed as a TreeMap, so its keys iterate in sorted String order whatever order the
     * reply used.
     */
    @POST("v1/experiment/register")
    fun registerExperiment(@Body body: ExperimentRegisterBody): Single<ResponseEnvelope<TreeMap<String, String>>>

    @POST("v1/notification")
    fun postNotification(@Body body: MobileAppEventBody): Completable

    @POST("v2/statistic/lazy/product")
    fun sendScrolledProducts(@Body body: ScrolledProductsPayload): Completable

    /**
     * q is always sent, while a null lang is left out of the query.
     */
    @GET("v2/suggest")
    fun suggest(
        @Query("q") query: String,
        @Query("lang") lang: String?,
    ): Single<SuggestionEnvelope>

    /**
     * Decodes FilterPropertiesResponse directly, not inside a ResponseEnvelope.
     */
    @POST("v1/products/properties/filter")
    fun filterProperties(@Body body: GetAvailableColorsParameters): Single<FilterPropertiesResponse>
}
