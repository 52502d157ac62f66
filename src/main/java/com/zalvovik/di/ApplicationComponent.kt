/*
 * Builds the application-wide Dagger graph. The Builder receives the Application,
 * ApplicationModule derives Context, Resources, schedulers, databases and shared services from it,
 * and the five other listed modules add their own bindings. Providers marked @ApplicationScope are
 * created on first request and then reused for the life of this component instance. The
 * application and the two receivers get their fields through the inject methods. Screens and
 * services obtain child graphs through the two factory methods, which can use every binding
 * declared here.
 */
package com.zalvovik.di

import android.app.Application
import android.arch.persistence.room.Room
import android.content.Context
import android.content.res.Resources
import com.zalvovik.FMApplication
import com.zalvovik.InstallReceiver
import com.zalvovik.analytics.CompositeAnalyticsTracker
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.CompositeUserTagsTracker
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.data.cache.database.AppDatabase
import com.zalvovik.data.cache.database.CacheDatabase
import com.zalvovik.data.cache.database.DatabaseCallbacks
import com.zalvovik.data.cache.database.DatabaseMigrations
import com.zalvovik.data.badges.BadgeListMapper
import com.zalvovik.domain.usecase.TextCopier
import com.zalvovik.domain.usecase.ClipboardTextCopier
import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.domain.repository.impl.ExperimentsManager
import com.zalvovik.firebase.FmPushwooshNotificationReceiver
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.activities.di.ActivityModule
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.filter.ScreenDependencies
import com.zalvovik.screen.core.rx.OutputScheduler
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import io.branch.referral.Branch
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Bindings from all six modules are merged into one graph. Dagger rejects at compile time any type
 * bound twice without a qualifier, so a new provider must not bind a type another listed module
 * already supplies.
 */
@Component(
    modules = [
        ApplicationComponent.ApplicationModule::class,
        DomainModule::class,
        DataModule::class,
        DeeplinkModule::class,
        AdModule::class,
        PushwooshModule::class
    ]
)
/**
 * Scoped bindings are cached per component instance, so building a second component would create a
 * second set of databases, dispatchers and other scoped objects.
 */
@ApplicationScope
interface ApplicationComponent {

    /**
     * Returns a child graph built around the supplied ActivityModule instance; that graph can
     * inject anything bound here in addition to its own bindings.
     */
    fun createScreenComponent(module: ActivityModule): ScreenComponent
    /**
     * Takes no argument, so the modules of the returned graph need no instances supplied by the
     * caller.
     */
    fun createServiceInjector(): ServiceInjector

    // region inject
    fun inject(app: FMApplication)
    fun inject(receiver: InstallReceiver)
    fun inject(fmPushwooshNotificationReceiver: FmPushwooshNotificationReceiver)
    // endregion

    @Component.Builder
    interface Builder {
        // Required before build(), which fails with an IllegalStateException otherwise; every
        // binding in ApplicationModule ultimately starts from this Application.
        @BindsInstance
        fun context(application: Application): Builder

        fun build(): ApplicationComponent
    }

    // region modules
    @Module
    class ApplicationModule {

        /**
         * Context resolves to the Application itself, so app-scoped objects never hold an
         * Activity.
         */
        @Provides
        @ApplicationScope
        fun provideContext(application: Application): Context = application

        @Provides
        @ApplicationScope
        fun provideResources(context: Context): Resources = context.resources

        /**
         * Because it is scoped, the instant is taken once on first injection. Every later
         * injection receives that same UTC time, not the current time.
         */
        @Provides
        @ApplicationScope
        fun provideDateTime(): DateTime = DateTime.now(DateTimeZone.UTC)

        @Provides
        @ApplicationScope
        fun provideJobDispatcher(app: Application): FirebaseJobDispatcher =
            FirebaseJobDispatcher(GooglePlayDriver(app))

        /**
         * Requests for ResourceManager are served by the ScreenDependencies binding.
         */
        @Provides
        @ApplicationScope
        fun provideResourceManager(androidResourceManager: ScreenDependencies): ResourceManager = androidResourceManager

        /**
         * Puts the Android main-thread scheduler behind OutputScheduler so callers depend only on
         * the interface; mainThread() fetches the scheduler on each call.
         */
        @Provides
        @ApplicationScope
        fun provideOutputScheduler(): OutputScheduler {
            return object : OutputScheduler {
                override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
            }
        }

        /**
         * Although named for a locale, this yields the BadgeListMapper. The locale is read from
         * the configuration once, at first creation, so this instance never sees a later locale
         * change.
         */
        @ApplicationScope
        @Provides
        fun provideLocale(context: Context) = BadgeListMapper(context.resources.configuration.locale)

