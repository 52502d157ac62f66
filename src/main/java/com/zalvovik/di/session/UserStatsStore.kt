/*
 * Keeps a running snapshot of user properties and pushes it to analytics, tag tracking and
 * preferences. sendInitialState starts an Elm-style program with a seed state and four reactive
 * sources. Each source emits a message, update folds it into a new state and returns commands, and
 * call runs those commands and answers with Idle or a new message. Every change rebuilds the same
 * command batch from the whole state, so each sink gets the full property set rather than a diff.
 * Statistics come back through a loop: EmptyCmd calls the API, and its result returns as
 * UserStatisticsMsg.
 */
package com.zalvovik.di.session

import android.content.Context
import android.support.v4.app.NotificationManagerCompat
import com.amplitude.api.Amplitude
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.data.cache.entity.UserBonusesData
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.repository.AuthRepository
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.Component
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.utils.putIfNotNull
import com.zalvovik.utils.reactive.IsSomePredicate
import com.zalvovik.utils.reactive.SomeUnwrapperB
import com.zalvovik.utils.reactive.SomeValueExtractor
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The constructor dependencies are held for the life of the store. programBuilder is used only to
 * build program and is not kept as a field.
 */
class UserStatsStore(
    private val apiService: CloudApi,
    private val userPrefs: SessionStore,
    private val context: Context,
    private val tagsAnalytics: UserTagsTracker,
    private val userRepository: AuthRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    programBuilder: ProgramBuilder,
    private val appPrefs: AppPreferences,
    private val analytics: AnalyticsTracker,
    private val permissionsRepository: MapRepository
) : Component<UserPropertiesState> {

    /**
     * Built with this store as the component, so the program routes messages to update and
     * commands to call. Its output is placed on RxJava's single-thread scheduler.
     */
    private val program = programBuilder
        .outputScheduler(Schedulers.single())
        .build(this)

    /**
     * Seeds the state from the stored credentials and the current system notification setting,
     * then attaches the subscriptions.
     */
    fun sendInitialState() {
        // The notification flag is read only here, as "on" or "off". No branch of update changes
        // it, so a later toggle is not reflected until the program is started again.
        program.start(
            UserPropertiesState(
                authenticationState = userPrefs.getAuthCredentials(),
                notifications = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "on" else "off"
            ),
            buildSubscriptions()
        )
    }

    /**
     * Each enqueued stream feeds one message type into update. The bonuses stream keeps only
     * present values, unwraps them and casts them to UserBonusesData. The location stream skips
     * consecutive results whose granted flag is unchanged, so a granted-to-granted repeat produces
     * no message.
     */
    private fun buildSubscriptions() = EffectQueue<UserPropertiesState>()
        .enqueue(userRepository.observeAuthState().map(AuthStateMapper))
        .enqueue(userPrefs.observeUserBonuses()
            .filter(IsSomePredicate)
            .map(SomeUnwrapperB)
            .map(SomeValueExtractor)
            .cast(UserBonusesData::class.java)
            .map(PrefsMapper))
        .enqueue(userPrefs.observeHeaders().map(ExperimentsMapper))
        .enqueue(permissionsRepository
            .observePermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            .distinctUntilChanged(LocationChangedFilter)
            .map(LocationMapper))

    /**
     * Every branch except Init and unknown messages recomputes the full command batch from the new
     * state. Idle replies from call fall through to the last branch and change nothing.
     */
    override fun update(msg: Message, state: UserPropertiesState): Pair<UserPropertiesState, Command> {
        return when (msg) {
            is Init -> {
                // A session that is already logged in at start triggers a statistics fetch through
                // EmptyCmd. Otherwise nothing runs until a source emits.
                when (state.authenticationState.isLoggedIn) {
                    true -> state to Batch(EmptyCmd)
                    else -> state to NoCommand
                }
            }

            is AuthenticationStateUpdatedMsg -> {
                // accountCreated is true only for the UserSession.LoggedIn subtype. totalSessions
                // and firstVersion are read again from preferences on every auth change.
                val updatedState = state.copy(
                    authenticationState = msg.authenticationState,
                    accountCreated = msg.authenticationState is UserSession.LoggedIn,
                    totalSessions = userPrefs.getOnboardingStep(),
                    firstVersion = userPrefs.getFirstVersion()
                )
                val cmd = buildCommands(updatedState)
                // Statistics are fetched only when the new session is logged in and differs from
                // the previous one. An identical repeat emission yields an empty Batch, so the API
                // is not called again.
                val userStatCmd = when {
                    msg.authenticationState.isLoggedIn
                            && msg.authenticationState != state.authenticationState -> Batch(EmptyCmd)
                    else -> Batch()
                }
                // The fetch command is merged into the property batch, so both run from one
                // update.
                updatedState to cmd.merge(userStatCmd)

            }

            is UserBonusesUpdatedMsg -> {
                val bonuses = msg.userBonusesData
                // Paid points are derived: with 500 points earned and a balance of 120,
                // totalPointsPaid is 380.
                val updatedState = state.copy(
                    totalPointsEarned = bonuses.totalPointsGot,
                    totalPoints = bonuses.balance,
                    totalPointsPaid = bonuses.totalPointsGot - bonuses.balance
                )
                val cmd = buildCommands(updatedState)
                updatedState to cmd
            }

            is ExperimentsDataMsg -> {
                // All three fields are overwritten on each message, so a key absent from a later
                // map resets that field to null.
                val updatedState = state.copy(
                    externalPersonalization = msg.data["externalPersonalization"],
                    onboardingTestCohort = msg.data["onboardingTest3"],
                    buyNowTestVariant = msg.data["buyNowTest"]
                )
                updatedState to buildCommands(updatedState)
            }

            is UserStatisticsMsg -> {
                val stat = msg.properties
                // Server statistics replace the previous values field by field. A missing
                // lastPurchaseDate stays null instead of being converted.
                val updatedState = state.copy(
                    addressAdded = stat.addressAdded,
                    totalAddressesSaved = stat.totalAddressesSaved,
                    categoriesPurchased = stat.categoriesPurchased,
                    totalWishlistItems = stat.totalWishlistItems,
                    wishlistedItemCategory = stat.wishlistedItemCategory,
                    totalWishlistPrice = stat.totalWishlistPrice,
                    totalOrders = stat.totalOrders,
                    lastPurchaseDate = stat.lastPurchaseDate?.toDate(),
                    promotionsPurchased = stat.promotionsPurchased,
                    totalRevenueSpend = stat.totalRevenueSpend,
                    totalConfirmedOrders = stat.totalConfirmedOrders
                )
                updatedState to buildCommands(updatedState)

            }

            is UpdateFeedExperimentMsg -> {
                // Only feedTest changes. restoreSession dispatches this message from the stored
                // feed group.
                val updatedState = state.copy(feedTest = msg.feedAbValue)
                updatedState to buildCommands(updatedState)
            }

            is PermissionsResultMsg -> {
                // Stores the whole Permission. Its granted flag feeds both locationEnabled and the
                // tag update.
                val updatedState = state.copy(locationPermission = msg.permission)
                updatedState to buildCommands(updatedState)
            }

            else -> state to NoCommand
        }
    }

    /**
     * Builds four commands from the full state. Amplitude and Firebase get the same key set,
     * preferences get the two order counts, and tags get confirmed orders and the location flag,
     * with 0 and false used when a value is unknown.
     */
    private fun buildCommands(state: UserPropertiesState): Batch {
        return Batch(
            AmplitudeUserPropsCmd(HashMap<String, Any>().apply {
                // The Amplitude map also travels with the registered user id as the command's
                // separate userId, which call uses to identify the user.
                putIfNotNull("unregisteredUserId", state.authenticationState.fuser)

                putIfNotNull("onboardingTest2", state.onboardingTestCohort)
                putIfNotNull("externalPersonalization", state.externalPersonalization)
                putIfNotNull("registeredUserId", state.authenticationState.user?.id)
                putIfNotNull("addressAdded", state.addressAdded)
                putIfNotNull("totalAddressesSaved", state.totalAddressesSaved)
                putIfNotNull("categoriesPurchased", state.categoriesPurchased)
                putIfNotNull("totalWishlistItems", state.totalWishlistItems)
                putIfNotNull("wishlistedItemCategory", state.wishlistedItemCategory)
                putIfNotNull("totalWishlistPrice", state.totalWishlistPrice)
                putIfNotNull("totalOrders", state.totalOrders)
                putIfNotNull("accountCreated", state.accountCreated)
                putIfNotNull("lastPurchaseDate", state.lastPurchaseDate)
                putIfNotNull("promotionsPurchased", state.promotionsPurchased)
                putIfNotNull("totalRevenueSpend", state.totalRevenueSpend)
                putIfNotNull("totalConfirmedOrders", state.totalConfirmedOrders)
                putIfNotNull("totalSessions", state.totalSessions)
                putIfNotNull("notifications", state.notifications)
                putIfNotNull("firstVersion", state.firstVersion)
                putIfNotNull("totalPointsGot", state.totalPointsEarned)
                putIfNotNull("totalPoints", state.totalPoints)
                putIfNotNull("totalPointsPaid", state.totalPointsPaid)
                putIfNotNull("totalPointsPaid", state.totalPointsPaid)
                // Location is reported from the stored permission's granted flag. Before any
                // permission result arrives, the expression is null.
                putIfNotNull("locationEnabled", state.locationPermission?.granted)
                putIfNotNull("buyNowTestVar", state.buyNowTestVariant)
                putIfNotNull("feedTest", state.feedTest)
            }, state.authenticationState.user?.id),
            FirebaseUserPropsCmd(HashMap<String, Any>().apply {
                // Firebase receives the same keys as the Amplitude map. call converts each value
                // to a string before sending it.
                putIfNotNull("unregisteredUserId", state.authenticationState.fuser)

                putIfNotNull("onboardingTest2", state.onboardingTestCohort)
                putIfNotNull("externalPersonalization", state.externalPersonalization)
                putIfNotNull("registeredUserId", state.authenticationState.user?.id)
                putIfNotNull("addressAdded", state.addressAdded)
                putIfNotNull("totalAddressesSaved", state.totalAddressesSaved)
                putIfNotNull("categoriesPurchased", state.categoriesPurchased)
                putIfNotNull("totalWishlistItems", state.totalWishlistItems)
                putIfNotNull("wishlistedItemCategory", state.wishlistedItemCategory)
                putIfNotNull("totalWishlistPrice", state.totalWishlistPrice)
                putIfNotNull("totalOrders", state.totalOrders)
                putIfNotNull("accountCreated", state.accountCreated)
                putIfNotNull("lastPurchaseDate", state.lastPurchaseDate)
                putIfNotNull("promotionsPurchased", state.promotionsPurchased)
                putIfNotNull("totalRevenueSpend", state.totalRevenueSpend)
                putIfNotNull("totalConfirmedOrders", state.totalConfirmedOrders)
                putIfNotNull("totalSessions", state.totalSessions)
                putIfNotNull("notifications", state.notifications)
                putIfNotNull("firstVersion", state.firstVersion)
                putIfNotNull("totalPointsGot", state.totalPointsEarned)
                putIfNotNull("totalPoints", state.totalPoints)
                putIfNotNull("totalPointsPaid", state.totalPointsPaid)
                putIfNotNull("totalPointsPaid", state.totalPointsPaid)
                putIfNotNull("locationEnabled", state.locationPermission?.granted)
                putIfNotNull("buyNowTestVar", state.buyNowTestVariant)
                putIfNotNull("feedTest", state.feedTest)
            }),
            UpdatePrefsCmd(state.totalOrders ?: 0, state.totalConfirmedOrders ?: 0),
            UpdateTagsCmd(state.totalConfirmedOrders ?: 0, state.locationPermission?.granted ?: false)
        )
    }

    /**
     * Runs each command and answers with a message. The property, tag and preference commands run
     * on the io scheduler and end in Idle, EmptyCmd answers with fetched statistics, and any other
     * command resolves to Idle at once.
     */
    override fun call(cmd: Command): Single<Message> {
        return when (cmd) {
            is AmplitudeUserPropsCmd -> {
                Single.fromCallable {
                    // setUserId is called only when a registered id exists. With a null id, no
                    // user id call is made.
                    cmd.userId?.let {
                        Amplitude.getInstance().setUserId(it)
                    }
                    val json = JSONObject()
                    // Null values are dropped before the JSON object is built. Amplitude then
                    // receives all properties in one setUserProperties call.
                    cmd.values
                        .filterValues { it != null }
                        .forEach { prop ->
                            json.put(prop.key, prop.value)
                        }
                    Amplitude.getInstance().setUserProperties(json)

                }
                    .subscribeOn(Schedulers.io())
                    .map(ToIdleAfterEvent)
            }

            is FirebaseUserPropsCmd -> {
                Single.fromCallable {
                    // Each value is sent through toString, so a granted location flag arrives as
                    // "true" and a count of 3 arrives as "3".
                    cmd.values
                        .filterValues { it != null }
                        .forEach { prop ->
                            firebaseAnalytics.setUserProperty(prop.key, prop.value.toString())
                        }
                }
                    .subscribeOn(Schedulers.io())
                    .map(ToIdleAfterUserProps)
            }

            is UpdateTagsCmd -> {
                // Passes the confirmed order count and the location flag to the tag tracker, as
                // computed in buildCommands.
                Single.fromCallable {
                    tagsAnalytics.setConfirmedOrderCount(cmd.totalConfirmedOrders)
                    tagsAnalytics.setLocationEnabled(cmd.locationEnabled)
                }
                    .subscribeOn(Schedulers.io())
                    .map(ToIdleAfterTags)
            }

            is UpdatePrefsCmd -> {
                // Writes totalOrders to the rate-us counter and totalConfirmedOrders to the
                // onboarding step.
                Single.fromCallable {
                    userPrefs.setRateUsCount(cmd.totalOrders)
                    userPrefs.setOnboardingStep(cmd.totalConfirmedOrders)
                }
                    .subscribeOn(Schedulers.io())
                    .map(ToIdleAfterPrefs)
            }

            is EmptyCmd -> {
                // The response re-enters update as a UserStatisticsMsg, which rebuilds the state
                // and triggers a fresh property push.
                apiService.getUserStatistics()
                    .map(UserPropertiesMapper)
            }

            else -> Single.just(Idle)
        }
    }

    /**
     * Replays the stored feed experiment group into the program. When no group is stored, nothing
     * is dispatched.
     */
    fun restoreSession() {
        appPrefs.feedAbTestGroup?.let {
            program.dispatch(UpdateFeedExperimentMsg(it))
        }
    }
}
