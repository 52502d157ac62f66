package stub.backend

import com.google.gson.GsonBuilder
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.CommentApi
import com.zalvovik.data.cloud.api.FeedApi
import com.zalvovik.data.cloud.event.filter.FeedGenderBody
import com.zalvovik.data.cloud.api.LoyaltyApi
import com.zalvovik.data.cloud.api.MerchantApi
import com.zalvovik.data.cloud.api.WheelApi
import com.zalvovik.data.cloud.api.adapter.DateTimeDeserializer
import com.zalvovik.data.cloud.api.model.AddCommentParameters
import com.zalvovik.data.cloud.api.model.CreateAddressBody
import com.zalvovik.data.cloud.api.model.CreateBasketBody
import com.zalvovik.data.cloud.api.model.CreateOrderBody
import com.zalvovik.data.cloud.api.model.CreateReservationBody
import com.zalvovik.data.cloud.api.model.FeedPaginationPayload
import com.zalvovik.data.cloud.api.model.FeedPostPayload
import com.zalvovik.data.cloud.api.model.RefreshTokenRequest
import com.zalvovik.data.cloud.api.model.wishlist.WishlistBody
import com.zalvovik.data.cloud.event.filter.GetAvailableColorsParameters
import com.zalvovik.screen.personalization.PersonalizationBody
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Drives the backend stand-in through the app's own Retrofit interfaces, one flow per area. Robolectric, because
 * Retrofit picks its Android platform when it finds android.os classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendServerTest {

    private val server = BackendServer(0)
    private var token: String? = null
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeDeserializer()).create()))
        .build()
    private val cloud = retrofit.create(CloudApi::class.java)

    @After
    fun stop() = server.stop().also { BackendServer.paymentsSucceed = false }

    private fun anonymous() {
        token = cloud.refreshToken(RefreshTokenRequest("client_credentials", "id", "secret", "*")).blockingGet().accessToken
    }

    private fun signIn(email: String = "demo@shop.example", password: String = "secret123") =
        cloud.login(email, password, "password", "id", "secret").blockingGet().also { token = it.accessToken }

    private fun code(call: () -> Any?): Int = try { call(); 200 } catch (e: HttpException) { e.code() }

    private fun add(variant: String, byPoints: Boolean = false) =
        cloud.createBasket(CreateBasketBody(variant, "1", null, null, byPoints)).blockingGet().data

    /** Orders the variant, pays by card and returns the ordered basket's id. */
    private fun buy(variant: String): String {
        val basket = add(variant)
        BackendServer.paymentsSucceed = true
        cloud.payOrder(cloud.createOrder(CreateOrderBody()).blockingGet().data.id, "tok_visa").blockingAwait()
        return basket.id
    }

    @Test
    fun catalogListsFiltersSearchesAndPages() {
        anonymous()
        val feed = retrofit.create(FeedApi::class.java)
        assertEquals(listOf("dresses", "shoes"), cloud.getCategoriesTree().blockingGet().data[0].children.map { it.id })
        val dresses = feed.postFeeds(FeedPostPayload(20, 1, "dress", "p2", null, "")).blockingGet()
        assertEquals(listOf("p1"), dresses.items.map { it.id })
        val bestWomen = feed.getFeeds(FeedPaginationPayload(true, false, false, categoryId = "women")).blockingGet()
        assertEquals(listOf("p1", "p3"), bestWomen.items.map { it.id })
        assertEquals(listOf("p1", "p2"), feed.getFeedsByGender(FeedGenderBody(q = listOf("m1"))).blockingGet().items.map { it.id })
        val page = feed.postFeeds(FeedPostPayload(2, 3, "", "", null, "")).blockingGet()
        assertEquals(listOf("p5"), page.items.map { it.id })
        assertEquals(3, page.paginator.totalPages)
        assertEquals("category", cloud.suggest("dress", "en").blockingGet().items!![0].type)
        val cheapColors = cloud.filterProperties(GetAvailableColorsParameters(toPrice = 60.toBigDecimal(),
            categories = listOf("women"), propertyName = "color")).blockingGet().data
        assertEquals(mapOf("red" to 1, "blue" to 2, "white" to 1), cheapColors.associate { it.id to it.productCount })
        val product = cloud.getProduct("p1", "l", "b").blockingGet().data
        assertEquals(4, product.variants.size)
        assertEquals("p3", cloud.getProductIdByEan("4006381333955", "m3").blockingGet().data.id)
        assertEquals(404, code { cloud.getProduct("nope", "l", "b").blockingGet() })
    }

    @Test
    fun cartIsChangedByItsCallsAndBecomesAnOrder() {
        anonymous()
        add("p1-red-s")
        val dress = add("p1-red-s")
        assertEquals(2, dress.quantity)
        val knife = add("p4-black")
        assertEquals(3, cloud.updateBasketQuantity(dress.id, 3).blockingGet().data.quantity)
        cloud.deleteBasket(knife.id).blockingAwait()
        assertEquals(listOf(dress.id), cloud.getBaskets(20, "online").blockingGet().data.map { it.id })
        assertEquals(404, code { cloud.applyPromocode("NOPE").blockingGet() })
        cloud.applyPromocode("WELCOME10").blockingGet()
        assertEquals(26.99, cloud.getBaskets(20, "online").blockingGet().data[0].price, 0.001)

        val order = cloud.createOrder(CreateOrderBody(email = "a@b.example", shipTo = "10117 Germany, Berlin")).blockingGet().data
        assertEquals(80.97, order.amountPaid, 0.001)
        assertTrue(cloud.getBaskets(20, "online").blockingGet().data.isEmpty())
        assertEquals(422, code { cloud.createOrder(CreateOrderBody()).blockingGet() })
        assertEquals(402, code { cloud.payOrder(order.id, "declined").blockingAwait() })
        BackendServer.paymentsSucceed = true
        cloud.payOrder(order.id, "tok_visa").blockingAwait()
        assertEquals(422, code { cloud.payOrder(order.id, "tok_visa").blockingAwait() })
        val ordered = cloud.getBasketOrderAll().blockingGet()
        assertEquals("paid", ordered.data.single().status.slug)
        assertEquals(1, ordered.paginator.totalCount)
        assertEquals(422, code { cloud.applyPromocode("WELCOME10").blockingGet() })
    }

    @Test
    fun signUpAndSignInMakeAUserAndATokenThatLaterCallsCarry() {
        assertEquals(401, code { cloud.getCurrentUser().blockingGet() })
        anonymous()
        assertEquals(403, code { cloud.getCurrentUser().blockingGet() })
        val created = cloud.register("new@shop.example", "pass1234", "pass1234", "Nia", "New").execute()
        assertEquals("new@shop.example", created.body()!!.user.email)
        val again = cloud.register("new@shop.example", "pass1234", "pass1234", "Nia", "New").execute()
        assertEquals(422, again.code())
        assertTrue(again.errorBody()!!.string().contains("already been taken"))

        assertEquals(401, code { signIn("new@shop.example", "wrong") })
        assertTrue(signIn("new@shop.example", "pass1234").isUserJustCreated)
        assertEquals("Nia", cloud.getCurrentUser().blockingGet().user.firstName)
        val old = token
        val refreshed = cloud.refreshToken(RefreshTokenRequest("refresh_token", "id", "secret", "*", signIn().refreshToken))
            .blockingGet()
        assertFalse(refreshed.isUserJustCreated)
        token = refreshed.accessToken
        assertEquals("demo@shop.example", cloud.getCurrentUser().blockingGet().user.email)
        token = old
        assertEquals("new@shop.example", cloud.getCurrentUser().blockingGet().user.email)

        repeat(5) { assertEquals(401, code { signIn(password = "wrong") }) }
        assertEquals(429, code { signIn() })
    }

    @Test
    fun pointsMoveWithOpeningOrdersAndPayingByPoints() {
        signIn()
        val loyalty = retrofit.create(LoyaltyApi::class.java)
        fun balance() = loyalty.getLoyaltyBonuses().blockingGet().data.balance
        assertEquals(5000, balance())
        loyalty.openApp().blockingGet()
        loyalty.openApp().blockingGet()
        assertEquals(5010, balance())
        buy("p2-black-m")
        assertEquals(5103, balance())
        val fuser = cloud.getFuser().blockingGet().fuser.id
        assertEquals("order", loyalty.getBonusHistory(fuser, "completed").blockingGet().data.items[0].operation)

        add("p5-white", byPoints = true)
        cloud.payByPoints(CreateOrderBody()).blockingAwait()
        assertEquals(3603, balance())
        add("p2-black-m", byPoints = true)
        assertEquals(422, code { cloud.payByPoints(CreateOrderBody()).blockingAwait() })

        val body = PersonalizationBody(listOf("women"), "female", "de", "EUR", "m1")
        assertEquals("Germany", cloud.updatePersonalization(body).blockingGet().data!!.country!!.name)
        assertEquals("m1", cloud.getPersonalization().blockingGet().data!!.offlineStore!!.id)
        val address = CreateAddressBody("de", null, null, "Berlin", "d@shop.example", "10117", "Main St", "1", null,
            phoneCode = "de", firstName = "Dana", lastName = "Demo")
        assertTrue(cloud.createAddress(address).blockingGet().data.default)
        assertEquals(422, code { cloud.createAddress(address.copy(countryId = "xx")).blockingGet() })
        assertEquals(1, cloud.getAddresses().blockingGet().data.size)
    }

    @Test
    fun storesListAndReserve() {
        anonymous()
        val merchants = retrofit.create(MerchantApi::class.java)
        assertEquals(listOf("m1", "m2"), merchants.getOfflineStores().blockingGet().data.map { it.id })
        assertEquals(2, merchants.getMerchant("m1").blockingGet().data.publishedProducts)
        assertEquals(404, code { merchants.getMerchant("zz").blockingGet() })
        val top = merchants.getTopMerchants(2, 2).blockingGet()
        assertEquals(listOf("m3"), top.data.map { it.id })
        assertEquals(2, top.paginator!!.totalPages)

        val reservation = cloud.createReservation(CreateReservationBody("p4-black", 2)).blockingGet().data
        assertEquals("m2", reservation.merchant.id)
        assertEquals(48.0, reservation.priceLocal.value, 0.001)
        assertEquals(1, cloud.getReservations().blockingGet().data.size)
        cloud.deleteReservation(reservation.id).blockingAwait()
        assertEquals(404, code { cloud.getReservation(reservation.id).blockingGet() })
        assertEquals(422, code { cloud.createReservation(CreateReservationBody("p3-blue-38", 1)).blockingGet() })
    }

    @Test
    fun reviewIsStoredAndListedAfterADeliveredPurchase() {
        signIn()
        val comments = retrofit.create(CommentApi::class.java)
        val basket = buy("p3-blue-38")
        assertFalse(comments.canComment("p3").blockingGet().data.canComment)
        cloud.markBasketDelivered(basket).blockingAwait()
        assertTrue(comments.canComment("p3").blockingGet().data.canComment)
        val review = AddCommentParameters(basket, "p3", "product", "Light and fast", emptyList(), 4, null, false, null, null)
        comments.addComment(review).blockingAwait()
        val listed = comments.getComments("p3", 1).blockingGet().data.single()
        assertEquals("Dana", listed.user.firstName)
        assertEquals(4f, cloud.getProduct("p3", "l", "b").blockingGet().data.rating)
        assertFalse(comments.canComment("p3").blockingGet().data.canComment)
        assertEquals(422, code { comments.addComment(review).blockingAwait() })
    }

    @Test
    fun wishlistAddsChecksPagesAndRemoves() {
        anonymous()
        val item = cloud.addToWishlist(WishlistBody("p1", "product", null), false).blockingGet()
        assertEquals(item.id, cloud.checkWishlist("p1", false).blockingGet().data!!.id)
        assertEquals(1, cloud.getWishlistCount().blockingGet().data)
        assertEquals("Summer dress", cloud.getWishlist(1, 20, false).blockingGet().items.single().product.title)
        cloud.deleteWishlistItem(item.id).blockingGet()
        assertNull(cloud.checkWishlist("p1", false).blockingGet().data)
        assertEquals(404, code { cloud.deleteWishlistItem(item.id).blockingGet() })
        assertEquals(404, code { cloud.addToWishlist(WishlistBody("nope", "product", null), false).blockingGet() })
    }

    @Test
    fun wheelRollsOnceAndItsPrizeLowersTheListingPrices() {
        anonymous()
        val wheel = retrofit.create(WheelApi::class.java)
        assertEquals(404, code { wheel.getActiveWheel().blockingGet() })
        assertEquals(422, code { wheel.rollWheel().blockingGet().also { wheel.rollWheel().blockingGet() } })
        val rolled = wheel.getActiveWheel().blockingGet().data
        assertEquals("rolling", rolled.state)
        assertTrue(wheel.getWheelPrizes().blockingGet().data.any { it.id == rolled.prizeWon!!.id })
        assertEquals(rolled.prizeWon!!.capacity, rolled.discout)
        assertEquals("listing", wheel.listWheelGames().blockingGet().data.state)
        val dress = wheel.getFeeds().blockingGet().data.first { it.id == "p1" }
        assertEquals(29.99 * (100 - rolled.discout) / 100, dress.localPrice!!.value, 0.001)
        assertEquals(29.99 * (100 - rolled.discout) / 100, add("p1-red-s").price, 0.01)
    }
}