        /**
         * AnalyticsTracker here, and UserTagsTracker below, are both satisfied by composite
         * implementations.
         */
        @Provides
        @ApplicationScope
        fun provideAnalytics(analyticsService: CompositeAnalyticsTracker): AnalyticsTracker = analyticsService

        @Provides
        @ApplicationScope
        fun provideUserTagsTracker(tagsService: CompositeUserTagsTracker): UserTagsTracker = tagsService

        /**
         * This is the Scheduler every unqualified Scheduler injection in the graph receives;
         * Schedulers.newThread starts a fresh thread for each worker it creates.
         */
        @ApplicationScope
        @Provides
        fun provideNewThreadScheduler(): Scheduler = Schedulers.newThread()

        // region firebase
        @ApplicationScope
        @Provides
        fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // endregion

        // region rx
        @Provides
        @ApplicationScope
        fun provideMainThreadScheduler() = ProgramBuilder().withScheduler(AndroidSchedulers.mainThread())
        // endregion

        // region database
        @Provides
        @ApplicationScope
        fun provideAppDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "fm-db")
                .addMigrations(DatabaseMigrations.countriesAddressMigration)
                .addMigrations(DatabaseMigrations.addressZipRegexMigration)
                .addMigrations(DatabaseMigrations.notificationFiltersMigration)
                .addMigrations(DatabaseMigrations.notificationSourceMigration)
                .addMigrations(DatabaseMigrations.notificationByPointsMigration)
                .addMigrations(DatabaseMigrations.notificationDeliveryPopupMigration)
                .addMigrations(DatabaseMigrations.notificationCustomUrlMigration)
                .addMigrations(DatabaseMigrations.notificationHistoryMigration)
                .addMigrations(DatabaseMigrations.notificationReserveIdMigration)
                .build()

        /**
         * The migration chain must cover every step from an older stored version to the current
         * one. Where no chain links them, fallbackToDestructiveMigration makes Room drop and
         * recreate the tables, losing the cached rows. The database above has no such fallback and
         * fails to open instead. The two seed callbacks are registered in this order and run on
         * the database's lifecycle events.
         */
        @Provides
        @ApplicationScope
        fun provideCacheDatabase(context: Context): CacheDatabase =
            Room.databaseBuilder(context, CacheDatabase::class.java, "fm-cache-db")
                .addMigrations(DatabaseMigrations.noOpMigration)
                .addMigrations(DatabaseMigrations.orderTablesMigration)
                .addMigrations(DatabaseMigrations.merchantsCountsMigration)
                .addMigrations(DatabaseMigrations.addressFormTypeMigration)
                .addMigrations(DatabaseMigrations.ordersPriceMigration)
                .addMigrations(DatabaseMigrations.productsMigration)
                .addMigrations(DatabaseMigrations.preferredCategoriesMigration)
                .addMigrations(DatabaseMigrations.wishlistMigration)
                .addMigrations(DatabaseMigrations.recentProductsMigration)
                .addMigrations(DatabaseMigrations.zipTemplateMigration)
                .addMigrations(DatabaseMigrations.clearOrdersMigration)
                .addMigrations(DatabaseMigrations.loyaltyMigration)
                .addMigrations(DatabaseMigrations.wishlistPointsMigration)
                .addMigrations(DatabaseMigrations.ordersCreatedAtMigration)
                .addMigrations(DatabaseMigrations.loyaltyAmountMigration)
                .addMigrations(DatabaseMigrations.ordersShipDateMigration)
                .addMigrations(DatabaseMigrations.badgesLootboxMigration)
                .addMigrations(DatabaseMigrations.sizesMigration)
                .addMigrations(DatabaseMigrations.ordersOfflineMigration)
                .addMigrations(DatabaseMigrations.offlineStoresMigration)
                .addMigrations(DatabaseMigrations.offlineStoresBucketMigration)
                .addCallback(DatabaseCallbacks.sizesSeedCallback)
                .addCallback(DatabaseCallbacks.badgesSeedCallback)
                .fallbackToDestructiveMigration()
                .build()
        // endregion

        @Provides
        @ApplicationScope
        fun provideSettingsRepository(impl: ExperimentsManager): SettingsRepository = impl

        // region branch
        @Provides
        @ApplicationScope
        fun provideBranch(context: Context): Branch = Branch.getInstance(context)
        // endregion

        @Provides
        @ApplicationScope
        fun provideTextCopier(impl: ClipboardTextCopier): TextCopier = impl

    }
    // endregion

}
