/*
 * Screen that lists the user's notifications and opens a destination when one is tapped. Once the
 * view is bound it injects its dependencies, sets up the toolbar and the list, and subscribes to
 * the repository's notification stream on the io scheduler. Results are observed on the main
 * thread. Each emission is sorted newest first and handed to the adapter, while an empty list or
 * an error shows the empty view. A tap is routed by the item's type code to a navigator call, and
 * some routes also depend on whether a user or auth token is stored. The subscription is kept in
 * the base controller's disposables.
 */
package com.zalvovik.screen.notifications

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.analytics.event.ScreenRoutes
import com.zalvovik.data.cloud.url.ApiUrlBuilder
import com.zalvovik.data.a.m.GenderMapper
import com.zalvovik.domain.isPriorityCountry
import com.zalvovik.domain.model.NotificationModel
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.impl.NotificationRepository
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ScreenUtils
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.utils.TextValidator
import com.zalvovik.utils.decoration.DividerItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class NotificationsController : BaseController() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userPreferences: SessionStore

    @Inject
    lateinit var userRepository: AuthRepository

    @Inject
    lateinit var notificationsRepository: NotificationRepository

    @BindView(R.id.rvNotifications)
    lateinit var rvNotifications: RecyclerView
    @BindView(R.id.emptyView)
    lateinit var emptyView: View
    @BindView(R.id.toolbar_notifications)
    lateinit var toolbar: Toolbar

    /**
     * The adapter is created once with the controller, not per view, so every call of
     * setupRecyclerView attaches this same instance together with the items it already holds.
     */
    private val adapter: NotificationsAdapter = NotificationsAdapter()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(
                R.layout.controller_notifications, container,
                false
        )
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Injection must come first, because the repository subscription and the click routes
        // below use the @Inject fields.
        controllerComponent.bind(this)
        setupToolbar()
        setupRecyclerView(view)
        disposables.add(
                notificationsRepository.observeNotifications()
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                                AndroidSchedulers
                                        .mainThread()
                        )
                        .subscribe({
                            // An empty emission and an error both show the empty state. Under
                            // RxJava an error also ends the stream, so no later updates arrive.
                            if (it.isEmpty()) showEmptyState()
                            else displayNotifications(it)
                        }, { showEmptyState() })
        )
    }

    private fun displayNotifications(list: List<NotificationModel>) {
        // The list is sorted before diffing, so adapter positions follow newest-first order.
        adapter.updateItems(list.sortedWith(NotificationDateComparator()))
        emptyView.visibility = View.GONE
        rvNotifications.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        emptyView.visibility = View.VISIBLE
        rvNotifications.visibility = View.GONE
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { router.handleBack() }
    }

    private fun setupRecyclerView(view: View) {
        // The list uses vertical dividers between rows and a non-reversed vertical layout.
        rvNotifications.addItemDecoration(DividerItemDecoration(view.context))
        rvNotifications.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvNotifications.adapter = adapter
        adapter.setOnNotificationClickListener(object : NotificationsAdapter.OnNotificationClickListener {
            override fun onNotificationClick(item: NotificationModel) {
                // The notification type code selects the screen to open
                when (item.type) {
                    1 -> {
                        // A missing objectId becomes an empty order id, and a missing dialog flag
                        // means no dialog.
                        navigator.goToOrderDetails(
                                orderId = item.objectId ?: "",
                                showDialog = item.showConfirmDeliveryDialog ?: false, isOffline = null
                        )
                    }
                    2 -> {
                        navigator.goToProduct(OpenProductParameters(productId = item.objectId
                                ?: "", impressionSource = ProductSource.Notifications, sourceCategoryTitle = null, productPosition = null, listingId = null, bucketId = null))
                    }
                    3 -> {
                        // The listing opens with the item's objectId as its category, an empty
                        // title and a filter built from the item.
                        navigator.goToListing(categoryId = item.objectId, title = "", filter = item.toPushModel())
                    }
                    4 -> navigator.goToCart(true)
                    8 -> navigator.goToMyOrders()
                    9 -> {
                        navigator.goToMain()
                    }
                    10 -> {
                        // A stored user goes to the main screen, and no stored user goes to the
                        // loyalty profile.
                        if (userPreferences.user != null) {
                            navigator.goToMain()
                        } else {
                            navigator.goToLoyaltyProfile()
                        }
                    }
                    11 -> {
                        // A stored user opens the loyalty profile, and otherwise login opens with
                        // the deeplink route.
                        if (userPreferences.user != null) {
                            navigator.goToLoyaltyProfile()
                        } else {
                            navigator.goToLogin(ScreenRoutes.deeplink)
                        }
                    }
                    12 -> {
                        // Without a stored user this opens the points info page instead of the
                        // loyalty profile.
                        if (userPreferences.user != null) {
                            navigator.goToLoyaltyProfile()
                        } else {
                            navigator.openPointsInfo()
                        }
                    }
                    13 -> {
                        navigator.goToLoyaltyProfile()
                    }
                    14 -> {
                        // Both objectId, used as the promo code, and secondObjectId must be
                        // present, or nothing opens. A missing name or age flag falls back to an
                        // empty string or false.
                        val promoCode = item.objectId ?: return
                        item.secondObjectId?.let { navigator.goToAddReview(promoCode, it, item.is18Plus ?: false, userPreferences.user?.firstName ?: "", userPreferences.user?.lastName ?: "") }
                    }
                    15 -> {
                        // Support opens only when the item has a section id and an auth token is
                        // stored. With no token the handler only logs a message.
                        item.supportPublicSectionId?.let {
                            val fuserToken= userPreferences.authToken
                            if (fuserToken!=null){
                                navigator.goToSupport(fuserToken, it, orderId = "")
                            } else {
                                ScreenUtils.logMessage("fuser is empty")
                            }
                        }
                    }
                    16 ->{
                        // The custom URL is passed together with parameters built from the stored
                        // session.
                        navigator.navigateToOfflinePage(item.customUrl, ScreenUtils.buildUserParams(userPreferences))
                    }
                    17 -> {
                        item.customUrl
                                ?.let {
                                    // The query gets the currency key, the default locale's
                                    // language (for example "en"), the auth token or an empty
                                    // string, and the mapped gender key. A null customUrl opens
                                    // nothing.
                                    val pageUrl = ApiUrlBuilder.create(it)
                                            .withParam("Currency", userPreferences.currency.key)
                                            .withParam("language", Locale.getDefault().language)
                                            .withParam("fuser", userPreferences.authToken?:"")
                                            .withParam("gender", GenderMapper.toKey(userPreferences.personalizationGender))
                                            .build()

                                    navigator.navigateToWebView(url = pageUrl, needToProceed = true)
                                }
                    }
                    18 -> {
                        navigator.closeScreen()
                    }
                    19 -> {
                        // Outside priority countries this type does nothing. Inside them a
                        // logged-in user gets the QR code and anyone else gets sign-up.
                        if (isPriorityCountry(userPreferences.country.name)) {
                            if (userRepository.isLoggedIn()) {
                                navigator.goToQrCode()
                            } else {
                                navigator.goToSignUp(null, screenType = "")
                            }
                        }
                    }
                    20 -> {
                        // Reservation details open only when reserveId has text. The elvis return
                        // covers the null case for the compiler.
                        if (TextValidator.hasText(item.reserveId)){
                            navigator.goToReservationDetails(item.reserveId ?: return)
                        }
                    }
                    else -> return
                }
            }

        })
    }

    /**
     * The comparator compares b before a, which gives descending sentTime, and a missing time
     * counts as 0 so it sorts last. For example, a at 1000 ms and b at 2000 ms gives
     * compareValues(2000, 1000) > 0, so b, the newer item, comes first.
     */
    class NotificationDateComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T) = compareValues((b as NotificationModel).sentTime?.millis
                ?: 0L, (a as NotificationModel).sentTime?.millis
                ?: 0L)
    }
}
