package com.zalvovik.di;

import android.app.Application;
import com.zalvovik.data.cloud.ApiModule;
import com.zalvovik.data.mapper.MapperProvider;
import com.zalvovik.screen.activities.di.ActivityModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import javax.inject.Provider;

/**
 * The application graph, written by hand in the form Dagger 2 generates (no annotation processor runs): every object is
 * built through the checked-in factories, modules and members-injectors. Application-wide bindings are held by
 * DoubleCheck; the screen graph and its sub-components are inner classes created per activity and per screen.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements ApplicationComponent {
  private final Application application;

  private final ApplicationComponent.ApplicationModule applicationModule;

  private final ApiModule apiModule;

  private final MapperProvider mapperProvider;

  private final PresenterModule presenterModule;

  private final com.zalvovik.data.cache.database.DaoProviders daoProviders = new com.zalvovik.data.cache.database.DaoProviders();
  private Provider<android.app.Application> applicationProvider;
  private Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;
  private Provider<android.content.Context> contextProvider;
  private Provider<com.zalvovik.domain.preferences.AppPreferences2> appPreferences2Provider;
  private Provider<com.zalvovik.domain.preferences.SessionStore> sessionStoreProvider;
  private Provider<android.content.res.Resources> resourcesProvider;
  private Provider<com.zalvovik.domain.preferences.SharedAppPreferences> sharedAppPreferencesProvider;
  private Provider<com.zalvovik.domain.preferences.AppPreferences> appPreferencesProvider;
  private Provider<com.zalvovik.screen.core.filter.ScreenDependencies> screenDependenciesProvider;
  private Provider<com.zalvovik.screen.core.ResourceManager> resourceManagerProvider;
  private Provider<com.zalvovik.data.cloud.api.factory.DeviceHeadersInterceptor> deviceHeadersInterceptorProvider;
  private Provider<com.zalvovik.data.cloud.api.factory.BehaviorTokenProvider> behaviorTokenProviderProvider;
  private Provider<com.zalvovik.data.cloud.api.factory.TokenProvider> tokenProviderProvider;
  private Provider<com.zalvovik.data.cloud.api.factory.AccessTokenAuthenticator> accessTokenAuthenticatorProvider;
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private Provider<com.zalvovik.domain.repository.impl.AuthRepositoryImpl> authRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.AuthRepository> authRepositoryProvider;
  private Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> firebaseJobDispatcherProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<retrofit2.Retrofit> retrofitProvider;
  private Provider<com.zalvovik.data.cloud.api.CloudApi> cloudApiProvider;
  private Provider<com.zalvovik.screen.core.rx.AppSchedulers> appSchedulersProvider;
  private Provider<com.zalvovik.screen.core.rx.Navigator> navigatorProvider;
  private Provider<com.zalvovik.di.analytics.AmplitudeTrackerFactory> amplitudeTrackerFactoryProvider;
  private Provider<com.zalvovik.analytics.adjust.AdjustTrackerFactory> adjustTrackerFactoryProvider;
  private Provider<com.zalvovik.analytics.pushwoosh.PushwooshEventFactory> pushwooshEventFactoryProvider;
  private Provider<com.zalvovik.analytics.firebase.FirebaseEventLoggerFactory> firebaseEventLoggerFactoryProvider;
  private Provider<com.zalvovik.domain.preferences.PreferenceStore> preferenceStoreProvider;
  private Provider<com.zalvovik.domain.preferences.TypedPreferences> typedPreferencesProvider;
  private Provider<com.zalvovik.analytics.pushwoosh.PushwooshTagsSinkFactory> pushwooshTagsSinkFactoryProvider;
  private Provider<com.zalvovik.analytics.CompositeUserTagsTracker> compositeUserTagsTrackerProvider;
  private Provider<com.zalvovik.domain.repository.impl.SystemClock> systemClockProvider;
  private Provider<com.zalvovik.domain.repository.TimeProvider> timeProviderProvider;
  private Provider<com.zalvovik.domain.factories.preferences.SessionMinutesUpdater> sessionMinutesUpdaterProvider;
  private Provider<com.zalvovik.di.sync.TagLoggerFactory> tagLoggerFactoryProvider;
  private Provider<com.zalvovik.analytics.CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;
  private Provider<com.zalvovik.analytics.AnalyticsTracker> analyticsTrackerProvider;
  private Provider<com.zalvovik.domain.screenfactory.TokenSync> tokenSyncProvider;
  private Provider<com.zalvovik.di.factories.AppPerformanceTraces> appPerformanceTracesProvider;
  private Provider<com.zalvovik.di.factories.PerformanceTraces> performanceTracesProvider;
  private Provider<com.zalvovik.analytics.UserTagsTracker> userTagsTrackerProvider;
  private Provider<com.zalvovik.data.cloud.api.BranchApi> branchApiProvider;
  private Provider<com.zalvovik.data.cache.database.AppDatabase> appDatabaseProvider;
  private Provider<com.zalvovik.domain.repository.impl.NotificationRepository> notificationRepositoryProvider;
  private Provider<com.zalvovik.data.auth.session.PushMapper> pushMapperProvider;
  private Provider<com.zalvovik.domain.repository.ViewedProductsCache> viewedProductsCacheProvider;
  private Provider<com.zalvovik.domain.repository.ViewedProductRepository> viewedProductRepositoryProvider;
  private Provider<com.zalvovik.domain.feed.ViewedProductsSync> viewedProductsSyncProvider;
  private Provider<com.zalvovik.data.cache.impl.CartCacheImpl> cartCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.EntryCache> entryCacheProvider;
  private Provider<com.zalvovik.data.mapper.address.BasketDataMapper> basketDataMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.BasketRepository> basketRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.ProductRemoteSource> productRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CartRepositoryImpl> cartRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.CartRepository> cartRepositoryProvider;
  private Provider<com.zalvovik.domain.cart.CartItemsStreamUseCase> cartItemsStreamUseCaseProvider;
  private Provider<com.zalvovik.di.misc.RoutingParameterHolder> routingParameterHolderProvider;
  private Provider<io.branch.referral.Branch> branchProvider;
  private Provider<com.zalvovik.data.mapper.UrlMapper> urlMapperProvider;
  private Provider<com.zalvovik.data.auth.refresh.WishlistItemMapper> wishlistItemMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.CloudWishlistRepository> cloudWishlistRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.WishlistRemoteSource> wishlistRemoteSourceProvider;
  private Provider<com.zalvovik.data.mapper.PaginatorMapper> paginatorMapperProvider;
  private Provider<com.zalvovik.data.auth.refresh.WishlistEnvelopeMapper> wishlistEnvelopeMapperProvider;
  private Provider<com.zalvovik.data.cache.database.CacheDatabase> cacheDatabaseProvider;
  private Provider<com.zalvovik.data.auth.refresh.WishlistItemToCacheMapper> wishlistItemToCacheMapperProvider;
  private Provider<com.zalvovik.data.auth.refresh.CachedWishlistItemMapper> cachedWishlistItemMapperProvider;
  private Provider<com.zalvovik.data.cache.store.WishlistCache> wishlistCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.WishlistRepositoryImpl> wishlistRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.SellerRepository> sellerRepositoryProvider;
  private Provider<com.zalvovik.data.mapper2.AddressConverter> addressConverterProvider;
  private Provider<com.zalvovik.data.cache.impl.AddressCacheImpl> addressCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.AddressCache> addressCacheProvider;
  private Provider<com.zalvovik.data.mapper2.AddressDtoMapper> addressDtoMapperProvider;
  private Provider<com.zalvovik.data.mapper2.AddressesOrderMapper> addressesOrderMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.AddressCloudRepository> addressCloudRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.AddressRemoteSource> addressRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.AddressRepositoryImpl> addressRepositoryImplProvider;
  private Provider<com.zalvovik.data.auth.token.OrderToCacheMapper> orderToCacheMapperProvider;
  private Provider<com.zalvovik.data.auth.token.OrderCacheMapper> orderCacheMapperProvider;
  private Provider<com.zalvovik.data.mapper.checkpoint.CheckpointToEntityMapper> checkpointToEntityMapperProvider;
  private Provider<com.zalvovik.data.mapper.checkpoint.EntityToCheckpointMapper> entityToCheckpointMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.CheckpointCacheImpl> checkpointCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.KeyedListCache> keyedListCacheProvider;
  private Provider<com.zalvovik.data.cache.impl.OrderRepository> orderRepositoryProvider;
  private Provider<com.zalvovik.data.cache.store.PagedItemCache> pagedItemCacheProvider;
  private Provider<com.zalvovik.data.auth.token.OrderDtoMapper> orderDtoMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.OrderCloudSourceImpl> orderCloudSourceImplProvider;
  private Provider<com.zalvovik.data.cloud.sources.OrderRemoteSource> orderRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CacheableOrderRepository> cacheableOrderRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.OrderRepository2> orderRepository2Provider;
  private Provider<com.zalvovik.data.cloud.api.PaymentApi> paymentApiProvider;
  private Provider<com.zalvovik.data.cloud.repository.PaymentCloudSourceImpl> paymentCloudSourceImplProvider;
  private Provider<com.zalvovik.data.cloud.sources.PaymentRemoteSource> paymentRemoteSourceProvider;
  private Provider<com.zalvovik.firebase.FirebaseRemoteConfigSource> firebaseRemoteConfigSourceProvider;
  private Provider<com.zalvovik.domain.repository.SettingsRepository2> settingsRepository2Provider;
  private Provider<com.zalvovik.domain.repository.impl.PaymentMethodRepository> paymentMethodRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.PaymentRepository> paymentRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.api.LoyaltyApi> loyaltyApiProvider;
  private Provider<com.zalvovik.data.auth.profile.ImageMapper> imageMapperProvider;
  private Provider<com.zalvovik.data.mapper.bonus.BonusHistoryItemMapper> bonusHistoryItemMapperProvider;
  private Provider<com.zalvovik.data.auth.policy.LoyaltyBonusMapper> loyaltyBonusMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.LoyaltyCloudRepository> loyaltyCloudRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.CartRemoteSource> cartRemoteSourceProvider;
  private Provider<com.zalvovik.data.auth.policy.LoyaltyBonusCacheMapper> loyaltyBonusCacheMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.OperationsCache> operationsCacheProvider;
  private Provider<com.zalvovik.data.cache.store.NotificationCache> notificationCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.UserBonusesRepository> userBonusesRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.CatalogRepository> catalogRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.api.FeedApi> feedApiProvider;
  private Provider<com.zalvovik.data.auth.login.FilterValueMapper> filterValueMapperProvider;
  private Provider<com.zalvovik.data.badges.BadgeListMapper> badgeListMapperProvider;
  private Provider<com.zalvovik.data.auth.login.ProductMapper> productMapperProvider;
  private Provider<com.zalvovik.data.mapper.store.FeedItemMapper> feedItemMapperProvider;
  private Provider<com.zalvovik.data.mapper.store.FeedPaginatorMapper> feedPaginatorMapperProvider;
  private Provider<com.zalvovik.data.badges.CachedBadgeToBadgeMapper> cachedBadgeToBadgeMapperProvider;
  private Provider<com.zalvovik.data.badges.BadgeToCachedBadgeMapper> badgeToCachedBadgeMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.BadgeCache> badgeCacheProvider;
  private Provider<com.zalvovik.data.mapper.filter.AvailableColorsMapper> availableColorsMapperProvider;
  private Provider<com.zalvovik.data.banners.BannerProductMapper> bannerProductMapperProvider;
  private Provider<com.zalvovik.data.mapper.store.FeedItemLightMapper> feedItemLightMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.ProductFeedRepository> productFeedRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.ProductDetailRemoteSource> productDetailRemoteSourceProvider;
  private Provider<com.zalvovik.data.auth.login.ProductCacheMapper> productCacheMapperProvider;
  private Provider<com.zalvovik.data.mapper.store.RecentProductMapper> recentProductMapperProvider;
  private Provider<com.zalvovik.data.mapper.store.FeedItemToCacheMapper> feedItemToCacheMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.ProductRepository> productRepositoryProvider;
  private Provider<com.zalvovik.data.cache.store.SubscriptionCache> subscriptionCacheProvider;
  private Provider<com.zalvovik.data.cache.impl.RecentProductCache> recentProductCacheProvider;
  private Provider<com.zalvovik.data.cache.store.SubscriptionListCache> subscriptionListCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.RecentProductRepositoryImpl> recentProductRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.WishlistRepository> wishlistRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.api.WheelApi> wheelApiProvider;
  private Provider<com.zalvovik.data.auth.logout.WheelPrizeMapper> wheelPrizeMapperProvider;
  private Provider<com.zalvovik.data.auth.logout.WheelGameMapper> wheelGameMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.WheelGameRepository> wheelGameRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.NotificationRemoteSource> notificationRemoteSourceProvider;
  private Provider<com.zalvovik.data.cache.impl.WheelGameCache> wheelGameCacheProvider;
  private Provider<com.zalvovik.data.cache.store.CheckoutCache> checkoutCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.GameRepository> gameRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.OrderRepository> orderRepositoryProvider2;
  private Provider<com.zalvovik.data.cache.impl.LootboxCache> lootboxCacheProvider;
  private Provider<com.zalvovik.data.cache.store.ReviewCache> reviewCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.LootboxRepository> lootboxRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.CartRepository2> cartRepository2Provider;
  private Provider<com.zalvovik.data.cloud.repository.AccessTokenRepository> accessTokenRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.AccountRemoteSource> accountRemoteSourceProvider;
  private Provider<com.zalvovik.domain.auth.LogoutManager> logoutManagerProvider;
  private Provider<com.zalvovik.domain.factory.cache.GenderUpdateUseCase> genderUpdateUseCaseProvider;
  private Provider<com.zalvovik.domain.factories.preferences.SessionTracker> sessionTrackerProvider;
  private Provider<com.zalvovik.domain.usecase.AppOpenLogger> appOpenLoggerProvider;
  private Provider<com.zalvovik.screen.activities.providers.AppOpenTracker> appOpenTrackerProvider;
  private Provider<com.zalvovik.data.cache.impl.SharableFileStore> sharableFileStoreProvider;
  private Provider<com.zalvovik.data.cache.store.FileCache> fileCacheProvider;
  private Provider<com.zalvovik.domain.usecase.SupportRequestFactory> supportRequestFactoryProvider;
  private Provider<com.zalvovik.domain.usecase.LoyaltyHistorySync> loyaltyHistorySyncProvider;
  private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
  private Provider<com.zalvovik.elm.ProgramBuilder> programBuilderProvider;
  private Provider<com.zalvovik.screen.main.events.MsgDispatcher> msgDispatcherProvider;
  private Provider<com.zalvovik.RefreshSignal> refreshSignalProvider;
  private Provider<com.zalvovik.data.cloud.api.BannerApi> bannerApiProvider;
  private Provider<com.zalvovik.data.banners.BannerMapper> bannerMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.BannerRepository> bannerRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.BrandRemoteSource> brandRemoteSourceProvider;
  private Provider<com.zalvovik.data.cache.impl.BannerCache> bannerCacheProvider;
  private Provider<com.zalvovik.data.cache.store.BasketCache> basketCacheProvider;
  private Provider<com.zalvovik.data.cache.store.MapCache> mapCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.BadgeRepositoryImpl> badgeRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.CurrencyRateRepository> currencyRateRepositoryProvider;
  private Provider<com.zalvovik.data.cache.database.ColorDao> colorDaoProvider;
  private Provider<com.zalvovik.data.cache.impl.BusinessCategoryCache> businessCategoryCacheProvider;
  private Provider<com.zalvovik.data.cache.store.IdDateCache> idDateCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.PreferredCategoryRepository> preferredCategoryRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.NotificationRepository> notificationRepositoryProvider2;
  private Provider<com.zalvovik.domain.catalog.FeedLoader> feedLoaderProvider;
  private Provider<com.zalvovik.domain.factory.FeedItemMapper> feedItemMapperProvider2;
  private Provider<com.zalvovik.domain.repository.impl.BannerRepositoryImpl> bannerRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.ProductSearchRepository> productSearchRepositoryProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ImageBannerMapper> imageBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.AnnouncementBannerMapper> announcementBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.CategoryImageBannerMapper> categoryImageBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.TextBannerMapper> textBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ImageWithTextBannerMapper> imageWithTextBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ProductSliderPlaceholderBannerMapper> productSliderPlaceholderBannerMapperProvider;
  private Provider<com.zalvovik.domain.usecase.ExperimentsLoader> experimentsLoaderProvider;
  private Provider<com.zalvovik.data.cache.impl.ExperimentsProvider> experimentsProviderProvider;
  private Provider<com.zalvovik.data.cache.store.PlaceholderCache> placeholderCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.ExperimentsManager> experimentsManagerProvider;
  private Provider<com.zalvovik.domain.repository.SettingsRepository> settingsRepositoryProvider;
  private Provider<com.zalvovik.screen.core.di.mapping.BannerProductUiMapper> bannerProductUiMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ProductSliderBannerMapper> productSliderBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerMapper> productSliderTimerBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ProductSliderTimerPlaceholderBannerMapper> productSliderTimerPlaceholderBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ElementaryBannerMapper> elementaryBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.ContainerBannerMapper> containerBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.BannerUiModelMapper> bannerUiModelMapperProvider;
  private Provider<com.zalvovik.screen.core.rx.OutputScheduler> outputSchedulerProvider;
  private Provider<com.zalvovik.screen.main.main.presenter.CategorySelector> categorySelectorProvider;
  private Provider<com.zalvovik.domain.lootbox.LootboxRewardUseCase> lootboxRewardUseCaseProvider;
  private Provider<com.zalvovik.data.cache.impl.OfflineStoreRepository> offlineStoreRepositoryProvider;
  private Provider<com.zalvovik.data.cache.store.SortableCache> sortableCacheProvider;
  private Provider<com.zalvovik.data.cloud.api.MerchantApi> merchantApiProvider;
  private Provider<com.zalvovik.data.cache.impl.OfflineStoreCacheImpl> offlineStoreCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.ItemCache> itemCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.StoreRepositoryImpl> storeRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.ProductRepository> productRepositoryProvider2;
  private Provider<com.zalvovik.domain.repository.impl.LocationScanner> locationScannerProvider;
  private Provider<com.zalvovik.domain.repository.OfflineStoreRepository> offlineStoreRepositoryProvider2;
  private Provider<com.zalvovik.domain.usecase.NearestStoreFinder> nearestStoreFinderProvider;
  private Provider<com.zalvovik.screen.offline.store.command.StoreSettingsRepository> storeSettingsRepositoryProvider;
  private Provider<com.zalvovik.data.mapper.config.FilterMapper> filterMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.FeedRepository> feedRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.SearchRemoteSource> searchRemoteSourceProvider;
  private Provider<com.zalvovik.domain.factory.cloud.MerchantFeedUseCase> merchantFeedUseCaseProvider;
  private Provider<com.zalvovik.screen.core.feed.ProductItemMapper> productItemMapperProvider;
  private Provider<com.zalvovik.screen.main.localstore.commands.LocalStoreFeedDataSource> localStoreFeedDataSourceProvider;
  private Provider<com.zalvovik.CheckoutStore> checkoutStoreProvider;
  private Provider<com.zalvovik.screen.main.page.feed.FeedPageLoader> feedPageLoaderProvider;
  private Provider<com.zalvovik.data.mapper.country.CountryToDbMapper> countryToDbMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.CountryCacheImpl> countryCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.CountryCache> countryCacheProvider;
  private Provider<com.zalvovik.data.mapper.country.CountryMapper> countryMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.CountryRepository> countryRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.CountryRemoteSource> countryRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CountryRepositoryImpl> countryRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.CountryRepository> countryRepositoryProvider2;
  private Provider<com.zalvovik.domain.usecase.CountrySearch> countrySearchProvider;
  private Provider<com.zalvovik.screen.personalization.PersonalizationManager> personalizationManagerProvider;
  private Provider<com.zalvovik.screen.countries.state.CountriesControllerFactory> countriesControllerFactoryProvider;
  private Provider<com.zalvovik.data.cloud.repository.CategoryTreeRepository> categoryTreeRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.BannerRemoteSource> bannerRemoteSourceProvider;
  private Provider<com.zalvovik.data.cache.impl.CategoryTreeCacheImpl> categoryTreeCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.ConfigCache> configCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.CategoryTreeRepositoryImpl> categoryTreeRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.PromotionRepository> promotionRepositoryProvider;
  private Provider<com.zalvovik.domain.category.CategoryNodeProvider> categoryNodeProviderProvider;
  private Provider<com.zalvovik.screen.orders.container.presenter.ContainerPresenterFactory> containerPresenterFactoryProvider;
  private Provider<com.zalvovik.domain.repository.AddressRepository> addressRepositoryProvider;
  private Provider<com.zalvovik.domain.catalog.AddressLoader> addressLoaderProvider;
  private Provider<com.zalvovik.data.mapper.currency.CurrencyMapper> currencyMapperProvider;
  private Provider<com.zalvovik.domain.factory.cache.ProfileSyncUseCase> profileSyncUseCaseProvider;
  private Provider<com.zalvovik.domain.auth.SignUpUseCase> signUpUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.CartItemsUseCase> cartItemsUseCaseProvider;
  private Provider<com.zalvovik.domain.catalog.CategoryLoader> categoryLoaderProvider;
  private Provider<com.zalvovik.domain.cart.ClearCartUseCase> clearCartUseCaseProvider;
  private Provider<com.zalvovik.domain.auth.SyncUserDataUseCase> syncUserDataUseCaseProvider;
  private Provider<com.zalvovik.domain.auth.SocialLoginUseCase> socialLoginUseCaseProvider;
  private Provider<com.zalvovik.screen.auth.signup.interactor.field.SignUpValidator> signUpValidatorProvider;
  private Provider<com.zalvovik.domain.usecase.EmailSubscriptionChecker> emailSubscriptionCheckerProvider;
  private Provider<com.zalvovik.domain.auth.LoginUseCase> loginUseCaseProvider;
  private Provider<com.zalvovik.domain.usecase.EmailSubscriptionUpdater> emailSubscriptionUpdaterProvider;
  private Provider<com.zalvovik.domain.factory.store.RecentProductsUseCase> recentProductsUseCaseProvider;
  private Provider<com.zalvovik.domain.repository.impl.PopularTagsRepository> popularTagsRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.SearchRepository> searchRepositoryProvider;
  private Provider<com.zalvovik.domain.search.SearchHistoryLoader> searchHistoryLoaderProvider;
  private Provider<com.zalvovik.data.cloud.api.CommentApi> commentApiProvider;
  private Provider<com.zalvovik.data.mapper.comment.CommentMapper> commentMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.CommentsRepository> commentsRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.ReviewRemoteSource> reviewRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CommentsRepositoryImpl> commentsRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.ReviewsRepository> reviewsRepositoryProvider;
  private Provider<com.zalvovik.screen.reviews.ReviewListSource> reviewListSourceProvider;
  private Provider<com.zalvovik.screen.reviews.add.factory.CommentSubmitter> commentSubmitterProvider;
  private Provider<com.zalvovik.screen.reviews.add.factory.ImageUploader> imageUploaderProvider;
  private Provider<com.zalvovik.screen.product.clicks.ProductSelectionSubject> productSelectionSubjectProvider;
  private Provider<com.zalvovik.domain.usecase.CartLoyaltyBalance> cartLoyaltyBalanceProvider;
  private Provider<com.zalvovik.data.auth.login.ProductItemMapper> productItemMapperProvider2;
  private Provider<com.zalvovik.domain.factory.store.CartAddUseCase> cartAddUseCaseProvider;
  private Provider<com.zalvovik.data.mapper.sync.MerchantItemToEntityMapper> merchantItemToEntityMapperProvider;
  private Provider<com.zalvovik.data.mapper.sync.MerchantEntityToItemMapper> merchantEntityToItemMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.MerchantCacheImpl> merchantCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.DetailCache> detailCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.ProductRepositoryImpl> productRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.SearchRepository2> searchRepository2Provider;
  private Provider<com.zalvovik.domain.factory.store.ProductRequestUseCase> productRequestUseCaseProvider;
  private Provider<com.zalvovik.screen.prompt.onehour.OneHourPrompts> oneHourPromptsProvider;
  private Provider<com.zalvovik.domain.repository.impl.CacheableInstantPaymentRepository> cacheableInstantPaymentRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.AddressRepository2> addressRepository2Provider;
  private Provider<com.zalvovik.data.cloud.repository.ReservationRepository> reservationRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.StoreRemoteSource> storeRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CacheableReservationRepository> cacheableReservationRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.BasketRepository2> basketRepository2Provider;
  private Provider<com.zalvovik.data.cache.impl.SizeCache> sizeCacheProvider;
  private Provider<com.zalvovik.data.cache.store.VerificationCache> verificationCacheProvider;
  private Provider<com.zalvovik.domain.repository.impl.SizeRepositoryImpl> sizeRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.StockRepository> stockRepositoryProvider;
  private Provider<com.zalvovik.domain.catalog.GetSimilarProductsUseCase> getSimilarProductsUseCaseProvider;
  private Provider<com.zalvovik.domain.catalog.ProductFetcher> productFetcherProvider;
  private Provider<com.zalvovik.domain.catalog.ProductRecommendationsUseCase> productRecommendationsUseCaseProvider;
  private Provider<com.zalvovik.screen.product.clicks.RelatedProductsLoader> relatedProductsLoaderProvider;
  private Provider<com.zalvovik.screen.product.clicks.OtherProductsLoader> otherProductsLoaderProvider;
  private Provider<com.zalvovik.screen.product.clicks.ProductReducer> productReducerProvider;
  private Provider<com.zalvovik.domain.cart.ApplyPromocodeUseCase> applyPromocodeUseCaseProvider;
  private Provider<com.zalvovik.data.auth.signin.VoucherMapper> voucherMapperProvider;
  private Provider<com.zalvovik.data.cloud.repository.CloudVoucherRepository> cloudVoucherRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.LocationRemoteSource> locationRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.VoucherRepository> voucherRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.BasketRepository> basketRepositoryProvider2;
  private Provider<com.zalvovik.domain.factory.screen.OneHourBannerUseCase> oneHourBannerUseCaseProvider;
  private Provider<com.zalvovik.domain.factory.auth.PaymentOptionsUseCase> paymentOptionsUseCaseProvider;
  private Provider<com.zalvovik.domain.factory.network.OrdersPageLoader> ordersPageLoaderProvider;
  private Provider<com.zalvovik.domain.factory.settings.CompleteOrderUseCase> completeOrderUseCaseProvider;
  private Provider<com.zalvovik.screen.orders.reservations.view.list.ReservationUiMapper> reservationUiMapperProvider;
  private Provider<com.zalvovik.screen.orders.reservations.mvp.ReservationCommandExecutor> reservationCommandExecutorProvider;
  private Provider<com.zalvovik.domain.cart.CartItemRemover> cartItemRemoverProvider;
  private Provider<com.zalvovik.domain.factory.store.RecentAndCachedProductsUseCase> recentAndCachedProductsUseCaseProvider;
  private Provider<com.zalvovik.data.mapper.catalog.CategoryToEntityMapper> categoryToEntityMapperProvider;
  private Provider<com.zalvovik.data.mapper.catalog.EntityToCategoryMapper> entityToCategoryMapperProvider;
  private Provider<com.zalvovik.data.cache.impl.CategoryCacheImpl> categoryCacheImplProvider;
  private Provider<com.zalvovik.data.cache.store.CategoryCache> categoryCacheProvider;
  private Provider<com.zalvovik.data.cloud.repository.CategoryRepository> categoryRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.CategoryRemoteSource> categoryRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CategoryRepositoryImpl> categoryRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.CategoryRepository> categoryRepositoryProvider2;
  private Provider<com.zalvovik.domain.category.CategoriesLoader> categoriesLoaderProvider;
  private Provider<com.zalvovik.domain.cart.CartAvailabilityUseCase> cartAvailabilityUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.CreateOrderUseCase> createOrderUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.CartItemWishlistUseCase> cartItemWishlistUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.BasketDeleter> basketDeleterProvider;
  private Provider<com.zalvovik.domain.cart.UpdateCartItemUseCase> updateCartItemUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.PromocodeCartLoader> promocodeCartLoaderProvider;
  private Provider<com.zalvovik.screen.prompt.extraten.ExtraTenPrompts> extraTenPromptsProvider;
  private Provider<com.zalvovik.domain.cart.CartClearer> cartClearerProvider;
  private Provider<com.zalvovik.domain.address.GetAddressesUseCase> getAddressesUseCaseProvider;
  private Provider<com.zalvovik.domain.address.GetAddressesWithSyncUseCase> getAddressesWithSyncUseCaseProvider;
  private Provider<com.zalvovik.screen.core.cart.item.CartItemUiMapper> cartItemUiMapperProvider;
  private Provider<org.joda.time.DateTime> dateTimeProvider;
  private Provider<io.reactivex.Scheduler> schedulerProvider;
  private Provider<com.zalvovik.domain.factories.scheduling.WheelTimer> wheelTimerProvider;
  private Provider<com.zalvovik.domain.usecase.SuggestionsSearch> suggestionsSearchProvider;
  private Provider<com.zalvovik.screen.widget.suggestion.SuggestionPresenter> suggestionPresenterProvider;
  private Provider<com.zalvovik.screen.prompt.rate.RatePrompts> ratePromptsProvider;
  private Provider<com.zalvovik.domain.cart2.CountryEligibility> countryEligibilityProvider;
  private Provider<com.zalvovik.domain.address.DeleteAddressUseCase> deleteAddressUseCaseProvider;
  private Provider<com.zalvovik.domain.address.UpdateAddressUseCase> updateAddressUseCaseProvider;
  private Provider<com.zalvovik.screen.main.topmerchant.presentation.TopMerchantMapper> topMerchantMapperProvider;
  private Provider<com.zalvovik.data.mapper.sync.TopMerchantMapper2> topMerchantMapper2Provider;
  private Provider<com.zalvovik.data.mapper.sync.TopMerchantMapper> topMerchantMapperProvider2;
  private Provider<com.zalvovik.data.cloud.repository.MerchantCloudRepository> merchantCloudRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.PromoRemoteSource> promoRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CachingMerchantRepository> cachingMerchantRepositoryProvider;
  private Provider<com.zalvovik.domain.repository.ItemRepository> itemRepositoryProvider;
  private Provider<com.zalvovik.domain.factory.cloud.MerchantPageUseCase> merchantPageUseCaseProvider;
  private Provider<com.zalvovik.screen.profile.restorepassword.ResetPasswordUseCase> resetPasswordUseCaseProvider;
  private Provider<com.zalvovik.domain.factories.scheduling.WheelGameProvider> wheelGameProviderProvider;
  private Provider<com.zalvovik.domain.payment.InstantPaymentOrder> instantPaymentOrderProvider;
  private Provider<com.zalvovik.domain.address.GetAddressUseCase> getAddressUseCaseProvider;
  private Provider<com.zalvovik.domain.address.SaveAddressUseCase> saveAddressUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.CartSelectionUseCase> cartSelectionUseCaseProvider;
  private Provider<com.zalvovik.domain.cart.KlarnaPaymentUseCase> klarnaPaymentUseCaseProvider;
  private Provider<com.zalvovik.domain.usecase.OrderPaymentService> orderPaymentServiceProvider;
  private Provider<com.zalvovik.domain.screenfactory.DefaultVersionSetter> defaultVersionSetterProvider;
  private Provider<com.zalvovik.data.mapper.AssignmentMapper> assignmentMapperProvider;
  private Provider<com.zalvovik.domain.assignment.GetAssignmentsUseCase> getAssignmentsUseCaseProvider;
  private Provider<com.zalvovik.domain.auth.AccessTokenUseCase> accessTokenUseCaseProvider;
  private Provider<com.zalvovik.domain.auth.FuserRepository> fuserRepositoryProvider;
  private Provider<com.zalvovik.domain.auth.SyncAbTestsUseCase> syncAbTestsUseCaseProvider;
  private Provider<com.zalvovik.domain.usecase.UserRefresher> userRefresherProvider;
  private Provider<com.zalvovik.screen.loyalty.pointshistory.presenter.PointsHistoryMapper> pointsHistoryMapperProvider;
  private Provider<com.zalvovik.domain.catalog.PointsFeedUseCase> pointsFeedUseCaseProvider;
  private Provider<com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper> loyaltyProductMapperProvider;
  private Provider<com.zalvovik.domain.factories.mapping.WishlistPager> wishlistPagerProvider;
  private Provider<com.zalvovik.screen.core.wishlist.product.model.WishlistProductMapper> wishlistProductMapperProvider;
  private Provider<com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceMapper> loyaltyBalanceMapperProvider;
  private Provider<com.zalvovik.domain.factories.repository.CreateReservation> createReservationProvider;
  private Provider<com.zalvovik.domain.repository.impl.ImpressionFilterStore> impressionFilterStoreProvider;
  private Provider<com.zalvovik.domain.repository.PriceCalculator> priceCalculatorProvider;
  private Provider<com.zalvovik.screen.filter.presenter.ChipsMapper> chipsMapperProvider;
  private Provider<com.zalvovik.screen.merchant.contract.MerchantReducer> merchantReducerProvider;
  private Provider<com.zalvovik.domain.factory.store.GetAvailableColorsUseCase> getAvailableColorsUseCaseProvider;
  private Provider<com.zalvovik.domain.factory.cloud.MerchantDetailsUseCase> merchantDetailsUseCaseProvider;
  private Provider<com.zalvovik.domain.factory.cloud.CloudMerchantFeedFetcher> cloudMerchantFeedFetcherProvider;
  private Provider<com.zalvovik.domain.usecase.ClipboardTextCopier> clipboardTextCopierProvider;
  private Provider<com.zalvovik.domain.usecase.TextCopier> textCopierProvider;
  private Provider<com.zalvovik.screen.main.redeempoints.feed.FeedPagingSource> feedPagingSourceProvider;
  private Provider<com.zalvovik.domain.factory.settings.OrderDetailsUseCase> orderDetailsUseCaseProvider;
  private Provider<com.zalvovik.domain.factory.settings.CancelOrderUseCase> cancelOrderUseCaseProvider;
  private Provider<com.zalvovik.domain.cart2.StoreMatcher> storeMatcherProvider;
  private Provider<com.zalvovik.domain.cart2.OfflineCartSync> offlineCartSyncProvider;
  private Provider<com.zalvovik.domain.category.CategoryTreeLoader> categoryTreeLoaderProvider;
  private Provider<com.zalvovik.domain.category.CategoryLoader> categoryLoaderProvider2;
  private Provider<com.zalvovik.domain.factory.store.ProductListUseCase> productListUseCaseProvider;
  private Provider<com.zalvovik.screen.core.banner.model.CategoryBannerMapper> categoryBannerMapperProvider;
  private Provider<com.zalvovik.screen.core.banner.model.CategoryStoryMapper> categoryStoryMapperProvider;
  private Provider<com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsMapper> loyaltyGetPointsMapperProvider;
  private Provider<com.zalvovik.domain.factories.repository.GetReservation> getReservationProvider;
  private Provider<com.zalvovik.domain.factories.repository.CancelReservation> cancelReservationProvider;
  private Provider<com.zalvovik.data.cloud.repository.CurrencyRepository> currencyRepositoryProvider;
  private Provider<com.zalvovik.data.cloud.sources.CurrencyRemoteSource> currencyRemoteSourceProvider;
  private Provider<com.zalvovik.domain.repository.impl.CurrenciesRepositoryImpl> currenciesRepositoryImplProvider;
  private Provider<com.zalvovik.domain.repository.CurrencyRepository> currencyRepositoryProvider2;
  private Provider<com.zalvovik.domain.usecase.CurrencyProvider> currencyProviderProvider;

  private DaggerAppComponent(Builder builder) {
    this.application = builder.application;
    this.applicationModule = new ApplicationComponent.ApplicationModule();
    this.apiModule = new ApiModule();
    this.mapperProvider = new MapperProvider();
    this.presenterModule = new PresenterModule();
    initialize();
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.applicationProvider = InstanceFactory.create(application);
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(com.zalvovik.data.cloud.HttpCacheProvider.create(apiModule));
    this.contextProvider = DoubleCheck.provider(com.zalvovik.di.ContextProvider.of(applicationModule, applicationProvider));
    this.appPreferences2Provider = DoubleCheck.provider(com.zalvovik.domain.preferences.ContextServiceFactory.create(contextProvider));
    this.sessionStoreProvider = (Provider) appPreferences2Provider;
    this.resourcesProvider = DoubleCheck.provider(com.zalvovik.di.ResourcesProvider.of(applicationModule, contextProvider));
    this.sharedAppPreferencesProvider = DoubleCheck.provider(com.zalvovik.domain.preferences.ContextObjectFactory.create(contextProvider));
    this.appPreferencesProvider = (Provider) sharedAppPreferencesProvider;
    this.screenDependenciesProvider = com.zalvovik.screen.core.filter.ProviderFactory.create(resourcesProvider, appPreferencesProvider);
    this.resourceManagerProvider = DoubleCheck.provider(com.zalvovik.di.ScreenCoreProvider.of(applicationModule, screenDependenciesProvider));
    this.deviceHeadersInterceptorProvider = DoubleCheck.provider(com.zalvovik.data.cloud.api.factory.ApiClientFactory.newFactory(contextProvider, sessionStoreProvider, resourceManagerProvider));
    this.behaviorTokenProviderProvider = DoubleCheck.provider(com.zalvovik.data.cloud.api.factory.ApiModuleFactory.getInstance());
    this.tokenProviderProvider = com.zalvovik.data.cloud.AuthApiProvider.create(apiModule, behaviorTokenProviderProvider);
    this.accessTokenAuthenticatorProvider = DoubleCheck.provider(com.zalvovik.data.cloud.api.factory.ApiServiceFactory.newFactory(tokenProviderProvider));
    this.okHttpClientProvider = DoubleCheck.provider(com.zalvovik.data.cloud.OkHttpClientProvider.create(apiModule, applicationProvider, httpLoggingInterceptorProvider, deviceHeadersInterceptorProvider, accessTokenAuthenticatorProvider));
    this.authRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.AuthRepositoryImplFactory.create(sessionStoreProvider));
    this.authRepositoryProvider = (Provider) authRepositoryImplProvider;
    this.firebaseJobDispatcherProvider = DoubleCheck.provider(com.zalvovik.di.JobDispatcherProvider.of(applicationModule, applicationProvider));
    this.gsonProvider = DoubleCheck.provider(com.zalvovik.data.cloud.GsonProvider.create(apiModule));
    this.retrofitProvider = DoubleCheck.provider(com.zalvovik.data.cloud.RetrofitProvider.create(apiModule, okHttpClientProvider, gsonProvider, appPreferencesProvider));
    this.cloudApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.CartApiProvider.create(apiModule, retrofitProvider));
    this.appSchedulersProvider = DoubleCheck.provider((Provider<com.zalvovik.screen.core.rx.AppSchedulers>) () -> new com.zalvovik.screen.core.rx.AppSchedulers());
    this.navigatorProvider = (Provider) appSchedulersProvider;
    this.amplitudeTrackerFactoryProvider = com.zalvovik.di.analytics.AnalyticsFactory.getInstance();
    this.adjustTrackerFactoryProvider = com.zalvovik.analytics.adjust.TrackerFactory.create(appPreferences2Provider);
    this.pushwooshEventFactoryProvider = com.zalvovik.analytics.pushwoosh.TrackerFactory.getInstance();
    this.firebaseEventLoggerFactoryProvider = com.zalvovik.analytics.firebase.ContextBoundFactory.of(contextProvider);
    this.preferenceStoreProvider = DoubleCheck.provider(com.zalvovik.domain.preferences.ContextDataFactory.create(contextProvider));
    this.typedPreferencesProvider = (Provider) preferenceStoreProvider;
    this.pushwooshTagsSinkFactoryProvider = com.zalvovik.analytics.pushwoosh.RepositoryFactory.of(sessionStoreProvider, typedPreferencesProvider);
    this.compositeUserTagsTrackerProvider = DoubleCheck.provider(com.zalvovik.analytics.ServiceFactory.create(pushwooshTagsSinkFactoryProvider, typedPreferencesProvider));
    this.systemClockProvider = com.zalvovik.domain.repository.impl.SystemClockFactory.create();
    this.timeProviderProvider = (Provider) systemClockProvider;
    this.sessionMinutesUpdaterProvider = com.zalvovik.domain.factories.preferences.PreferenceSyncFactory.create(sessionStoreProvider, timeProviderProvider);
    this.tagLoggerFactoryProvider = com.zalvovik.di.sync.SyncWorkerFactory.of(compositeUserTagsTrackerProvider, sessionStoreProvider, sessionMinutesUpdaterProvider);
    this.compositeAnalyticsTrackerProvider = DoubleCheck.provider(com.zalvovik.analytics.ScreenPresenterFactory.create(amplitudeTrackerFactoryProvider, adjustTrackerFactoryProvider, pushwooshEventFactoryProvider, firebaseEventLoggerFactoryProvider, tagLoggerFactoryProvider));
    this.analyticsTrackerProvider = DoubleCheck.provider(com.zalvovik.di.AppDependenciesModuleProvider.of(applicationModule, compositeAnalyticsTrackerProvider));
    this.tokenSyncProvider = DoubleCheck.provider(com.zalvovik.domain.screenfactory.BasketFactory.create(authRepositoryProvider, appPreferencesProvider, cloudApiProvider, navigatorProvider, analyticsTrackerProvider));
    this.appPerformanceTracesProvider = DoubleCheck.provider(com.zalvovik.di.factories.ServiceFactory.getInstance());
    this.performanceTracesProvider = (Provider) appPerformanceTracesProvider;
    this.userTagsTrackerProvider = DoubleCheck.provider(com.zalvovik.di.ApiProvider.of(applicationModule, compositeUserTagsTrackerProvider));
    this.branchApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.FeedApiProvider.create(apiModule, appPreferencesProvider));
    this.appDatabaseProvider = DoubleCheck.provider(com.zalvovik.di.AppDatabaseProvider.of(applicationModule, contextProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.NotificationRepositoryFactory.create(appDatabaseProvider));
    this.pushMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.session.SessionProviderFactory.getInstance());
    this.viewedProductsCacheProvider = DoubleCheck.provider(com.zalvovik.domain.repository.DomainProviderFactory.getInstance());
    this.viewedProductRepositoryProvider = (Provider) viewedProductsCacheProvider;
    this.viewedProductsSyncProvider = DoubleCheck.provider((Provider<com.zalvovik.domain.feed.ViewedProductsSync>) () -> new com.zalvovik.domain.feed.ViewedProductsSync(cloudApiProvider.get(), viewedProductRepositoryProvider.get()));
    this.cartCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheHelperFactory.getInstance());
    this.entryCacheProvider = (Provider) cartCacheImplProvider;
    this.basketDataMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.address.BasketDataMapper>) () -> new com.zalvovik.data.mapper.address.BasketDataMapper());
    this.basketRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudListFactory.newFactory(cloudApiProvider, basketDataMapperProvider));
    this.productRemoteSourceProvider = (Provider) basketRepositoryProvider;
    this.cartRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CartRepositoryImplFactory.create(entryCacheProvider, (Provider) DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheHelperFactory.getInstance()), productRemoteSourceProvider));
    this.cartRepositoryProvider = (Provider) cartRepositoryImplProvider;
    this.cartItemsStreamUseCaseProvider = com.zalvovik.domain.usecase.cart.CartItemsStreamUseCaseFactory.create(cartRepositoryProvider);
    this.routingParameterHolderProvider = DoubleCheck.provider(com.zalvovik.di.misc.PreferencesFactory.getInstance());
    this.branchProvider = DoubleCheck.provider(com.zalvovik.di.BranchProvider.of(applicationModule, contextProvider));
    this.urlMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.PreferenceFactory.getInstance());
    this.wishlistItemMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.refresh.RefreshProviderFactory.create(urlMapperProvider));
    this.cloudWishlistRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.PaymentServiceProvider.create(cloudApiProvider, wishlistItemMapperProvider));
    this.wishlistRemoteSourceProvider = (Provider) cloudWishlistRepositoryProvider;
    this.paginatorMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.CacheFactory.getInstance());
    this.wishlistEnvelopeMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.refresh.RefreshUseCaseFactory.create(paginatorMapperProvider, wishlistItemMapperProvider));
    this.cacheDatabaseProvider = DoubleCheck.provider(com.zalvovik.di.CacheDatabaseProvider.of(applicationModule, contextProvider));
    this.wishlistItemToCacheMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.refresh.RefreshSchedulerFactory.getInstance());
    this.cachedWishlistItemMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.refresh.RefreshHandlerFactory.getInstance());
    this.wishlistCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheRecordDaoFactory.create(cacheDatabaseProvider, wishlistItemToCacheMapperProvider, cachedWishlistItemMapperProvider));
    this.wishlistRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CacheCloudUseCaseFactory.newFactory(wishlistRemoteSourceProvider, wishlistEnvelopeMapperProvider, authRepositoryProvider, wishlistCacheProvider));
    this.sellerRepositoryProvider = (Provider) wishlistRepositoryImplProvider;
    this.addressConverterProvider = com.zalvovik.data.mapper.AddressMapperFactory.create(mapperProvider);
    this.addressCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheAccountDaoFactory.create(cacheDatabaseProvider, addressConverterProvider));
    this.addressCacheProvider = (Provider) addressCacheImplProvider;
    this.addressDtoMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.ApiMapperFactory.create(mapperProvider));
    this.addressesOrderMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.OrderMapperFactory.create(mapperProvider));
    this.addressCloudRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudRepositoryFactory.newFactory(cloudApiProvider, addressDtoMapperProvider, addressesOrderMapperProvider));
    this.addressRemoteSourceProvider = (Provider) addressCloudRepositoryProvider;
    this.addressRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.AddressRepositoryImplFactory.create(addressCacheProvider, addressRemoteSourceProvider));
    this.orderToCacheMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.token.TokenRefresherFactory.getInstance());
    this.orderCacheMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.token.TokenStoreFactory.getInstance());
    this.checkpointToEntityMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.checkpoint.CurrencyListFactory.getInstance());
    this.entityToCheckpointMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.checkpoint.CurrencyFactory.getInstance());
    this.checkpointCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheFeedDaoFactory.create(cacheDatabaseProvider, checkpointToEntityMapperProvider, entityToCheckpointMapperProvider));
    this.keyedListCacheProvider = (Provider) checkpointCacheImplProvider;
    this.orderRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheSyncDaoFactory.create(cacheDatabaseProvider, orderToCacheMapperProvider, orderCacheMapperProvider, keyedListCacheProvider));
    this.pagedItemCacheProvider = (Provider) orderRepositoryProvider;
    this.orderDtoMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.token.TokenProviderFactory.getInstance());
    this.orderCloudSourceImplProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.OrderServiceProvider.create(cloudApiProvider, appPreferencesProvider, orderDtoMapperProvider));
    this.orderRemoteSourceProvider = (Provider) orderCloudSourceImplProvider;
    this.cacheableOrderRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.PageUseCaseFactory.newFactory(pagedItemCacheProvider, orderRemoteSourceProvider));
    this.orderRepository2Provider = (Provider) cacheableOrderRepositoryProvider;
    this.paymentApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.ProductApiProvider.create(apiModule, retrofitProvider));
    this.paymentCloudSourceImplProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.AlertServiceProvider.create(appPreferencesProvider, contextProvider, paymentApiProvider));
    this.paymentRemoteSourceProvider = (Provider) paymentCloudSourceImplProvider;
    this.firebaseRemoteConfigSourceProvider = DoubleCheck.provider(com.zalvovik.firebase.FirebaseTokenProviderFactory.create(appPreferences2Provider));
    this.settingsRepository2Provider = (Provider) firebaseRemoteConfigSourceProvider;
    this.paymentMethodRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.PaymentMethodRepositoryFactory.create(paymentRemoteSourceProvider, sessionStoreProvider, settingsRepository2Provider));
    this.paymentRepositoryProvider = (Provider) paymentMethodRepositoryProvider;
    this.loyaltyApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.ShippingApiProvider.create(apiModule, retrofitProvider));
    this.imageMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.profile.ProfileProviderFactory.getInstance());
    this.bonusHistoryItemMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.bonus.NetworkFactory.of(imageMapperProvider));
    this.loyaltyBonusMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.policy.PolicyProviderFactory.getInstance());
    this.loyaltyCloudRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.ReportServiceProvider.create(loyaltyApiProvider, sessionStoreProvider, bonusHistoryItemMapperProvider, loyaltyBonusMapperProvider));
    this.cartRemoteSourceProvider = (Provider) loyaltyCloudRepositoryProvider;
    this.loyaltyBonusCacheMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.policy.PolicyStoreFactory.getInstance());
    this.operationsCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheUserDaoFactory.create(cacheDatabaseProvider, sessionStoreProvider, loyaltyBonusCacheMapperProvider));
    this.notificationCacheProvider = (Provider) operationsCacheProvider;
    this.userBonusesRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.SearchUseCaseFactory.newFactory(cartRemoteSourceProvider, notificationCacheProvider, authRepositoryProvider));
    this.catalogRepositoryProvider = (Provider) userBonusesRepositoryProvider;
    this.feedApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.SearchApiProvider.create(apiModule, retrofitProvider));
    this.filterValueMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.login.LoginStoreFactory.getInstance());
    this.badgeListMapperProvider = DoubleCheck.provider(com.zalvovik.di.DataStoreProvider.of(applicationModule, contextProvider));
    this.productMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.login.LoginUseCaseFactory.create(urlMapperProvider, imageMapperProvider, appPreferences2Provider, badgeListMapperProvider));
    this.feedItemMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.store.FeedItemMapper>) () -> new com.zalvovik.data.mapper.store.FeedItemMapper(urlMapperProvider.get(), badgeListMapperProvider.get()));
    this.feedPaginatorMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.store.StoreSyncFactory.of(feedItemMapperProvider));
    this.cachedBadgeToBadgeMapperProvider = DoubleCheck.provider(com.zalvovik.data.badges.LocalSourceFactory.getInstance());
    this.badgeToCachedBadgeMapperProvider = DoubleCheck.provider(com.zalvovik.data.badges.RemoteSourceFactory.getInstance());
    this.badgeCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheLocalDaoFactory.create(cacheDatabaseProvider, cachedBadgeToBadgeMapperProvider, badgeToCachedBadgeMapperProvider));
    this.availableColorsMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.filter.AvailableColorsMapper>) () -> new com.zalvovik.data.mapper.filter.AvailableColorsMapper());
    this.bannerProductMapperProvider = DoubleCheck.provider(com.zalvovik.data.banners.ListMapperFactory.of(imageMapperProvider));
    this.feedItemLightMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.store.FeedItemLightMapper>) () -> new com.zalvovik.data.mapper.store.FeedItemLightMapper(urlMapperProvider.get()));
    this.productFeedRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.ProfileSynchronizerProvider.create(cloudApiProvider, feedApiProvider, filterValueMapperProvider, productMapperProvider, feedPaginatorMapperProvider, badgeCacheProvider, availableColorsMapperProvider, bannerProductMapperProvider, feedItemLightMapperProvider));
    this.productDetailRemoteSourceProvider = (Provider) productFeedRepositoryProvider;
    this.productCacheMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.login.LoginValidatorFactory.getInstance());
    this.recentProductMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.store.StoreCacheFactory.getInstance());
    this.feedItemToCacheMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.store.FeedItemToCacheMapper>) () -> new com.zalvovik.data.mapper.store.FeedItemToCacheMapper());
    this.productRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheSettingsDaoFactory.create(cacheDatabaseProvider, productCacheMapperProvider, recentProductMapperProvider, feedItemToCacheMapperProvider));
    this.subscriptionCacheProvider = (Provider) productRepositoryProvider;
    this.recentProductCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheSessionDaoFactory.create(cacheDatabaseProvider, recentProductMapperProvider));
    this.subscriptionListCacheProvider = (Provider) recentProductCacheProvider;
    this.recentProductRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.RecentProductRepositoryImplFactory.create(productDetailRemoteSourceProvider, subscriptionCacheProvider, subscriptionListCacheProvider));
    this.wishlistRepositoryProvider = (Provider) recentProductRepositoryImplProvider;
    this.wheelApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.ReviewApiProvider.create(apiModule, retrofitProvider));
    this.wheelPrizeMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.logout.LogoutHandlerFactory.getInstance());
    this.wheelGameMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.logout.LogoutProviderFactory.create(wheelPrizeMapperProvider));
    this.wheelGameRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CartServiceProvider.create(wheelApiProvider, wheelGameMapperProvider, wheelPrizeMapperProvider, feedItemLightMapperProvider));
    this.notificationRemoteSourceProvider = (Provider) wheelGameRepositoryProvider;
    this.wheelGameCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheScreenFactory.create(navigatorProvider));
    this.checkoutCacheProvider = (Provider) wheelGameCacheProvider;
    this.gameRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.GameRepositoryFactory.create(notificationRemoteSourceProvider, checkoutCacheProvider));
    this.orderRepositoryProvider2 = (Provider) gameRepositoryProvider;
    this.lootboxCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.DaoFromDatabaseFactory.create(cacheDatabaseProvider));
    this.reviewCacheProvider = (Provider) lootboxCacheProvider;
    this.lootboxRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.LootboxRepositoryFactory.create(reviewCacheProvider));
    this.cartRepository2Provider = (Provider) lootboxRepositoryProvider;
    this.accessTokenRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudRemoteFactory.newFactory(cloudApiProvider, sessionStoreProvider, behaviorTokenProviderProvider));
    this.accountRemoteSourceProvider = (Provider) accessTokenRepositoryProvider;
    this.logoutManagerProvider = DoubleCheck.provider(com.zalvovik.domain.auth.ServiceFactory.create(analyticsTrackerProvider, addressRepositoryImplProvider, cartRepositoryProvider, orderRepository2Provider, appPreferences2Provider, appPreferencesProvider, contextProvider, paymentRepositoryProvider, sellerRepositoryProvider, catalogRepositoryProvider, wishlistRepositoryProvider, orderRepositoryProvider2, cartRepository2Provider, accountRemoteSourceProvider));
    this.genderUpdateUseCaseProvider = com.zalvovik.domain.factory.cache.CacheReaderFactory.create(appPreferences2Provider, cloudApiProvider);
    this.sessionTrackerProvider = DoubleCheck.provider(com.zalvovik.domain.factories.preferences.PreferenceStoreFactory.create(sessionStoreProvider));
    this.appOpenLoggerProvider = com.zalvovik.domain.usecase.FourDependencyFactory.create(cloudApiProvider, sessionStoreProvider, analyticsTrackerProvider, routingParameterHolderProvider);
    this.appOpenTrackerProvider = DoubleCheck.provider(com.zalvovik.screen.activities.providers.PresenterFactory.create(sessionTrackerProvider, appOpenLoggerProvider));
    this.sharableFileStoreProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheContextFactory.create(contextProvider));
    this.fileCacheProvider = (Provider) sharableFileStoreProvider;
    this.supportRequestFactoryProvider = com.zalvovik.domain.usecase.CacheScreenFactory.create(sessionStoreProvider, resourceManagerProvider, fileCacheProvider);
    this.loyaltyHistorySyncProvider = DoubleCheck.provider(com.zalvovik.domain.usecase.CatalogObjectFactory.create(catalogRepositoryProvider));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(com.zalvovik.di.AnalyticsProvider.of(applicationModule, contextProvider));
    this.programBuilderProvider = DoubleCheck.provider(com.zalvovik.di.ApiConfigProvider.of(applicationModule));
    this.msgDispatcherProvider = DoubleCheck.provider(com.zalvovik.screen.main.events.TabPresenterFactory.getInstance());
    this.refreshSignalProvider = DoubleCheck.provider(com.zalvovik.ScreenFactory.getInstance());
    this.bannerApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.OrderApiProvider.create(apiModule, retrofitProvider));
    this.bannerMapperProvider = DoubleCheck.provider(com.zalvovik.data.banners.ResponseMapperFactory.of(imageMapperProvider));
    this.bannerRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudQueryFactory.newFactory(bannerApiProvider, bannerMapperProvider));
    this.brandRemoteSourceProvider = (Provider) bannerRepositoryProvider;
    this.bannerCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.DaoDefaultFactory.getInstance());
    this.basketCacheProvider = (Provider) bannerCacheProvider;
    this.mapCacheProvider = (Provider) badgeCacheProvider;
    this.badgeRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CacheUseCaseFactory.newFactory(mapCacheProvider));
    this.currencyRateRepositoryProvider = (Provider) badgeRepositoryImplProvider;
    this.colorDaoProvider = DoubleCheck.provider(com.zalvovik.data.cache.database.ProvideDaoFactory.create(daoProviders, cacheDatabaseProvider));
    this.businessCategoryCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheColorDaoFactory.create(colorDaoProvider));
    this.idDateCacheProvider = (Provider) businessCategoryCacheProvider;
    this.preferredCategoryRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.PreferredCategoryRepositoryFactory.create(idDateCacheProvider));
    this.notificationRepositoryProvider2 = (Provider) preferredCategoryRepositoryProvider;
    this.feedLoaderProvider = com.zalvovik.domain.catalog.OrderFactory.create(feedApiProvider, sessionStoreProvider, feedPaginatorMapperProvider, currencyRateRepositoryProvider, notificationRepositoryProvider2);
    this.feedItemMapperProvider2 = DoubleCheck.provider(com.zalvovik.domain.factory.DomainModuleFactory.getInstance());
    this.bannerRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.SyncUseCaseFactory.newFactory(brandRemoteSourceProvider, basketCacheProvider, feedLoaderProvider, feedItemMapperProvider2, productDetailRemoteSourceProvider, settingsRepository2Provider, sessionStoreProvider, navigatorProvider));
    this.productSearchRepositoryProvider = (Provider) bannerRepositoryImplProvider;
    this.imageBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ImageBannerMapperFactory.instance());
    this.announcementBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.AnnouncementBannerMapperFactory.instance());
    this.categoryImageBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.CategoryImageBannerMapperFactory.instance());
    this.textBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.TextBannerMapperFactory.instance());
    this.imageWithTextBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ImageWithTextBannerMapperFactory.instance());
    this.productSliderPlaceholderBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ProductSliderPlaceholderBannerMapperFactory.instance());
    this.experimentsLoaderProvider = com.zalvovik.domain.usecase.CloudOnlyFactory.create(cloudApiProvider);
    this.experimentsProviderProvider = com.zalvovik.data.cache.impl.CacheAppContextFactory.create(contextProvider);
    this.placeholderCacheProvider = (Provider) experimentsProviderProvider;
    this.experimentsManagerProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.ExperimentsManagerFactory.create(settingsRepository2Provider, experimentsLoaderProvider, authRepositoryProvider, sessionStoreProvider, placeholderCacheProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(com.zalvovik.di.DomainServiceProvider.of(applicationModule, experimentsManagerProvider));
    this.bannerProductUiMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.product.mapping.BannerProductUiMapperFactory.create(settingsRepositoryProvider, resourceManagerProvider));
    this.productSliderBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ProductSliderBannerMapperFactory.create(bannerProductUiMapperProvider, appPreferences2Provider));
    this.productSliderTimerBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ProductSliderTimerBannerMapperFactory.create(bannerProductUiMapperProvider, appPreferences2Provider));
    this.productSliderTimerPlaceholderBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ProductSliderTimerPlaceholderBannerMapperFactory.instance());
    this.elementaryBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ElementaryBannerMapperFactory.create(imageBannerMapperProvider, announcementBannerMapperProvider, categoryImageBannerMapperProvider, textBannerMapperProvider, imageWithTextBannerMapperProvider, productSliderPlaceholderBannerMapperProvider, productSliderBannerMapperProvider, productSliderTimerBannerMapperProvider, productSliderTimerPlaceholderBannerMapperProvider));
    this.containerBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.ContainerBannerMapperFactory.create(elementaryBannerMapperProvider));
    this.bannerUiModelMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.BannerUiModelMapperFactory.create(elementaryBannerMapperProvider, containerBannerMapperProvider));
    this.outputSchedulerProvider = DoubleCheck.provider(com.zalvovik.di.ScreenRouterProvider.of(applicationModule));
    this.categorySelectorProvider = com.zalvovik.screen.main.main.presenter.MainHelperFactory.getInstance();
    this.lootboxRewardUseCaseProvider = com.zalvovik.domain.lootbox.PriceFactory.create(cartRepository2Provider, settingsRepository2Provider);
    this.offlineStoreRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheDatabaseDaoFactory.create(cacheDatabaseProvider));
    this.sortableCacheProvider = (Provider) offlineStoreRepositoryProvider;
    this.merchantApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.ApiServiceProvider.create(apiModule, retrofitProvider));
    this.offlineStoreCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheCloudMapperFactory.create(merchantApiProvider));
    this.itemCacheProvider = (Provider) offlineStoreCacheImplProvider;
    this.storeRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.StoreRepositoryImplFactory.create(sortableCacheProvider, itemCacheProvider));
    this.productRepositoryProvider2 = (Provider) storeRepositoryImplProvider;
    this.locationScannerProvider = com.zalvovik.domain.repository.impl.LocationScannerFactory.create(contextProvider);
    this.offlineStoreRepositoryProvider2 = (Provider) locationScannerProvider;
    this.nearestStoreFinderProvider = com.zalvovik.domain.usecase.DomainObjectFactory.create(productRepositoryProvider2);
    this.storeSettingsRepositoryProvider = DoubleCheck.provider(com.zalvovik.screen.offline.store.command.OfflineStoreDataSourceFactory.create(cloudApiProvider, sessionStoreProvider));
    this.filterMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.config.ConfigSourceFactory.getInstance());
    this.feedRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.SyncServiceProvider.create(feedApiProvider, feedPaginatorMapperProvider, appPreferences2Provider, filterMapperProvider, currencyRateRepositoryProvider));
    this.searchRemoteSourceProvider = (Provider) feedRepositoryProvider;
    this.merchantFeedUseCaseProvider = com.zalvovik.domain.factory.cloud.SessionFactory.create(searchRemoteSourceProvider, sessionStoreProvider, productRepositoryProvider2);
    this.productItemMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.feed.ViewModelProviderFactory.create(resourceManagerProvider));
    this.localStoreFeedDataSourceProvider = DoubleCheck.provider((Provider<com.zalvovik.screen.main.localstore.commands.LocalStoreFeedDataSource>) () -> new com.zalvovik.screen.main.localstore.commands.LocalStoreFeedDataSource(sessionStoreProvider.get(), merchantFeedUseCaseProvider.get(), productItemMapperProvider.get()));
    this.checkoutStoreProvider = DoubleCheck.provider(com.zalvovik.SingletonFactory.getInstance());
    this.feedPageLoaderProvider = (Provider<com.zalvovik.screen.main.page.feed.FeedPageLoader>) () -> new com.zalvovik.screen.main.page.feed.FeedPageLoader(feedLoaderProvider.get(), productItemMapperProvider.get(), analyticsTrackerProvider.get(), sessionStoreProvider.get());
    this.countryToDbMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.SessionFactory.create(mapperProvider));
    this.countryCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheTagDaoFactory.create(cacheDatabaseProvider, countryToDbMapperProvider));
    this.countryCacheProvider = (Provider) countryCacheImplProvider;
    this.countryMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.SettingsFactory.create(mapperProvider));
    this.countryRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudScreenFactory.newFactory(cloudApiProvider, countryMapperProvider, resourceManagerProvider));
    this.countryRemoteSourceProvider = (Provider) countryRepositoryProvider;
    this.countryRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CountryRepositoryImplFactory.create(countryCacheProvider, countryRemoteSourceProvider));
    this.countryRepositoryProvider2 = (Provider) countryRepositoryImplProvider;
    this.countrySearchProvider = com.zalvovik.domain.usecase.DomainInstanceFactory.create(countryRepositoryProvider2);
    this.personalizationManagerProvider = DoubleCheck.provider(com.zalvovik.screen.personalization.CloudRepository_Factory.create(cloudApiProvider, sessionStoreProvider));
    this.countriesControllerFactoryProvider = (Provider<com.zalvovik.screen.countries.state.CountriesControllerFactory>) () -> new com.zalvovik.screen.countries.state.CountriesControllerFactory(sessionStoreProvider, countrySearchProvider, personalizationManagerProvider, resourceManagerProvider);
    this.categoryTreeRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudStatusFactory.newFactory(cloudApiProvider));
    this.bannerRemoteSourceProvider = (Provider) categoryTreeRepositoryProvider;
    this.categoryTreeCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheMapperFactory.getInstance());
    this.configCacheProvider = (Provider) categoryTreeCacheImplProvider;
    this.categoryTreeRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CategoryTreeRepositoryImplFactory.create(bannerRemoteSourceProvider, configCacheProvider));
    this.promotionRepositoryProvider = (Provider) categoryTreeRepositoryImplProvider;
    this.categoryNodeProviderProvider = com.zalvovik.domain.usecase.category.CategoryNodeProviderFactory.create(promotionRepositoryProvider);
    this.containerPresenterFactoryProvider = (Provider<com.zalvovik.screen.orders.container.presenter.ContainerPresenterFactory>) () -> new com.zalvovik.screen.orders.container.presenter.ContainerPresenterFactory(sessionStoreProvider);
    this.addressRepositoryProvider = (Provider) addressRepositoryImplProvider;
    this.addressLoaderProvider = com.zalvovik.domain.catalog.CheckoutFactory.create(addressRepositoryProvider);
    this.currencyMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.RepositoryFactory.create(mapperProvider));
    this.profileSyncUseCaseProvider = com.zalvovik.domain.factory.cache.CacheFactory.create(cloudApiProvider, appPreferences2Provider, countryMapperProvider, currencyMapperProvider, userTagsTrackerProvider, productRepositoryProvider2);
    this.signUpUseCaseProvider = com.zalvovik.domain.auth.SettingsFactory.create(cloudApiProvider, appPreferences2Provider, profileSyncUseCaseProvider, catalogRepositoryProvider);
    this.cartItemsUseCaseProvider = com.zalvovik.domain.usecase.cart.CartItemsUseCaseFactory.create(cartRepositoryProvider);
    this.categoryLoaderProvider = com.zalvovik.domain.catalog.CartFactory.create(sessionStoreProvider, cartRepository2Provider, cloudApiProvider, timeProviderProvider, authRepositoryProvider);
    this.clearCartUseCaseProvider = com.zalvovik.domain.usecase.cart.ClearCartUseCaseFactory.create(cartRepositoryProvider);
    this.syncUserDataUseCaseProvider = com.zalvovik.domain.auth.AggregateFactory.create(profileSyncUseCaseProvider, paymentRepositoryProvider, addressRepositoryProvider, cartItemsUseCaseProvider, sellerRepositoryProvider, sessionStoreProvider, catalogRepositoryProvider, categoryLoaderProvider, clearCartUseCaseProvider);
    this.socialLoginUseCaseProvider = com.zalvovik.domain.auth.ModelFactory.create(cloudApiProvider, appPreferences2Provider, userTagsTrackerProvider, syncUserDataUseCaseProvider, catalogRepositoryProvider);
    this.signUpValidatorProvider = com.zalvovik.screen.auth.signup.interactor.field.SignUpValidatorFactory.create(resourceManagerProvider);
    this.emailSubscriptionCheckerProvider = com.zalvovik.domain.usecase.CloudAndDomainAltFactory.create(cloudApiProvider, authRepositoryProvider);
    this.loginUseCaseProvider = com.zalvovik.domain.auth.StoreFactory.create(cloudApiProvider, appPreferences2Provider, userTagsTrackerProvider, syncUserDataUseCaseProvider, catalogRepositoryProvider);
    this.emailSubscriptionUpdaterProvider = com.zalvovik.domain.usecase.CloudApiObjectFactory.create(cloudApiProvider);
    this.recentProductsUseCaseProvider = com.zalvovik.domain.factory.store.StoreIndexFactory.create(wishlistRepositoryProvider);
    this.popularTagsRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.ScreenUseCaseFactory.newFactory(navigatorProvider, cloudApiProvider));
    this.searchRepositoryProvider = (Provider) popularTagsRepositoryProvider;
    this.searchHistoryLoaderProvider = (Provider<com.zalvovik.domain.search.SearchHistoryLoader>) () -> new com.zalvovik.domain.search.SearchHistoryLoader(searchRepositoryProvider.get());
    this.commentApiProvider = DoubleCheck.provider(com.zalvovik.data.cloud.ProfileApiProvider.create(apiModule, retrofitProvider));
    this.commentMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.comment.ModelFactory.of(urlMapperProvider));
    this.commentsRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudUploadFactory.newFactory(commentApiProvider, commentMapperProvider));
    this.reviewRemoteSourceProvider = (Provider) commentsRepositoryProvider;
    this.commentsRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CommentsRepositoryImplFactory.create(reviewRemoteSourceProvider));
    this.reviewsRepositoryProvider = (Provider) commentsRepositoryImplProvider;
    this.reviewListSourceProvider = DoubleCheck.provider(com.zalvovik.screen.reviews.ReviewsPresenterFactory.create(reviewsRepositoryProvider));
    this.commentSubmitterProvider = com.zalvovik.screen.reviews.add.factory.AddReviewInteractorFactory.create(commentApiProvider, orderRepository2Provider);
    this.imageUploaderProvider = com.zalvovik.screen.reviews.add.factory.AddReviewRepositoryFactory.create(cloudApiProvider);
    this.productSelectionSubjectProvider = DoubleCheck.provider(com.zalvovik.screen.product.clicks.ProductSelectionSubject_Factory.create());
    this.cartLoyaltyBalanceProvider = com.zalvovik.domain.usecase.EntityPairFactory.create(cartRepositoryProvider, catalogRepositoryProvider);
    this.productItemMapperProvider2 = DoubleCheck.provider(com.zalvovik.data.auth.login.LoginProviderFactory.getInstance());
    this.cartAddUseCaseProvider = com.zalvovik.domain.factory.store.StoreFactory.create(cartRepositoryProvider);
    this.merchantItemToEntityMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.sync.SyncDataFactory.getInstance());
    this.merchantEntityToItemMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.sync.SyncFactory.getInstance());
    this.merchantCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CachePolicyDaoFactory.create(cacheDatabaseProvider, merchantItemToEntityMapperProvider, merchantEntityToItemMapperProvider));
    this.detailCacheProvider = (Provider) merchantCacheImplProvider;
    this.productRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.ProductRepositoryImplFactory.create(productDetailRemoteSourceProvider, subscriptionCacheProvider, detailCacheProvider, recentProductCacheProvider));
    this.searchRepository2Provider = (Provider) productRepositoryImplProvider;
    this.productRequestUseCaseProvider = com.zalvovik.domain.factory.store.StoreLocalFactory.create(searchRepository2Provider);
    this.oneHourPromptsProvider = com.zalvovik.di.ScreenFeatureProvider.of(presenterModule, cartItemsStreamUseCaseProvider, settingsRepository2Provider, sessionStoreProvider, typedPreferencesProvider, outputSchedulerProvider);
    this.cacheableInstantPaymentRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.ListUseCaseFactory.newFactory(paymentRemoteSourceProvider));
    this.addressRepository2Provider = (Provider) cacheableInstantPaymentRepositoryProvider;
    this.reservationRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.SettingsServiceProvider.create(cloudApiProvider));
    this.storeRemoteSourceProvider = (Provider) reservationRepositoryProvider;
    this.cacheableReservationRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.DetailUseCaseFactory.newFactory(storeRemoteSourceProvider));
    this.basketRepository2Provider = (Provider) cacheableReservationRepositoryProvider;
    this.sizeCacheProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheTokenDaoFactory.create(cacheDatabaseProvider));
    this.verificationCacheProvider = (Provider) sizeCacheProvider;
    this.sizeRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.SizeRepositoryImplFactory.create(verificationCacheProvider));
    this.stockRepositoryProvider = (Provider) sizeRepositoryImplProvider;
    this.getSimilarProductsUseCaseProvider = com.zalvovik.domain.catalog.FeedFactory.create(searchRepository2Provider, settingsRepositoryProvider);
    this.productFetcherProvider = com.zalvovik.domain.catalog.ItemListFactory.create(searchRepository2Provider);
    this.productRecommendationsUseCaseProvider = com.zalvovik.domain.catalog.ListingFactory.create(getSimilarProductsUseCaseProvider, productFetcherProvider, performanceTracesProvider);
    this.relatedProductsLoaderProvider = com.zalvovik.screen.product.clicks.RelatedProductsLoader_Factory.create(productRecommendationsUseCaseProvider, productItemMapperProvider);
    this.otherProductsLoaderProvider = com.zalvovik.screen.product.clicks.OtherProductsLoader_Factory.create(productRecommendationsUseCaseProvider, productItemMapperProvider);
    this.productReducerProvider = com.zalvovik.screen.product.clicks.ProductReducer_Factory.create(resourceManagerProvider);
    this.applyPromocodeUseCaseProvider = com.zalvovik.domain.usecase.cart.ApplyPromocodeUseCaseFactory.create(cloudApiProvider, analyticsTrackerProvider);
    this.voucherMapperProvider = DoubleCheck.provider(com.zalvovik.data.auth.signin.SignInProviderFactory.getInstance());
    this.cloudVoucherRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudSyncFactory.newFactory(cloudApiProvider, voucherMapperProvider));
    this.locationRemoteSourceProvider = (Provider) cloudVoucherRepositoryProvider;
    this.voucherRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.VoucherRepositoryFactory.create(authRepositoryProvider, locationRemoteSourceProvider));
    this.basketRepositoryProvider2 = (Provider) voucherRepositoryProvider;
    this.oneHourBannerUseCaseProvider = com.zalvovik.domain.factory.screen.ScreenPresenterFactory.create(typedPreferencesProvider, timeProviderProvider, basketRepositoryProvider2, settingsRepository2Provider, resourceManagerProvider, navigatorProvider);
    this.paymentOptionsUseCaseProvider = com.zalvovik.domain.factory.auth.AuthFactory.create(paymentRepositoryProvider);
    this.ordersPageLoaderProvider = com.zalvovik.domain.factory.network.NetworkFactory.create(orderRepository2Provider);
    this.completeOrderUseCaseProvider = com.zalvovik.domain.factory.settings.SettingsStoreFactory.create(orderRepository2Provider);
    this.reservationUiMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.screen.orders.reservations.view.list.ReservationUiMapper>) () -> new com.zalvovik.screen.orders.reservations.view.list.ReservationUiMapper(resourceManagerProvider.get()));
    this.reservationCommandExecutorProvider = (Provider<com.zalvovik.screen.orders.reservations.mvp.ReservationCommandExecutor>) () -> new com.zalvovik.screen.orders.reservations.mvp.ReservationCommandExecutor(basketRepository2Provider.get(), reservationUiMapperProvider.get(), sessionStoreProvider.get());
    this.cartItemRemoverProvider = com.zalvovik.domain.usecase.cart.CartItemRemoverFactory.create(cartRepositoryProvider);
    this.recentAndCachedProductsUseCaseProvider = com.zalvovik.domain.factory.store.StoreMergeFactory.create(wishlistRepositoryProvider, authRepositoryProvider);
    this.categoryToEntityMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.catalog.PostalFormatterFactory.getInstance());
    this.entityToCategoryMapperProvider = DoubleCheck.provider(com.zalvovik.data.mapper.catalog.PhoneFormatterFactory.getInstance());
    this.categoryCacheImplProvider = DoubleCheck.provider(com.zalvovik.data.cache.impl.CacheFileDaoFactory.create(cacheDatabaseProvider, categoryToEntityMapperProvider, entityToCategoryMapperProvider));
    this.categoryCacheProvider = (Provider) categoryCacheImplProvider;
    this.categoryRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudDetailFactory.newFactory(cloudApiProvider));
    this.categoryRemoteSourceProvider = (Provider) categoryRepositoryProvider;
    this.categoryRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CategoryRepositoryImplFactory.create(categoryCacheProvider, categoryRemoteSourceProvider));
    this.categoryRepositoryProvider2 = (Provider) categoryRepositoryImplProvider;
    this.categoriesLoaderProvider = com.zalvovik.domain.usecase.category.CategoriesLoaderFactory.create(categoryRepositoryProvider2);
    this.cartAvailabilityUseCaseProvider = com.zalvovik.domain.usecase.cart.CartAvailabilityUseCaseFactory.create(cartRepositoryProvider);
    this.createOrderUseCaseProvider = com.zalvovik.domain.usecase.cart.CreateOrderUseCaseFactory.create(addressRepositoryProvider, orderRepository2Provider, checkoutStoreProvider, cartRepositoryProvider, paymentRepositoryProvider);
    this.cartItemWishlistUseCaseProvider = com.zalvovik.domain.usecase.cart.CartItemWishlistUseCaseFactory.create(cartRepositoryProvider, sellerRepositoryProvider);
    this.basketDeleterProvider = com.zalvovik.domain.usecase.cart.BasketDeleterFactory.create(cartRepositoryProvider);
    this.updateCartItemUseCaseProvider = com.zalvovik.domain.usecase.cart.UpdateCartItemUseCaseFactory.create(cartRepositoryProvider);
    this.promocodeCartLoaderProvider = com.zalvovik.domain.usecase.cart.PromocodeCartLoaderFactory.create(cloudApiProvider, cartRepositoryProvider, settingsRepository2Provider);
    this.extraTenPromptsProvider = com.zalvovik.di.ScreenPresenterProvider.of(presenterModule, cartItemsStreamUseCaseProvider, settingsRepository2Provider, sessionStoreProvider, typedPreferencesProvider, outputSchedulerProvider);
    this.cartClearerProvider = com.zalvovik.domain.usecase.cart.CartClearerFactory.create(cloudApiProvider);
    this.getAddressesUseCaseProvider = com.zalvovik.domain.address.WriterFactory.create(addressRepositoryProvider);
    this.getAddressesWithSyncUseCaseProvider = com.zalvovik.domain.address.ValidatorFactory.create(addressRepositoryProvider);
    this.cartItemUiMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.cart.item.CoreProviderFactory.create(resourceManagerProvider));
    this.dateTimeProvider = DoubleCheck.provider(com.zalvovik.di.ClockProvider.of(applicationModule));
    this.schedulerProvider = DoubleCheck.provider(com.zalvovik.di.SchedulerProvider.of(applicationModule));
    this.wheelTimerProvider = com.zalvovik.domain.factories.scheduling.SyncSchedulerFactory.create(dateTimeProvider, schedulerProvider, orderRepositoryProvider2);
    this.suggestionsSearchProvider = com.zalvovik.domain.usecase.CloudOnlyAltFactory.create(cloudApiProvider);
    this.suggestionPresenterProvider = com.zalvovik.screen.widget.suggestion.SuggestionPresenter_Factory.create(suggestionsSearchProvider);
    this.ratePromptsProvider = com.zalvovik.screen.prompt.rate.PresenterFactory.create(timeProviderProvider, settingsRepository2Provider, appPreferences2Provider, typedPreferencesProvider, appPreferencesProvider);
    this.countryEligibilityProvider = com.zalvovik.domain.cart2.FilterFactory.create(settingsRepository2Provider, sessionStoreProvider);
    this.deleteAddressUseCaseProvider = com.zalvovik.domain.address.ReaderFactory.create(addressRepositoryProvider);
    this.updateAddressUseCaseProvider = com.zalvovik.domain.address.LoaderFactory.create(addressRepositoryProvider);
    this.topMerchantMapperProvider = DoubleCheck.provider(com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsModelFactory.create());
    this.topMerchantMapper2Provider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.sync.TopMerchantMapper2>) () -> new com.zalvovik.data.mapper.sync.TopMerchantMapper2(imageMapperProvider.get()));
    this.topMerchantMapperProvider2 = DoubleCheck.provider(com.zalvovik.data.mapper.sync.SyncManagerFactory.of(topMerchantMapper2Provider, paginatorMapperProvider));
    this.merchantCloudRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.ProfileSyncProvider.create(merchantApiProvider, topMerchantMapperProvider2));
    this.promoRemoteSourceProvider = (Provider) merchantCloudRepositoryProvider;
    this.cachingMerchantRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.MergeUseCaseFactory.newFactory(detailCacheProvider, promoRemoteSourceProvider));
    this.itemRepositoryProvider = (Provider) cachingMerchantRepositoryProvider;
    this.merchantPageUseCaseProvider = com.zalvovik.domain.factory.cloud.DomainGatewayFactory.create(itemRepositoryProvider);
    this.resetPasswordUseCaseProvider = com.zalvovik.screen.profile.restorepassword.RestorePasswordPresenterFactory.create(cloudApiProvider);
    this.wheelGameProviderProvider = (Provider<com.zalvovik.domain.factories.scheduling.WheelGameProvider>) () -> new com.zalvovik.domain.factories.scheduling.WheelGameProvider(orderRepositoryProvider2.get());
    this.instantPaymentOrderProvider = com.zalvovik.domain.payment.RecommendationFactory.create(addressRepository2Provider, addressRepositoryProvider);
    this.getAddressUseCaseProvider = com.zalvovik.domain.address.ParserFactory.create(addressRepositoryProvider);
    this.saveAddressUseCaseProvider = com.zalvovik.domain.address.MapperFactory.create(addressRepositoryProvider);
    this.cartSelectionUseCaseProvider = com.zalvovik.domain.usecase.cart.CartSelectionUseCaseFactory.create(cartRepositoryProvider);
    this.klarnaPaymentUseCaseProvider = com.zalvovik.domain.usecase.cart.KlarnaPaymentUseCaseFactory.create(orderRepository2Provider, catalogRepositoryProvider, addressRepositoryProvider);
    this.orderPaymentServiceProvider = com.zalvovik.domain.usecase.OrderPaymentPairFactory.create(orderRepository2Provider, paymentRepositoryProvider);
    this.defaultVersionSetterProvider = com.zalvovik.domain.screenfactory.ReviewFactory.create(sessionStoreProvider);
    this.assignmentMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.data.mapper.AssignmentMapper>) () -> new com.zalvovik.data.mapper.AssignmentMapper());
    this.getAssignmentsUseCaseProvider = com.zalvovik.domain.assignment.RepositoryFactory.create(cloudApiProvider, assignmentMapperProvider, analyticsTrackerProvider);
    this.accessTokenUseCaseProvider = com.zalvovik.domain.auth.CacheFactory.create(accountRemoteSourceProvider, sessionStoreProvider, analyticsTrackerProvider, logoutManagerProvider, performanceTracesProvider);
    this.fuserRepositoryProvider = DoubleCheck.provider(com.zalvovik.domain.auth.NetworkFactory.create(cloudApiProvider, appPreferences2Provider, appPreferencesProvider, analyticsTrackerProvider, performanceTracesProvider));
    this.syncAbTestsUseCaseProvider = com.zalvovik.domain.auth.SessionFactory.create(settingsRepositoryProvider, accessTokenUseCaseProvider, fuserRepositoryProvider);
    this.userRefresherProvider = com.zalvovik.domain.usecase.CloudAndDomainFactory.create(cloudApiProvider, authRepositoryProvider);
    this.pointsHistoryMapperProvider = DoubleCheck.provider(com.zalvovik.screen.loyalty.pointshistory.presenter.PointsHistoryInjectorFactory.create(resourceManagerProvider));
    this.pointsFeedUseCaseProvider = com.zalvovik.domain.catalog.PagerFactory.create(categoryLoaderProvider, feedLoaderProvider);
    this.loyaltyProductMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.ui.list.cards.loyalty.model.LoyaltyProductMapperFactory.create());
    this.wishlistPagerProvider = com.zalvovik.domain.factories.mapping.MapperFactory.create(sellerRepositoryProvider);
    this.wishlistProductMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.ui.list.cards.wishlist.model.WishlistProductMapperFactory.create());
    this.loyaltyBalanceMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.ui.list.cards.balance.model.LoyaltyBalanceMapperFactory.create());
    this.createReservationProvider = com.zalvovik.domain.factories.repository.CompositeRepositoryFactory.create(basketRepository2Provider, productRepositoryProvider2, sessionStoreProvider);
    this.impressionFilterStoreProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.ImpressionFilterStoreFactory.create());
    this.priceCalculatorProvider = (Provider) impressionFilterStoreProvider;
    this.chipsMapperProvider = DoubleCheck.provider(com.zalvovik.screen.filter.presenter.FilterScreenFactory.create(resourceManagerProvider, sessionStoreProvider));
    this.merchantReducerProvider = (Provider<com.zalvovik.screen.merchant.contract.MerchantReducer>) () -> new com.zalvovik.screen.merchant.contract.MerchantReducer(chipsMapperProvider.get());
    this.getAvailableColorsUseCaseProvider = com.zalvovik.domain.factory.store.StoreSourceFactory.create(searchRepository2Provider);
    this.merchantDetailsUseCaseProvider = com.zalvovik.domain.factory.cloud.DomainRepositoryFactory.create(itemRepositoryProvider);
    this.cloudMerchantFeedFetcherProvider = com.zalvovik.domain.factory.cloud.CloudFactory.create(searchRemoteSourceProvider);
    this.clipboardTextCopierProvider = com.zalvovik.domain.usecase.ContextHelperFactory.create(contextProvider);
    this.textCopierProvider = DoubleCheck.provider(com.zalvovik.di.CalculatorProvider.of(applicationModule, clipboardTextCopierProvider));
    this.feedPagingSourceProvider = DoubleCheck.provider(com.zalvovik.screen.main.redeempoints.feed.RedeemPointsInteractorFactory.create(loyaltyProductMapperProvider, feedLoaderProvider));
    this.orderDetailsUseCaseProvider = com.zalvovik.domain.factory.settings.SettingsSyncFactory.create(orderRepository2Provider, searchRepository2Provider, commentApiProvider, itemRepositoryProvider);
    this.cancelOrderUseCaseProvider = com.zalvovik.domain.factory.settings.SettingsFactory.create(orderRepository2Provider);
    this.storeMatcherProvider = com.zalvovik.domain.cart2.SearchFactory.create(cartRepositoryProvider, productRepositoryProvider2);
    this.offlineCartSyncProvider = DoubleCheck.provider(com.zalvovik.domain.cart2.ItemFactory.create(cartRepositoryProvider));
    this.categoryTreeLoaderProvider = com.zalvovik.domain.usecase.category.CategoryTreeLoaderFactory.create(promotionRepositoryProvider, categoryRepositoryProvider2);
    this.categoryLoaderProvider2 = com.zalvovik.domain.usecase.category.CategoryLoaderFactory.create(categoryRepositoryProvider2);
    this.productListUseCaseProvider = com.zalvovik.domain.factory.store.StoreRemoteFactory.create(searchRemoteSourceProvider, performanceTracesProvider);
    this.categoryBannerMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.CategoryBannerMapperFactory.create(imageMapperProvider));
    this.categoryStoryMapperProvider = DoubleCheck.provider(com.zalvovik.screen.core.banner.model.mapper.item.CategoryStoryMapperFactory.create(categoryBannerMapperProvider));
    this.loyaltyGetPointsMapperProvider = DoubleCheck.provider((Provider<com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsMapper>) () -> new com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsMapper(resourceManagerProvider.get(), sessionStoreProvider.get()));
    this.getReservationProvider = com.zalvovik.domain.factories.repository.CacheRepositoryFactory.create(basketRepository2Provider);
    this.cancelReservationProvider = com.zalvovik.domain.factories.repository.SettingsRepositoryFactory.create(basketRepository2Provider);
    this.currencyRepositoryProvider = DoubleCheck.provider(com.zalvovik.data.cloud.repository.CloudSearchFactory.newFactory(cloudApiProvider, currencyMapperProvider));
    this.currencyRemoteSourceProvider = (Provider) currencyRepositoryProvider;
    this.currenciesRepositoryImplProvider = DoubleCheck.provider(com.zalvovik.domain.repository.impl.CurrenciesRepositoryImplFactory.create(currencyRemoteSourceProvider));
    this.currencyRepositoryProvider2 = (Provider) currenciesRepositoryImplProvider;
    this.currencyProviderProvider = (Provider<com.zalvovik.domain.usecase.CurrencyProvider>) () -> new com.zalvovik.domain.usecase.CurrencyProvider(currencyRepositoryProvider2.get());
  }

  @Override
  public ScreenComponent createScreenComponent(ActivityModule module) {
    return new ScreenComponentImpl(module);
  }

  @Override
  public ServiceInjector createServiceInjector() {
    return new ServiceInjectorImpl();
  }

  @Override
  public void inject(com.zalvovik.FMApplication app) {
    com.zalvovik.FMApplicationMembersInjector.injectHttpClient(app, okHttpClientProvider.get());
    com.zalvovik.FMApplicationMembersInjector.injectUserPrefs(app, appPreferences2Provider.get());
    com.zalvovik.FMApplicationMembersInjector.injectAuthRepository(app, authRepositoryProvider.get());
    com.zalvovik.FMApplicationMembersInjector.injectJobDispatcher(app, firebaseJobDispatcherProvider.get());
    com.zalvovik.FMApplicationMembersInjector.injectFirebaseUpdateTokenUseCase(app, tokenSyncProvider.get());
    com.zalvovik.FMApplicationMembersInjector.injectAppRepository(app, appPreferencesProvider.get());
    com.zalvovik.FMApplicationMembersInjector.injectPerformanceTracer(app, performanceTracesProvider.get());
  }

  @Override
  public void inject(com.zalvovik.InstallReceiver receiver) {
    com.zalvovik.InstallReceiverMembersInjector.injectTagsAnalytics(receiver, userTagsTrackerProvider.get());
    com.zalvovik.InstallReceiverMembersInjector.injectUserPreferences(receiver, sessionStoreProvider.get());
  }

  @Override
  public void inject(com.zalvovik.firebase.FmPushwooshNotificationReceiver fmPushwooshNotificationReceiver) {
    com.zalvovik.firebase.FmPushwooshNotificationReceiverInjector.injectBranchApi(fmPushwooshNotificationReceiver, branchApiProvider.get());
    com.zalvovik.firebase.FmPushwooshNotificationReceiverInjector.injectNotificationsRepository(fmPushwooshNotificationReceiver, notificationRepositoryProvider.get());
    com.zalvovik.firebase.FmPushwooshNotificationReceiverInjector.injectPushToNotificationMapper(fmPushwooshNotificationReceiver, pushMapperProvider.get());
    com.zalvovik.firebase.FmPushwooshNotificationReceiverInjector.injectAnalyticsService(fmPushwooshNotificationReceiver, analyticsTrackerProvider.get());
    com.zalvovik.firebase.FmPushwooshNotificationReceiverInjector.injectUserPreferences(fmPushwooshNotificationReceiver, sessionStoreProvider.get());
  }

  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder context(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  private final class ServiceInjectorImpl implements ServiceInjector {
    @Override
    public void inject(com.zalvovik.firebase.FmFirebaseInstanceIdService target) {
      com.zalvovik.firebase.FirebaseInstanceIdServiceInjector.injectInstanceIdDependency(target, appPreferencesProvider.get());
    }

    @Override
    public void inject(com.zalvovik.firebase.FmFirebaseMessagingService target) {
      // FmFirebaseMessagingService has no injected members
    }

    @Override
    public void inject(com.zalvovik.scheduler.ViewedProductsSenderService target) {
      com.zalvovik.scheduler.ViewedProductsSenderServiceInjector.injectViewedFeedProductsRepository(target, viewedProductRepositoryProvider.get());
      com.zalvovik.scheduler.ViewedProductsSenderServiceInjector.injectSendViewedProductsUseCase(target, viewedProductsSyncProvider.get());
    }

  }

  private final class ScreenComponentImpl implements ScreenComponent {
    private final ActivityModule activityModule;

    private Provider<com.zalvovik.screen.core.navigation.Navigator> navigatorProvider2;
    private Provider<java.lang.ref.WeakReference<com.zalvovik.screen.main.main.presenter.DrawerView>> weakReferenceProvider;
    private Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;
    private Provider<com.zalvovik.domain.repository.MapRepository> mapRepositoryProvider;
    private Provider<com.zalvovik.screen.activities.components.NavigationView> navigationViewProvider;
    private Provider<android.app.Activity> activityProvider;
    private Provider<com.zalvovik.screen.activities.view.deeplink.FacebookDeepLinkProvider> facebookDeepLinkProviderProvider;
    private Provider<com.zalvovik.screen.activities.view.MainActivity> mainActivityProvider;
    private Provider<com.zalvovik.screen.activities.view.deeplink.IntentDeepLinkProvider> intentDeepLinkProviderProvider;
    private Provider<com.zalvovik.screen.activities.view.deeplink.BranchRoutingSource> branchRoutingSourceProvider;
    private Provider<com.zalvovik.screen.activities.view.deeplink.CustomUrlResolver> customUrlResolverProvider;
    private Provider<java.util.Set<com.zalvovik.screen.activities.components.EventSource>> setProvider;
    private Provider<com.zalvovik.screen.activities.components.MainPresenter> mainPresenterProvider;
    private Provider<com.zalvovik.di.session.UserStatsStore> userStatsStoreProvider;
    private Provider<com.zalvovik.screen.main.page.feed.FeedPageCommandHandler> feedPageCommandHandlerProvider;
    private Provider<com.zalvovik.screen.main.localstore.commands.LocalStoreFeedsFeature> localStoreFeedsFeatureProvider;
    private Provider<com.zalvovik.screen.main.page.feed.PagePresenterFactory> pagePresenterFactoryProvider;
    private Provider<com.zalvovik.screen.successfulstoreorder.di.StoreOrderPresenterFactory> storeOrderPresenterFactoryProvider;
    private Provider<com.zalvovik.screen.selectstore.presenter.SelectStorePresenterFactory> selectStorePresenterFactoryProvider;
    private Provider<com.zalvovik.screen.categorytree.presentation.CategoryTreePresenterFactory> categoryTreePresenterFactoryProvider;
    private Provider<com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptPresenterFactory> inStoreReceiptPresenterFactoryProvider;
    private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpFlowImpl> signUpFlowImplProvider;
    private Provider<com.zalvovik.screen.auth.signin.flow.SignInFlowImpl> signInFlowImplProvider;
    private Provider<com.zalvovik.screen.optin.factory.NavigatorOptInFlow> navigatorOptInFlowProvider;
    private Provider<com.zalvovik.screen.flow.FlowProvider> flowProviderProvider;
    private Provider<com.zalvovik.screen.flow.coordinator.InstantOrderFlow.ProductFlowStarter> productFlowStarterProvider;
    private Provider<com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow.ReservationStarter> reservationStarterProvider;
    private Provider<com.zalvovik.screen.product.clicks.ProductCommandHandler> productCommandHandlerProvider;
    private Provider<com.zalvovik.screen.flow.checkout2.PaymentOrderCreator> paymentOrderCreatorProvider;
    private Provider<com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl.CreateOrderPresenterFactory> createOrderPresenterFactoryProvider;
    private Provider<com.zalvovik.screen.merchant.contract.MerchantEffects> merchantEffectsProvider;
    private Provider<com.zalvovik.domain.usecase.ShareHelper> shareHelperProvider;
    private Provider<com.zalvovik.screen.listing.effects.ListingEffectHandler> listingEffectHandlerProvider;

    private ScreenComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    private void initialize() {
      this.navigatorProvider2 = com.zalvovik.screen.activities.di.PresenterFactory.create(activityModule, appPreferencesProvider);
      this.weakReferenceProvider = com.zalvovik.screen.activities.di.WeakActivityFactory.create(activityModule);
      this.rxPermissionsProvider = com.zalvovik.screen.activities.di.NetworkFactory.create(activityModule);
      this.mapRepositoryProvider = com.zalvovik.screen.activities.di.UseCaseFactory.create(activityModule, analyticsTrackerProvider, rxPermissionsProvider);
      this.navigationViewProvider = com.zalvovik.screen.activities.di.NavigatorFactory.create(activityModule);
      this.activityProvider = com.zalvovik.screen.activities.di.ActivityFactory.create(activityModule);
      this.facebookDeepLinkProviderProvider = com.zalvovik.screen.activities.view.deeplink.ActivityScopedFactory.create(activityProvider);
      this.mainActivityProvider = com.zalvovik.screen.activities.di.MainActivityFactory.create(activityModule);
      this.intentDeepLinkProviderProvider = com.zalvovik.screen.activities.view.deeplink.MainActivityScopedFactory.create(mainActivityProvider);
      this.branchRoutingSourceProvider = DoubleCheck.provider(com.zalvovik.screen.activities.view.deeplink.BranchPresenterFactory.create(mainActivityProvider, branchProvider, pushMapperProvider));
      this.customUrlResolverProvider = com.zalvovik.screen.activities.view.deeplink.ApiPresenterFactory.create(mainActivityProvider, cloudApiProvider, pushMapperProvider, branchApiProvider);
      this.setProvider = SetFactory.<com.zalvovik.screen.activities.components.EventSource>builder(4, 0).addProvider(com.zalvovik.screen.activities.di.ListModelFactory.create(activityModule, facebookDeepLinkProviderProvider)).addProvider(com.zalvovik.screen.activities.di.DetailModelFactory.create(activityModule, intentDeepLinkProviderProvider)).addProvider(com.zalvovik.screen.activities.di.ViewModelFactory.create(activityModule, branchRoutingSourceProvider)).addProvider(com.zalvovik.screen.activities.di.ScreenModelFactory.create(activityModule, customUrlResolverProvider)).build();
      this.mainPresenterProvider = com.zalvovik.screen.activities.components.ActivityDependenciesFactory.create(navigatorProvider2, weakReferenceProvider, cartItemsStreamUseCaseProvider, mapRepositoryProvider, resourceManagerProvider, sessionStoreProvider, authRepositoryProvider, appPreferencesProvider, navigationViewProvider, routingParameterHolderProvider, setProvider, sellerRepositoryProvider, logoutManagerProvider, catalogRepositoryProvider, settingsRepository2Provider, genderUpdateUseCaseProvider, appOpenTrackerProvider, supportRequestFactoryProvider, performanceTracesProvider, loyaltyHistorySyncProvider);
      this.userStatsStoreProvider = DoubleCheck.provider(com.zalvovik.di.session.SessionFactory.of(cloudApiProvider, sessionStoreProvider, contextProvider, userTagsTrackerProvider, authRepositoryProvider, firebaseAnalyticsProvider, programBuilderProvider, appPreferencesProvider, analyticsTrackerProvider, mapRepositoryProvider));
      this.feedPageCommandHandlerProvider = com.zalvovik.screen.main.page.feed.PageStoreFactory.create(navigatorProvider2, viewedProductRepositoryProvider, lootboxRewardUseCaseProvider, catalogRepositoryProvider, cartRepository2Provider, analyticsTrackerProvider);
      this.localStoreFeedsFeatureProvider = com.zalvovik.screen.main.localstore.commands.LocalStorePresenterFactory.create(sessionStoreProvider, navigatorProvider2, productRepositoryProvider2, mapRepositoryProvider, offlineStoreRepositoryProvider2, nearestStoreFinderProvider, storeSettingsRepositoryProvider);
      this.pagePresenterFactoryProvider = (Provider<com.zalvovik.screen.main.page.feed.PagePresenterFactory>) () -> new com.zalvovik.screen.main.page.feed.PagePresenterFactory(msgDispatcherProvider, refreshSignalProvider, sessionStoreProvider, navigatorProvider2, productSearchRepositoryProvider, bannerUiModelMapperProvider, outputSchedulerProvider, categorySelectorProvider, analyticsTrackerProvider, cartRepository2Provider, authRepositoryProvider, resourceManagerProvider, feedPageCommandHandlerProvider, programBuilderProvider, localStoreFeedsFeatureProvider);
      this.storeOrderPresenterFactoryProvider = (Provider<com.zalvovik.screen.successfulstoreorder.di.StoreOrderPresenterFactory>) () -> new com.zalvovik.screen.successfulstoreorder.di.StoreOrderPresenterFactory(userTagsTrackerProvider, checkoutStoreProvider, cartRepositoryProvider, navigatorProvider2, analyticsTrackerProvider, sessionStoreProvider, weakReferenceProvider);
      this.selectStorePresenterFactoryProvider = (Provider<com.zalvovik.screen.selectstore.presenter.SelectStorePresenterFactory>) () -> new com.zalvovik.screen.selectstore.presenter.SelectStorePresenterFactory(productRepositoryProvider2, navigatorProvider2, resourceManagerProvider, analyticsTrackerProvider);
      this.categoryTreePresenterFactoryProvider = (Provider<com.zalvovik.screen.categorytree.presentation.CategoryTreePresenterFactory>) () -> new com.zalvovik.screen.categorytree.presentation.CategoryTreePresenterFactory(categoryNodeProviderProvider, navigatorProvider2);
      this.inStoreReceiptPresenterFactoryProvider = (Provider<com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptPresenterFactory>) () -> new com.zalvovik.screen.instorereceipt.presenter.InStoreReceiptPresenterFactory(sessionStoreProvider, orderRepository2Provider, navigatorProvider2, analyticsTrackerProvider);
      this.signUpFlowImplProvider = com.zalvovik.screen.auth.signup.interactor.SignUpInteractorFactory.create(appPreferences2Provider, navigatorProvider2);
      this.signInFlowImplProvider = com.zalvovik.screen.auth.signin.flow.SignInDataFactory.create(navigatorProvider2);
      this.navigatorOptInFlowProvider = com.zalvovik.screen.optin.factory.OptInModelFactory.create(navigatorProvider2);
      this.flowProviderProvider = com.zalvovik.screen.activities.di.FlowFactory.create(activityModule);
      this.productFlowStarterProvider = com.zalvovik.screen.flow.coordinator.DependenciesFactory.create(flowProviderProvider, addressRepository2Provider, addressRepositoryProvider, paymentRepositoryProvider, navigatorProvider2);
      this.reservationStarterProvider = com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlowArgsFactory.create(navigatorProvider2, basketRepository2Provider, paymentRepositoryProvider, productRepositoryProvider2, authRepositoryProvider, flowProviderProvider);
      this.productCommandHandlerProvider = com.zalvovik.screen.product.clicks.ProductCommandHandler_Factory.create(sessionStoreProvider, authRepositoryProvider, appPreferencesProvider, sellerRepositoryProvider, cartLoyaltyBalanceProvider, resourceManagerProvider, reviewListSourceProvider, productItemMapperProvider2, notificationRepositoryProvider2, cartAddUseCaseProvider, productRequestUseCaseProvider, oneHourPromptsProvider, navigatorProvider2, viewedProductRepositoryProvider, analyticsTrackerProvider, productFlowStarterProvider, reservationStarterProvider, productRepositoryProvider2, performanceTracesProvider, stockRepositoryProvider);
      this.paymentOrderCreatorProvider = com.zalvovik.screen.flow.checkout2.FlowComponentFactory.create(flowProviderProvider, cartAvailabilityUseCaseProvider, basketRepositoryProvider2, paymentRepositoryProvider, checkoutStoreProvider, addressRepositoryProvider, createOrderUseCaseProvider, analyticsTrackerProvider, navigatorProvider2);
      this.createOrderPresenterFactoryProvider = com.zalvovik.screen.flow.createorder.FlowSessionFactory.create(flowProviderProvider, createOrderUseCaseProvider, navigatorProvider2);
      this.merchantEffectsProvider = (Provider<com.zalvovik.screen.merchant.contract.MerchantEffects>) () -> new com.zalvovik.screen.merchant.contract.MerchantEffects(getAvailableColorsUseCaseProvider.get(), navigatorProvider2.get(), viewedProductRepositoryProvider.get(), merchantDetailsUseCaseProvider.get(), priceCalculatorProvider.get());
      this.shareHelperProvider = com.zalvovik.domain.usecase.ActivityObjectFactory.create(activityProvider);
      this.listingEffectHandlerProvider = com.zalvovik.screen.listing.effects.ListingArgumentsFactory.create(getAvailableColorsUseCaseProvider, categoryLoaderProvider2, viewedProductRepositoryProvider, categoryStoryMapperProvider, analyticsTrackerProvider, navigatorProvider2, productSearchRepositoryProvider, bannerUiModelMapperProvider, priceCalculatorProvider);
    }

      @Override
      public void inject(com.zalvovik.screen.activities.view.MainActivity activity) {
        com.zalvovik.screen.activities.view.MainActivityMembersInjector.injectPresenter(activity, mainPresenterProvider.get());
        com.zalvovik.screen.activities.view.MainActivityMembersInjector.injectPermissionRepository(activity, mapRepositoryProvider.get());
        com.zalvovik.screen.activities.view.MainActivityMembersInjector.injectSessionStore(activity, sessionStoreProvider.get());
        com.zalvovik.screen.activities.view.MainActivityMembersInjector.injectAppPreferences(activity, appPreferencesProvider.get());
        com.zalvovik.screen.activities.view.MainActivityMembersInjector.injectResourceManager(activity, resourceManagerProvider.get());
        com.zalvovik.screen.activities.view.MainActivityMembersInjector.injectUserPropertiesUpdater(activity, userStatsStoreProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.main.localstore.view.LocalStoreFeedsController controller) {
        com.zalvovik.screen.main.localstore.view.LocalStoreFeedsControllerInjector.injectPresenter(controller, pagePresenterFactoryProvider.get());
        com.zalvovik.screen.main.localstore.view.LocalStoreFeedsControllerInjector.injectInteractor(controller, localStoreFeedDataSourceProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.successfulstoreorder.view.SuccessfulStoreOrderController controller) {
        com.zalvovik.screen.successfulstoreorder.view.SuccessfulStoreOrderControllerInjector.injectPresenter(controller, storeOrderPresenterFactoryProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.main.page.view.FeedPageController controller) {
        com.zalvovik.screen.main.page.view.FeedPageController_MembersInjector.injectViewState(controller, feedPageLoaderProvider.get());
        com.zalvovik.screen.main.page.view.FeedPageController_MembersInjector.injectPresenter(controller, pagePresenterFactoryProvider.get());
        com.zalvovik.screen.main.page.view.FeedPageController_MembersInjector.injectInteractor(controller, sessionStoreProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.selectstore.view.SelectStoreController controller) {
        com.zalvovik.screen.selectstore.view.SelectStoreControllerMembersInjector.injectPresenter(controller, selectStorePresenterFactoryProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.countries.view.controller.CountriesController controller) {
        com.zalvovik.screen.countries.view.controller.CountriesControllerMembersInjector.injectPresenterFactory(controller, countriesControllerFactoryProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.categorytree.view.CategoryTreeController controller) {
        com.zalvovik.screen.categorytree.view.CategoryTreeController_MembersInjector.injectPresenter(controller, categoryTreePresenterFactoryProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.orders.container.view.OrdersContainerController controller) {
        com.zalvovik.screen.orders.container.view.ContainerController_MembersInjector.injectPresenter(controller, containerPresenterFactoryProvider.get());
      }
  
      @Override
      public void inject(com.zalvovik.screen.instorereceipt.view.InStoreReceiptController controller) {
        com.zalvovik.screen.instorereceipt.view.InStoreReceiptControllerMembersInjector.injectPresenterFactory(controller, inStoreReceiptPresenterFactoryProvider.get());
      }
  
      @Override
      public com.zalvovik.screen.auth.signup.mapping.SignUpScreen createSignUpComponent() {
        return new SignUpScreenImpl();
      }
  
      @Override
      public com.zalvovik.screen.auth.signin.adapter.SignInViewController createSignInComponent() {
        return new SignInViewControllerImpl();
      }
  
      @Override
      public com.zalvovik.screen.optin.adapter.OptInScreen createOptInComponent() {
        return new OptInScreenImpl();
      }
  
      @Override
      public com.zalvovik.screen.search.di.SearchComponent plus(com.zalvovik.screen.search.di.SearchModule searchModule) {
        return new SearchComponentImpl(searchModule);
      }
  
      @Override
      public com.zalvovik.screen.reviews.list.factory.ControllerListener2 plus(com.zalvovik.screen.reviews.list.factory.ReviewsControllerRef viewRef) {
        return new ControllerListener2Impl(viewRef);
      }
  
      @Override
      public com.zalvovik.screen.reviews.add.AddReviewListener plus(com.zalvovik.screen.reviews.add.AddReviewListener.AddReviewArgs viewRef) {
        return new AddReviewListenerImpl(viewRef);
      }
  
      @Override
      public com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksComponent plus(com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksControllerHolder view) {
        return new LoyaltyHowItWorksComponentImpl(view);
      }
  
      @Override
      public com.zalvovik.screen.product.providers.ProductControllerInjector plus(com.zalvovik.screen.product.providers.ProductPresenterModule module) {
        return new ProductControllerInjectorImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.product.providers.OneHourDialogInjector plus(com.zalvovik.screen.product.providers.ProductViewModule module) {
        return new OneHourDialogInjectorImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.choosepaymentmethod.presenter.PaymentMethodScreen createPaymentMethodScreen() {
        return new PaymentMethodScreenImpl();
      }
  
      @Override
      public com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartComponent plus(com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule module) {
        return new SizeChartComponentImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.stores.di.StoresComponent plus(com.zalvovik.screen.stores.di.StoresComponentBuilder subcomponentBuilder) {
        return new StoresComponentImpl(subcomponentBuilder);
      }
  
      @Override
      public com.zalvovik.screen.orders.orders.injection.OrdersInjector add(com.zalvovik.screen.orders.orders.injection.OrdersPresenterModule ordersModule) {
        return new OrdersInjectorImpl(ordersModule);
      }
  
      @Override
      public com.zalvovik.screen.orders.reservations.di.ReservationsInjector plus(com.zalvovik.screen.orders.reservations.di.ReservationsPresenterProvider provider) {
        return new ReservationsInjectorImpl(provider);
      }
  
      @Override
      public com.zalvovik.screen.successfulorder.di.presenter.SuccessfulOrderRouter createSuccessfulOrderController() {
        return new SuccessfulOrderRouterImpl();
      }
  
      @Override
      public com.zalvovik.screen.profile.qr.di.QrCodeInjector plus(com.zalvovik.screen.profile.qr.di.QrCodeModule qrCodeViewHolder) {
        return new QrCodeInjectorImpl(qrCodeViewHolder);
      }
  
      @Override
      public com.zalvovik.screen.recentproducts.di.RecentProductsComponent plus(com.zalvovik.screen.recentproducts.di.RecentProductsModule recentProductsModule) {
        return new RecentProductsComponentImpl(recentProductsModule);
      }
  
      @Override
      public com.zalvovik.screen.catalog.di.CatalogComponent plus(com.zalvovik.screen.catalog.di.CatalogModule catalogModule) {
        return new CatalogComponentImpl(catalogModule);
      }
  
      @Override
      public com.zalvovik.screen.cart.actions.CartBinder cartComponent(com.zalvovik.screen.cart.actions.CartViewConfig viewConfig) {
        return new CartBinderImpl(viewConfig);
      }
  
      @Override
      public com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationComponent plus(com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationModule cartRemovalConfirmationModule) {
        return new CartRemovalConfirmationComponentImpl(cartRemovalConfirmationModule);
      }
  
      @Override
      public com.zalvovik.di.SuggestionsInjector add(com.zalvovik.di.SuggestionsInjector.Placeholder suggestionsModuleHolder) {
        return new SuggestionsInjectorImpl(suggestionsModuleHolder);
      }
  
      @Override
      public com.zalvovik.screen.main.main.module.MainInjector plus(com.zalvovik.screen.main.main.module.MainModule mainViewHolder) {
        return new MainInjectorImpl(mainViewHolder);
      }
  
      @Override
      public com.zalvovik.screen.extraten.factory.ExtraTenComponent plus(com.zalvovik.screen.extraten.factory.ExtraTenModule extraTenModule) {
        return new ExtraTenComponentImpl(extraTenModule);
      }
  
      @Override
      public com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressInjector addressComponent(com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressArgs args) {
        return new ChoosePaymentAddressInjectorImpl(args);
      }
  
      @Override
      public com.zalvovik.screen.main.topmerchant.di.TopMerchantsInjector plus(com.zalvovik.screen.main.topmerchant.di.PresenterFactory presenterFactory) {
        return new TopMerchantsInjectorImpl(presenterFactory);
      }
  
      @Override
      public com.zalvovik.di.ControllerInjector plus(com.zalvovik.di.ControllerInjector.Placeholder bannerComponent) {
        return new ControllerInjectorImpl(bannerComponent);
      }
  
      @Override
      public com.zalvovik.screen.wheel.di.WheelControllerInjector plus(com.zalvovik.screen.wheel.di.WheelModule statusViewHolder) {
        return new WheelControllerInjectorImpl(statusViewHolder);
      }
  
      @Override
      public com.zalvovik.screen.flow.providers.FlowViews createFlowViews(com.zalvovik.screen.flow.providers.FlowCaster flowCaster) {
        return new FlowViewsImpl(flowCaster);
      }
  
      @Override
      public com.zalvovik.screen.flow.klarna.KlarnaFlowContract createKlarnaFlowContract(com.zalvovik.screen.flow.klarna.KlarnaFlowHelper klarnaFlowHelper) {
        return new KlarnaFlowContractImpl(klarnaFlowHelper);
      }
  
      @Override
      public com.zalvovik.screen.flow.checkout.PaymentFlowContract createPaymentFlowContract(com.zalvovik.screen.flow.checkout.PaymentFlowHelper paymentFlowHelper) {
        return new PaymentFlowContractImpl(paymentFlowHelper);
      }
  
      @Override
      public com.zalvovik.screen.flow.onboarding.OnboardingFlowContract createOnboardingFlowContract(com.zalvovik.screen.flow.onboarding.OnboardingFlowHelper malePageFlowHelper) {
        return new OnboardingFlowContractImpl(malePageFlowHelper);
      }
  
      @Override
      public com.zalvovik.screen.barcode.BarcodeComponent barcodeComponent(com.zalvovik.screen.barcode.BarcodeComponent.BarcodeModule barcodeViewModule) {
        return new BarcodeComponentImpl(barcodeViewModule);
      }
  
      @Override
      public com.zalvovik.screen.loyalty.pointshistory.di.ControllerAttacher plus(com.zalvovik.screen.loyalty.pointshistory.di.ViewAccessor pointsHistoryViewHolder) {
        return new ControllerAttacherImpl(pointsHistoryViewHolder);
      }
  
      @Override
      public com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedInjector plus(com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedViewHolder profileFeedViewHolder) {
        return new ProfileFeedInjectorImpl(profileFeedViewHolder);
      }
  
      @Override
      public com.zalvovik.screen.wishlist.points.di.PointsWishlistInjector plus(com.zalvovik.screen.wishlist.points.di.PointsWishlistModule pointsWishlistViewAccessor) {
        return new PointsWishlistInjectorImpl(pointsWishlistViewAccessor);
      }
  
      @Override
      public com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationViews createOfflineReservationViews(com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationRoles offlineReservationRoles) {
        return new OfflineReservationViewsImpl(offlineReservationRoles);
      }
  
      @Override
      public com.zalvovik.screen.loyalty.userpoints.di.ControllerConsumer plus(com.zalvovik.screen.loyalty.userpoints.di.ControllerHolder controllerHolder) {
        return new ControllerConsumerImpl(controllerHolder);
      }
  
      @Override
      public com.zalvovik.screen.merchant.provider.ControllerBinder plus(com.zalvovik.screen.merchant.provider.MerchantScreenHolder screenHolder) {
        return new ControllerBinderImpl(screenHolder);
      }
  
      @Override
      public com.zalvovik.screen.invitefriend.di.InviteFriendInjector plus(com.zalvovik.screen.invitefriend.di.InviteFriendModule inviteFriendModule) {
        return new InviteFriendInjectorImpl(inviteFriendModule);
      }
  
      @Override
      public com.zalvovik.screen.wishlist.products.binding.ControllerBinder plus(com.zalvovik.screen.wishlist.products.binding.ViewProvider viewProvider) {
        return new ControllerBinderImpl39(viewProvider);
      }
  
      @Override
      public com.zalvovik.screen.main.redeempoints.binding.RedeemPointsBinder plus(com.zalvovik.screen.main.redeempoints.binding.RedeemPointsScreen screen) {
        return new RedeemPointsBinderImpl(screen);
      }
  
      @Override
      public com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerConsumer plus(com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerHolder controllerHolder) {
        return new LoyaltyControllerConsumerImpl(controllerHolder);
      }
  
      @Override
      public com.zalvovik.screen.orderdetails.module.OrderDetailsComponent plus(com.zalvovik.screen.orderdetails.module.OrderDetailsModule orderDetailsModule) {
        return new OrderDetailsComponentImpl(orderDetailsModule);
      }
  
      @Override
      public com.zalvovik.screen.filter.colors.injection.ChooseColorFilterComponent plus(com.zalvovik.screen.filter.colors.injection.ColorFilterModule module) {
        return new ChooseColorFilterComponentImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.offline.store.controller.OfflineStoreAction plus(com.zalvovik.screen.offline.store.controller.ControllerBinding binding) {
        return new OfflineStoreActionImpl(binding);
      }
  
      @Override
      public com.zalvovik.screen.profile.scanner.di.ScannerComponent inject(com.zalvovik.screen.profile.scanner.di.ScannerModule module) {
        return new ScannerComponentImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.filter.subcategories.di.SubcategoriesInjector plus(com.zalvovik.screen.filter.subcategories.di.SubcategoriesScreenArgs subcategoriesScreenArgs) {
        return new SubcategoriesInjectorImpl(subcategoriesScreenArgs);
      }
  
      @Override
      public com.zalvovik.screen.filter.filters.injection.FilterComponent plus(com.zalvovik.screen.filter.filters.injection.FilterModule module) {
        return new FilterComponentImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.profile.settings.injection.SettingsInjector plus(com.zalvovik.screen.profile.settings.injection.SettingsViewProvider settingsViewAccessor) {
        return new SettingsInjectorImpl(settingsViewAccessor);
      }
  
      @Override
      public com.zalvovik.screen.listing.di.ListingHandler plus(com.zalvovik.screen.listing.di.ListingCommand module) {
        return new ListingHandlerImpl(module);
      }
  
      @Override
      public com.zalvovik.screen.loyalty.getpoints.inject.GetPointsInjector plus(com.zalvovik.screen.loyalty.getpoints.inject.GetPointsModule getPointsModule) {
        return new GetPointsInjectorImpl(getPointsModule);
      }
  
      @Override
      public com.zalvovik.screen.reservationdetails.injection.ReservationDetailsInjector add(com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule reservationDetailsModule) {
        return new ReservationDetailsInjectorImpl(reservationDetailsModule);
      }
  
      @Override
      public com.zalvovik.screen.address.factories.AddressEditSubcomponent createAddressComponent(com.zalvovik.screen.address.factories.AddressNavigationHolder navigation) {
        return new AddressEditSubcomponentImpl(navigation);
      }
  
      @Override
      public com.zalvovik.screen.currencies.di.CurrenciesInjector plus(com.zalvovik.screen.currencies.di.CurrenciesModule module) {
        return new CurrenciesInjectorImpl(module);
      }
  
      private final class SignUpScreenImpl implements com.zalvovik.screen.auth.signup.mapping.SignUpScreen {
        private final com.zalvovik.screen.auth.signup.mapping.SignUpFlowMapper signUpFlowMapper = new com.zalvovik.screen.auth.signup.mapping.SignUpFlowMapper();
        private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpFlow> signUpFlowProvider;
        private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory> signUpPresenterFactoryProvider;
  
        private SignUpScreenImpl() {
          initialize();
        }
  
        private void initialize() {
          this.signUpFlowProvider = com.zalvovik.screen.auth.signup.mapping.SignUpDataFactory.create(signUpFlowMapper, signUpFlowImplProvider);
          this.signUpPresenterFactoryProvider = (Provider<com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory>) () -> new com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory(signUpFlowProvider, addressLoaderProvider, signUpUseCaseProvider, appPreferences2Provider, analyticsTrackerProvider, socialLoginUseCaseProvider, resourceManagerProvider, signUpValidatorProvider, emailSubscriptionCheckerProvider, authRepositoryProvider, catalogRepositoryProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.auth.signup.view.controller.SignUpController controller) {
          com.zalvovik.screen.auth.signup.view.controller.SignUpController_MembersInjector.injectPresenter(controller, signUpPresenterFactoryProvider.get());
        }
  
      }

      private final class SignInViewControllerImpl implements com.zalvovik.screen.auth.signin.adapter.SignInViewController {
        private final com.zalvovik.screen.auth.signin.adapter.SignInFlowAdapter signInFlowAdapter = new com.zalvovik.screen.auth.signin.adapter.SignInFlowAdapter();
        private Provider<com.zalvovik.screen.auth.signin.flow.SignInFlow> signInFlowProvider;
        private Provider<com.zalvovik.screen.auth.signin.flow.SignInModule> signInModuleProvider;
  
        private SignInViewControllerImpl() {
          initialize();
        }
  
        private void initialize() {
          this.signInFlowProvider = com.zalvovik.screen.auth.signin.adapter.SignInPresenterFactory.create(signInFlowAdapter, signInFlowImplProvider);
          this.signInModuleProvider = (Provider<com.zalvovik.screen.auth.signin.flow.SignInModule>) () -> new com.zalvovik.screen.auth.signin.flow.SignInModule(signInFlowProvider, analyticsTrackerProvider, socialLoginUseCaseProvider, loginUseCaseProvider, resourceManagerProvider, emailSubscriptionCheckerProvider, authRepositoryProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.auth.signin.view.controller.AuthController controller) {
          com.zalvovik.screen.auth.signin.view.controller.AuthController_MembersInjector.injectPresenter(controller, signInModuleProvider.get());
        }
  
      }

      private final class OptInScreenImpl implements com.zalvovik.screen.optin.adapter.OptInScreen {
        private final com.zalvovik.screen.optin.adapter.OptInFlowCaster optInFlowCaster = new com.zalvovik.screen.optin.adapter.OptInFlowCaster();
        private Provider<com.zalvovik.screen.optin.factory.OptInFlow> optInFlowProvider;
        private Provider<com.zalvovik.screen.optin.factory.OptInPresenterFactory> optInPresenterFactoryProvider;
  
        private OptInScreenImpl() {
          initialize();
        }
  
        private void initialize() {
          this.optInFlowProvider = com.zalvovik.screen.optin.adapter.OptInModuleFactory.create(optInFlowCaster, navigatorOptInFlowProvider);
          this.optInPresenterFactoryProvider = (Provider<com.zalvovik.screen.optin.factory.OptInPresenterFactory>) () -> new com.zalvovik.screen.optin.factory.OptInPresenterFactory(analyticsTrackerProvider, optInFlowProvider, authRepositoryProvider, emailSubscriptionUpdaterProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.optin.view.OptInController controller) {
          com.zalvovik.screen.optin.view.OptInControllerInjector.injectPresenter(controller, optInPresenterFactoryProvider.get());
        }
  
      }

      private final class SearchComponentImpl implements com.zalvovik.screen.search.di.SearchComponent {
        private final com.zalvovik.screen.search.di.SearchModule searchModule;
        private Provider<com.zalvovik.screen.search.view.controller.SearchControllerView> searchControllerViewProvider;
        private Provider<com.zalvovik.screen.search.presenter.SearchPresenter> searchPresenterProvider;
  
        private SearchComponentImpl(com.zalvovik.screen.search.di.SearchModule searchModule) {
          this.searchModule = Preconditions.checkNotNull(searchModule);
          initialize();
        }
  
        private void initialize() {
          this.searchControllerViewProvider = com.zalvovik.screen.search.di.SearchControllerProvider.create(searchModule);
          this.searchPresenterProvider = (Provider<com.zalvovik.screen.search.presenter.SearchPresenter>) () -> new com.zalvovik.screen.search.presenter.SearchPresenter(searchControllerViewProvider.get(), navigatorProvider2.get(), recentProductsUseCaseProvider.get(), searchHistoryLoaderProvider.get(), analyticsTrackerProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.search.view.controller.SearchController controller) {
          com.zalvovik.screen.search.view.controller.SearchControllerMembersInjector.injectPresenter(controller, searchPresenterProvider.get());
        }
  
      }

      private final class ControllerListener2Impl implements com.zalvovik.screen.reviews.list.factory.ControllerListener2 {
        private final com.zalvovik.screen.reviews.list.factory.ReviewsControllerRef reviewsControllerRef;
        private Provider<java.lang.String> stringProvider;
        private Provider<com.zalvovik.screen.reviews.list.view.ReviewsView> reviewsViewProvider;
        private Provider<com.zalvovik.screen.reviews.list.presenter.ReviewsPresenter> reviewsPresenterProvider;
  
        private ControllerListener2Impl(com.zalvovik.screen.reviews.list.factory.ReviewsControllerRef viewRef) {
          this.reviewsControllerRef = Preconditions.checkNotNull(viewRef);
          initialize();
        }
  
        private void initialize() {
          this.stringProvider = com.zalvovik.screen.reviews.list.factory.ReviewsListTitleFactory.create(reviewsControllerRef);
          this.reviewsViewProvider = com.zalvovik.screen.reviews.list.factory.ReviewsListViewFactory.create(reviewsControllerRef);
          this.reviewsPresenterProvider = (Provider<com.zalvovik.screen.reviews.list.presenter.ReviewsPresenter>) () -> new com.zalvovik.screen.reviews.list.presenter.ReviewsPresenter(stringProvider.get(), reviewListSourceProvider.get(), resourceManagerProvider.get(), reviewsViewProvider.get(), programBuilderProvider.get());
        }
  
        @Override
        public void attachController(com.zalvovik.screen.reviews.list.view.controller.ReviewsController controller) {
          com.zalvovik.screen.reviews.list.view.controller.ReviewsControllerMembersInjector.injectDependencies(controller, reviewsPresenterProvider.get());
        }
  
      }

      private final class AddReviewListenerImpl implements com.zalvovik.screen.reviews.add.AddReviewListener {
        private final com.zalvovik.screen.reviews.add.AddReviewListener.AddReviewArgs addReviewArgs;
        private Provider<com.zalvovik.screen.reviews.add.view.ReviewView2> reviewView2Provider;
        private Provider<java.lang.String> stringProvider;
        private Provider<java.lang.String> stringProvider2;
        private Provider<java.lang.Boolean> booleanProvider;
        private Provider<java.lang.String> stringProvider3;
        private Provider<java.lang.String> stringProvider4;
        private Provider<com.zalvovik.screen.reviews.add.AddReviewPresenter> addReviewPresenterProvider;
  
        private AddReviewListenerImpl(com.zalvovik.screen.reviews.add.AddReviewListener.AddReviewArgs viewRef) {
          this.addReviewArgs = Preconditions.checkNotNull(viewRef);
          initialize();
        }
  
        private void initialize() {
          this.reviewView2Provider = com.zalvovik.screen.reviews.add.AddReviewModule_ProvideViewFactory.create(addReviewArgs);
          this.stringProvider = com.zalvovik.screen.reviews.add.AddReviewModule_ProvideTitleFactory.create(addReviewArgs);
          this.stringProvider2 = com.zalvovik.screen.reviews.add.AddReviewModule_ProvideDateFactory.create(addReviewArgs);
          this.booleanProvider = com.zalvovik.screen.reviews.add.AddReviewModule_ProvideRatingFactory.create(addReviewArgs);
          this.stringProvider3 = com.zalvovik.screen.reviews.add.AddReviewModule_ProvideDescriptionFactory.create(addReviewArgs);
          this.stringProvider4 = com.zalvovik.screen.reviews.add.AddReviewModule_ProvideAuthorFactory.create(addReviewArgs);
          this.addReviewPresenterProvider = (Provider<com.zalvovik.screen.reviews.add.AddReviewPresenter>) () -> new com.zalvovik.screen.reviews.add.AddReviewPresenter(reviewView2Provider.get(), commentSubmitterProvider.get(), imageUploaderProvider.get(), navigatorProvider2.get(), stringProvider.get(), stringProvider2.get(), booleanProvider.get(), stringProvider3.get(), stringProvider4.get(), resourceManagerProvider.get(), sessionStoreProvider.get(), catalogRepositoryProvider.get(), analyticsTrackerProvider.get());
        }
  
        @Override
        public void attachController(com.zalvovik.screen.reviews.add.view.AddReviewController controller) {
          com.zalvovik.screen.reviews.add.view.AddReviewController_MembersInjector.injectPresenter(controller, addReviewPresenterProvider.get());
        }
  
      }

      private final class LoyaltyHowItWorksComponentImpl implements com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksComponent {
        private final com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksControllerHolder loyaltyHowItWorksControllerHolder;
        private Provider<com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksView> loyaltyHowItWorksViewProvider;
        private Provider<com.zalvovik.screen.loyalty.howitworks.presentation.LoyaltyHowItWorksPresenter> loyaltyHowItWorksPresenterProvider;
  
        private LoyaltyHowItWorksComponentImpl(com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksControllerHolder view) {
          this.loyaltyHowItWorksControllerHolder = Preconditions.checkNotNull(view);
          initialize();
        }
  
        private void initialize() {
          this.loyaltyHowItWorksViewProvider = com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksControllerFactory.create(loyaltyHowItWorksControllerHolder);
          this.loyaltyHowItWorksPresenterProvider = (Provider<com.zalvovik.screen.loyalty.howitworks.presentation.LoyaltyHowItWorksPresenter>) () -> new com.zalvovik.screen.loyalty.howitworks.presentation.LoyaltyHowItWorksPresenter(loyaltyHowItWorksViewProvider.get(), navigatorProvider2.get(), loyaltyHistorySyncProvider.get(), programBuilderProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksController screen) {
          com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksControllerMembersInjector.injectPresenter(screen, loyaltyHowItWorksPresenterProvider.get());
          com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksControllerMembersInjector.injectResourceManager(screen, resourceManagerProvider.get());
        }
  
      }

      private final class ProductControllerInjectorImpl implements com.zalvovik.screen.product.providers.ProductControllerInjector {
        private final com.zalvovik.screen.product.providers.ProductPresenterModule productPresenterModule;
        private Provider<com.zalvovik.screen.product.view.ProductScreenView> productScreenViewProvider;
        private Provider<com.zalvovik.screen.product.model.OpenProductParameters> openProductParametersProvider;
        private Provider<com.zalvovik.screen.product.clicks.ProductPresenter2> productPresenter2Provider;
  
        private ProductControllerInjectorImpl(com.zalvovik.screen.product.providers.ProductPresenterModule module) {
          this.productPresenterModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.productScreenViewProvider = com.zalvovik.screen.product.providers.ProductPresenterModule_ProvideProductView2Factory.create(productPresenterModule);
          this.openProductParametersProvider = com.zalvovik.screen.product.providers.ProductPresenterModule_ProvideOpenProductParametersFactory.create(productPresenterModule);
          this.productPresenter2Provider = com.zalvovik.screen.product.clicks.ProductPresenter2_Factory.create(productScreenViewProvider, openProductParametersProvider, cartItemsStreamUseCaseProvider, productSelectionSubjectProvider, navigatorProvider2, sessionStoreProvider, productCommandHandlerProvider, performanceTracesProvider, settingsRepositoryProvider, relatedProductsLoaderProvider, otherProductsLoaderProvider, programBuilderProvider, settingsRepository2Provider, productReducerProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.product.view.controller.ProductController target) {
          com.zalvovik.screen.product.view.controller.ProductControllerInjector.injectCoreDependency(target, resourceManagerProvider.get());
          com.zalvovik.screen.product.view.controller.ProductControllerInjector.injectProductInteractor(target, productPresenter2Provider.get());
          com.zalvovik.screen.product.view.controller.ProductControllerInjector.injectDomainDependency(target, appPreferencesProvider.get());
          com.zalvovik.screen.product.view.controller.ProductControllerInjector.injectCoreHelper(target, navigatorProvider2.get());
        }
  
      }

      private final class OneHourDialogInjectorImpl implements com.zalvovik.screen.product.providers.OneHourDialogInjector {
        private final com.zalvovik.screen.product.providers.ProductViewModule productViewModule;
        private Provider<com.zalvovik.screen.product.view.ProductView> productViewProvider;
        private Provider<com.zalvovik.screen.product.clicks.ProductPresenter> productPresenterProvider;
  
        private OneHourDialogInjectorImpl(com.zalvovik.screen.product.providers.ProductViewModule module) {
          this.productViewModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.productViewProvider = com.zalvovik.screen.product.providers.ProductViewModule_ProvideViewFactory.create(productViewModule);
          this.productPresenterProvider = com.zalvovik.screen.product.clicks.ProductPresenter_Factory.create(productViewProvider, navigatorProvider2, settingsRepository2Provider, applyPromocodeUseCaseProvider, oneHourBannerUseCaseProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.product.view.controller.OneHourDialog target) {
          com.zalvovik.screen.product.view.controller.OneHourDialogInjector.injectPresenter(target, productPresenterProvider.get());
        }
  
      }

      private final class PaymentMethodScreenImpl implements com.zalvovik.screen.choosepaymentmethod.presenter.PaymentMethodScreen {
  
        private PaymentMethodScreenImpl() {
        }
  
        @Override
        public com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector createInjector(com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider param) {
          return new ChoosePaymentMethodInjectorImpl(param);
        }
  
        private final class ChoosePaymentMethodInjectorImpl implements com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector {
          private final com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider choosePaymentMethodViewProvider;
  
          private ChoosePaymentMethodInjectorImpl(com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider param) {
            this.choosePaymentMethodViewProvider = Preconditions.checkNotNull(param);
          }
  
          @Override
          public void inject(com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController controller) {
            com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController_MembersInjector.injectPresenter(controller, new com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodPresenter(com.zalvovik.screen.choosepaymentmethod.router.PaymentMethodRouterFactory.proxyGetView(choosePaymentMethodViewProvider), resourceManagerProvider.get(), paymentRepositoryProvider.get(), paymentOptionsUseCaseProvider.get(), com.zalvovik.screen.choosepaymentmethod.presenter.PaymentMethodPresenterFactory.proxyToFlow(new com.zalvovik.screen.choosepaymentmethod.presenter.PaymentMethodFlowProvider(), new com.zalvovik.screen.choosepaymentmethod.presentation.PaymentMethodFlowImpl(resourceManagerProvider.get(), navigatorProvider2.get())), analyticsTrackerProvider.get(), appPreferences2Provider.get(), analyticsTrackerProvider.get()));
          }
  
        }
  
      }

      private final class SizeChartComponentImpl implements com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartComponent {
        private final com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule sizeChartModule;
        private Provider<com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartView> sizeChartViewProvider;
        private Provider<java.lang.String> stringProvider;
        private Provider<java.lang.String> stringProvider2;
        private Provider<com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter.SizeChartPresenter> sizeChartPresenterProvider;
  
        private SizeChartComponentImpl(com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule module) {
          this.sizeChartModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.sizeChartViewProvider = com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule_ViewFactory.create(sizeChartModule);
          this.stringProvider = com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule_SizeCodeFactory.create(sizeChartModule);
          this.stringProvider2 = com.zalvovik.screen.widget.sizepicker.sizechart.controller.di.SizeChartModule_TargetFactory.create(sizeChartModule);
          this.sizeChartPresenterProvider = com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter.SizeChartPresenter_Factory.create(sizeChartViewProvider, stringProvider, stringProvider2, stockRepositoryProvider, resourceManagerProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartController controller) {
          com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartController_MembersInjector.injectPresenter(controller, sizeChartPresenterProvider.get());
        }
  
      }

      private final class StoresComponentImpl implements com.zalvovik.screen.stores.di.StoresComponent {
        private final com.zalvovik.screen.stores.di.StoresComponentBuilder storesComponentBuilder;
        private Provider<com.zalvovik.screen.stores.mvp.StoresView> storesViewProvider;
        private Provider<com.zalvovik.screen.stores.mvp.StoresPresenter> storesPresenterProvider;
  
        private StoresComponentImpl(com.zalvovik.screen.stores.di.StoresComponentBuilder subcomponentBuilder) {
          this.storesComponentBuilder = Preconditions.checkNotNull(subcomponentBuilder);
          initialize();
        }
  
        private void initialize() {
          this.storesViewProvider = com.zalvovik.screen.stores.di.StoresFactory.create(storesComponentBuilder);
          this.storesPresenterProvider = (Provider<com.zalvovik.screen.stores.mvp.StoresPresenter>) () -> new com.zalvovik.screen.stores.mvp.StoresPresenter(storesViewProvider.get(), productRepositoryProvider2.get(), navigatorProvider2.get(), sessionStoreProvider.get(), resourceManagerProvider.get(), storeSettingsRepositoryProvider.get(), programBuilderProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.stores.view.controller.ChooseLocalStoreController controller) {
          com.zalvovik.screen.stores.view.controller.ChooseLocalStoreControllerMembersInjector.injectPresenter(controller, storesPresenterProvider.get());
        }
  
      }

      private final class OrdersInjectorImpl implements com.zalvovik.screen.orders.orders.injection.OrdersInjector {
        private final com.zalvovik.screen.orders.orders.injection.OrdersPresenterModule ordersPresenterModule;
        private Provider<com.zalvovik.screen.orders.orders.view.OrdersView> ordersViewProvider;
        private Provider<com.zalvovik.screen.orders.orders.injection2.OrdersPresenter> ordersPresenterProvider;
  
        private OrdersInjectorImpl(com.zalvovik.screen.orders.orders.injection.OrdersPresenterModule ordersModule) {
          this.ordersPresenterModule = Preconditions.checkNotNull(ordersModule);
          initialize();
        }
  
        private void initialize() {
          this.ordersViewProvider = com.zalvovik.screen.orders.orders.injection.OrdersViewFactory.create(ordersPresenterModule);
          this.ordersPresenterProvider = com.zalvovik.screen.orders.orders.injection2.OrdersPresenterFactory.create(ordersViewProvider, ordersPageLoaderProvider, orderRepository2Provider, appPreferences2Provider, navigatorProvider2, analyticsTrackerProvider, completeOrderUseCaseProvider, resourceManagerProvider, programBuilderProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.orders.orders.view.controller.OrdersController controller) {
          com.zalvovik.screen.orders.orders.view.controller.OrdersController_MembersInjector.injectPresenter(controller, ordersPresenterProvider.get());
        }
  
      }

      private final class ReservationsInjectorImpl implements com.zalvovik.screen.orders.reservations.di.ReservationsInjector {
        private final com.zalvovik.screen.orders.reservations.di.ReservationsPresenterProvider reservationsPresenterModule;
        private Provider<com.zalvovik.screen.orders.reservations.mvp.ReservationsPresenter> reservationsPresenterProvider;
  
        private ReservationsInjectorImpl(com.zalvovik.screen.orders.reservations.di.ReservationsPresenterProvider provider) {
          this.reservationsPresenterModule = Preconditions.checkNotNull(provider);
          initialize();
        }
  
        private void initialize() {
          this.reservationsPresenterProvider = (Provider<com.zalvovik.screen.orders.reservations.mvp.ReservationsPresenter>) () -> new com.zalvovik.screen.orders.reservations.mvp.ReservationsPresenter(com.zalvovik.screen.orders.reservations.di.ReservationsScreenFactory.create(reservationsPresenterModule), authRepositoryProvider.get(), reservationCommandExecutorProvider.get(), navigatorProvider2.get(), programBuilderProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.orders.reservations.view.ReservationsController controller) {
          com.zalvovik.screen.orders.reservations.view.ReservationsController_MembersInjector.injectPresenter(controller, reservationsPresenterProvider.get());
        }
  
      }

      private final class SuccessfulOrderRouterImpl implements com.zalvovik.screen.successfulorder.di.presenter.SuccessfulOrderRouter {
  
        private SuccessfulOrderRouterImpl() {
        }
  
        @Override
        public com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderInjector createInjector(com.zalvovik.screen.successfulorder.di.view.ViewHolder holder) {
          return new SuccessfulOrderInjectorImpl(holder);
        }
  
        private final class SuccessfulOrderInjectorImpl implements com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderInjector {
          private final com.zalvovik.screen.successfulorder.di.view.ViewHolder viewHolder;
          private Provider<com.zalvovik.screen.successfulorder.view.SuccessfulOrderView> successfulOrderViewProvider;
          private Provider<com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter> successfulOrderPresenterProvider;
  
          private SuccessfulOrderInjectorImpl(com.zalvovik.screen.successfulorder.di.view.ViewHolder holder) {
            this.viewHolder = Preconditions.checkNotNull(holder);
            initialize();
          }
  
          private void initialize() {
            this.successfulOrderViewProvider = com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderViewFactory.create(viewHolder);
            this.successfulOrderPresenterProvider = (Provider<com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter>) () -> new com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter(successfulOrderViewProvider.get(), sessionStoreProvider.get(), com.zalvovik.screen.successfulorder.di.presenter.SuccessfulOrderFactory.provideOrderFrom(new com.zalvovik.screen.successfulorder.di.presenter.SuccessfulOrderFlowAdapter(), new com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderInteractor(resourceManagerProvider.get(), authRepositoryProvider.get(), loyaltyHistorySyncProvider.get(), navigatorProvider2.get())), navigatorProvider2.get(), cartItemRemoverProvider.get(), checkoutStoreProvider.get(), userTagsTrackerProvider.get(), basketRepositoryProvider2.get(), weakReferenceProvider.get(), analyticsTrackerProvider.get());
          }
  
          @Override
          public void inject(com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderController controller) {
            com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderControllerMembersInjector.injectPresenter(controller, successfulOrderPresenterProvider.get());
          }
  
        }
  
      }

      private final class QrCodeInjectorImpl implements com.zalvovik.screen.profile.qr.di.QrCodeInjector {
        private final com.zalvovik.screen.profile.qr.di.QrCodeModule qrCodeModule;
        private Provider<com.zalvovik.screen.profile.qr.view.QrCodeView> qrCodeViewProvider;
        private Provider<com.zalvovik.screen.profile.qr.presenter.QrCodePresenter> qrCodePresenterProvider;
  
        private QrCodeInjectorImpl(com.zalvovik.screen.profile.qr.di.QrCodeModule qrCodeViewHolder) {
          this.qrCodeModule = Preconditions.checkNotNull(qrCodeViewHolder);
          initialize();
        }
  
        private void initialize() {
          this.qrCodeViewProvider = com.zalvovik.screen.profile.qr.di.QrViewFactory.create(qrCodeModule);
          this.qrCodePresenterProvider = (Provider<com.zalvovik.screen.profile.qr.presenter.QrCodePresenter>) () -> new com.zalvovik.screen.profile.qr.presenter.QrCodePresenter(qrCodeViewProvider.get(), appPreferences2Provider.get(), resourceManagerProvider.get(), navigatorProvider2.get(), authRepositoryProvider.get(), appPreferencesProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.profile.qr.view.QRCodeController controller) {
          com.zalvovik.screen.profile.qr.view.QRCodeController_MembersInjector.injectPresenter(controller, qrCodePresenterProvider.get());
        }
  
      }

      private final class RecentProductsComponentImpl implements com.zalvovik.screen.recentproducts.di.RecentProductsComponent {
        private final com.zalvovik.screen.recentproducts.di.RecentProductsModule recentProductsModule;
        private Provider<com.zalvovik.screen.recentproducts.view.controller.RecentProductsView> recentProductsViewProvider;
        private Provider<com.zalvovik.screen.recentproducts.presentation.RecentProductsPresenter> recentProductsPresenterProvider;
  
        private RecentProductsComponentImpl(com.zalvovik.screen.recentproducts.di.RecentProductsModule recentProductsModule) {
          this.recentProductsModule = Preconditions.checkNotNull(recentProductsModule);
          initialize();
        }
  
        private void initialize() {
          this.recentProductsViewProvider = com.zalvovik.screen.recentproducts.di.RecentProductsViewFactory.create(recentProductsModule);
          this.recentProductsPresenterProvider = com.zalvovik.screen.recentproducts.presentation.RecentProductsPresenterFactory.create(recentProductsViewProvider, recentAndCachedProductsUseCaseProvider, productItemMapperProvider, viewedProductRepositoryProvider, sessionStoreProvider, navigatorProvider2);
        }
  
        @Override
        public void inject(com.zalvovik.screen.recentproducts.view.controller.RecentProductsController controller) {
          com.zalvovik.screen.recentproducts.view.controller.RecentProductsController_MembersInjector.injectPresenter(controller, recentProductsPresenterProvider.get());
        }
  
      }

      private final class CatalogComponentImpl implements com.zalvovik.screen.catalog.di.CatalogComponent {
        private final com.zalvovik.screen.catalog.di.CatalogModule catalogModule;
  
        private Provider<com.zalvovik.screen.catalog.presenter.CatalogPresenter> catalogPresenterProvider;
  
        private CatalogComponentImpl(com.zalvovik.screen.catalog.di.CatalogModule catalogModule) {
          this.catalogModule = Preconditions.checkNotNull(catalogModule);
          initialize();
        }
  
        private void initialize() {
          this.catalogPresenterProvider = (Provider<com.zalvovik.screen.catalog.presenter.CatalogPresenter>) () -> new com.zalvovik.screen.catalog.presenter.CatalogPresenter(com.zalvovik.screen.catalog.di.CatalogInteractorProvider.create(catalogModule), navigatorProvider2.get(), categoriesLoaderProvider.get(), analyticsTrackerProvider.get(), outputSchedulerProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.catalog.view.CatalogController controller) {
          com.zalvovik.screen.catalog.view.CatalogController_MembersInjector.injectPresenter(controller, catalogPresenterProvider.get());
        }
  
      }

      private final class CartBinderImpl implements com.zalvovik.screen.cart.actions.CartBinder {
        private final com.zalvovik.screen.cart.actions.CartViewConfig cartViewConfig;
        private Provider<com.zalvovik.screen.cart.view.CartView> cartViewProvider;
        private Provider<java.lang.Boolean> booleanProvider;
        private Provider<java.lang.Boolean> booleanProvider2;
        private Provider<com.zalvovik.screen.cart.presenter.CartPresenter> cartPresenterProvider;
  
        private CartBinderImpl(com.zalvovik.screen.cart.actions.CartViewConfig viewConfig) {
          this.cartViewConfig = Preconditions.checkNotNull(viewConfig);
          initialize();
        }
  
        private void initialize() {
          this.cartViewProvider = com.zalvovik.screen.cart.actions.CartViewFactory.create(cartViewConfig);
          this.booleanProvider = com.zalvovik.screen.cart.actions.CartEnabledFactory.create(cartViewConfig);
          this.booleanProvider2 = com.zalvovik.screen.cart.actions.CartVisibleFactory.create(cartViewConfig);
          this.cartPresenterProvider = com.zalvovik.screen.cart.presenter.CartPresenterFactory.create(cartViewProvider, paymentOrderCreatorProvider, createOrderPresenterFactoryProvider, cartItemsUseCaseProvider, applyPromocodeUseCaseProvider, cartItemWishlistUseCaseProvider, basketDeleterProvider, cartItemsStreamUseCaseProvider, sellerRepositoryProvider, cartItemRemoverProvider, updateCartItemUseCaseProvider, checkoutStoreProvider, promocodeCartLoaderProvider, appPreferences2Provider, resourceManagerProvider, extraTenPromptsProvider, navigatorProvider2, analyticsTrackerProvider, basketRepositoryProvider2, oneHourBannerUseCaseProvider, cartClearerProvider, settingsRepository2Provider, getAddressesUseCaseProvider, getAddressesWithSyncUseCaseProvider, paymentRepositoryProvider, cartRepositoryProvider, cartItemUiMapperProvider, catalogRepositoryProvider, wheelTimerProvider, performanceTracesProvider, booleanProvider, booleanProvider2, programBuilderProvider);
        }
  
        @Override
        public void bind(com.zalvovik.screen.cart.view.controller.CartController cartController) {
          com.zalvovik.screen.cart.view.controller.CartControllerPresenterInjector.injectPresenter(cartController, cartPresenterProvider.get());
        }
  
      }

      private final class CartRemovalConfirmationComponentImpl implements com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationComponent {
        private final com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationModule cartRemovalConfirmationModule;
        private Provider<com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationView> cartRemovalConfirmationViewProvider;
        private Provider<java.lang.String> stringProvider;
        private Provider<com.zalvovik.domain.model.PurchaseType> purchaseTypeProvider;
        private Provider<com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener> cartRemovalConfirmationListenerProvider;
        private Provider<com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationPresenter> cartRemovalConfirmationPresenterProvider;
  
        private CartRemovalConfirmationComponentImpl(com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalConfirmationModule cartRemovalConfirmationModule) {
          this.cartRemovalConfirmationModule = Preconditions.checkNotNull(cartRemovalConfirmationModule);
          initialize();
        }
  
        private void initialize() {
          this.cartRemovalConfirmationViewProvider = com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalInteractorProvider.create(cartRemovalConfirmationModule);
          this.stringProvider = com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalStringProvider.create(cartRemovalConfirmationModule);
          this.purchaseTypeProvider = com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalItemProvider.create(cartRemovalConfirmationModule);
          this.cartRemovalConfirmationListenerProvider = com.zalvovik.screen.cartremovalconfirmation.di.CartRemovalViewProvider.create(cartRemovalConfirmationModule);
          this.cartRemovalConfirmationPresenterProvider = com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalPresenterFactory.newInstance(cartRemovalConfirmationViewProvider, stringProvider, purchaseTypeProvider, cartItemsStreamUseCaseProvider, cartRemovalConfirmationListenerProvider, navigatorProvider2);
        }
  
        @Override
        public void inject(com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationController controller) {
          com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationController_MembersInjector.injectPresenter(controller, cartRemovalConfirmationPresenterProvider.get());
        }
  
      }

      private final class SuggestionsInjectorImpl implements com.zalvovik.di.SuggestionsInjector {
        private final com.zalvovik.di.SuggestionsInjector.Placeholder placeholder;
  
        private SuggestionsInjectorImpl(com.zalvovik.di.SuggestionsInjector.Placeholder suggestionsModuleHolder) {
          this.placeholder = Preconditions.checkNotNull(suggestionsModuleHolder);
        }
  
        @Override
        public void inject(com.zalvovik.screen.widget.suggestion.SuggestionsWrapper target) {
          com.zalvovik.screen.widget.suggestion.SuggestionsWrapper_MembersInjector.injectPresenter(target, suggestionPresenterProvider.get());
        }
  
      }

      private final class MainInjectorImpl implements com.zalvovik.screen.main.main.module.MainInjector {
        private final com.zalvovik.screen.main.main.module.MainModule mainModule;
        private Provider<com.zalvovik.screen.main.main.presenter.MainScreenView> mainScreenViewProvider;
        private Provider<java.lang.Boolean> booleanProvider;
        private Provider<com.zalvovik.screen.loading.MessagesConfig> messagesConfigProvider;
        private Provider<com.zalvovik.screen.loading.MessageRotator> messageRotatorProvider;
        private Provider<com.zalvovik.screen.main.main.presenter.MainPresenter> mainPresenterProvider2;
  
        private MainInjectorImpl(com.zalvovik.screen.main.main.module.MainModule mainViewHolder) {
          this.mainModule = Preconditions.checkNotNull(mainViewHolder);
          initialize();
        }
  
        private void initialize() {
          this.mainScreenViewProvider = com.zalvovik.screen.main.main.module.MainViewFactory.create(mainModule);
          this.booleanProvider = com.zalvovik.screen.main.main.module.MainFlagFactory.create(mainModule);
          this.messagesConfigProvider = com.zalvovik.screen.main.main.module.MainNavigatorFactory.create(mainModule);
          this.messageRotatorProvider = com.zalvovik.screen.loading.SessionFactory.create(resourceManagerProvider, messagesConfigProvider);
          this.mainPresenterProvider2 = com.zalvovik.screen.main.main.presenter.MainScreenPresenterFactory.create(mainScreenViewProvider, booleanProvider, msgDispatcherProvider, messageRotatorProvider, productSearchRepositoryProvider, sessionStoreProvider, navigatorProvider2, categoryLoaderProvider, routingParameterHolderProvider, profileSyncUseCaseProvider, cartItemsUseCaseProvider, sellerRepositoryProvider, refreshSignalProvider, ratePromptsProvider, cartItemsStreamUseCaseProvider, analyticsTrackerProvider, performanceTracesProvider, weakReferenceProvider, categorySelectorProvider, clearCartUseCaseProvider, countryEligibilityProvider, programBuilderProvider, appPreferencesProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.main.main.view.MainController controller) {
          com.zalvovik.screen.main.main.view.MainControllerMembersInjector.injectPresenter(controller, mainPresenterProvider2.get());
        }
  
      }

      private final class ExtraTenComponentImpl implements com.zalvovik.screen.extraten.factory.ExtraTenComponent {
        private final com.zalvovik.screen.extraten.factory.ExtraTenModule extraTenModule;
        private Provider<com.zalvovik.screen.extraten.view.ExtraTenView> extraTenViewProvider;
        private Provider<com.zalvovik.screen.extraten.presenter.ExtraTenPresenter> extraTenPresenterProvider;
  
        private ExtraTenComponentImpl(com.zalvovik.screen.extraten.factory.ExtraTenModule extraTenModule) {
          this.extraTenModule = Preconditions.checkNotNull(extraTenModule);
          initialize();
        }
  
        private void initialize() {
          this.extraTenViewProvider = com.zalvovik.screen.extraten.factory.ExtraTenViewFactory.create(extraTenModule);
          this.extraTenPresenterProvider = (Provider<com.zalvovik.screen.extraten.presenter.ExtraTenPresenter>) () -> new com.zalvovik.screen.extraten.presenter.ExtraTenPresenter(extraTenViewProvider.get(), navigatorProvider2.get(), applyPromocodeUseCaseProvider.get(), settingsRepository2Provider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.extraten.view.controller.ExtraTenPercentDiscountDialog target) {
          com.zalvovik.screen.extraten.view.controller.ExtraTenPercentDiscountDialog_MembersInjector.injectPresenter(target, extraTenPresenterProvider.get());
        }
  
      }

      private final class ChoosePaymentAddressInjectorImpl implements com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressInjector {
        private final com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressArgs choosePaymentAddressArgs;
        private Provider<com.zalvovik.screen.paymentaddress.view.PaymentAddressView> paymentAddressViewProvider;
        private Provider<com.zalvovik.screen.flow.FlowId> flowIdProvider;
        private Provider<com.zalvovik.screen.address.AddressEntryPoint> addressEntryPointProvider;
        private Provider<com.zalvovik.screen.paymentaddress.presenter.ChoosePaymentAddressPresenter> choosePaymentAddressPresenterProvider;
  
        private ChoosePaymentAddressInjectorImpl(com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressArgs args) {
          this.choosePaymentAddressArgs = Preconditions.checkNotNull(args);
          initialize();
        }
  
        private void initialize() {
          this.paymentAddressViewProvider = com.zalvovik.screen.paymentaddress.injection.PaymentAddressViewProvider.create(choosePaymentAddressArgs);
          this.flowIdProvider = com.zalvovik.screen.paymentaddress.injection.FlowIdProvider.create(choosePaymentAddressArgs);
          this.addressEntryPointProvider = com.zalvovik.screen.paymentaddress.injection.AddressProvider.create(choosePaymentAddressArgs);
          this.choosePaymentAddressPresenterProvider = com.zalvovik.screen.paymentaddress.presenter.PaymentAddressPresenterFactory.create(paymentAddressViewProvider, flowIdProvider, addressEntryPointProvider, productRepositoryProvider2, getAddressesWithSyncUseCaseProvider, deleteAddressUseCaseProvider, updateAddressUseCaseProvider, navigatorProvider2, resourceManagerProvider, userTagsTrackerProvider, analyticsTrackerProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.paymentaddress.view.controller.ChoosePaymentAddressController controller) {
          com.zalvovik.screen.paymentaddress.view.controller.ChoosePaymentAddressControllerMembersInjector.injectPresenter(controller, choosePaymentAddressPresenterProvider.get());
        }
  
      }

      private final class TopMerchantsInjectorImpl implements com.zalvovik.screen.main.topmerchant.di.TopMerchantsInjector {
        private final com.zalvovik.screen.main.topmerchant.di.PresenterFactory presenterFactory;
        private Provider<com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsView> topMerchantsViewProvider;
        private Provider<com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsPresenter> topMerchantsPresenterProvider;
  
        private TopMerchantsInjectorImpl(com.zalvovik.screen.main.topmerchant.di.PresenterFactory presenterFactory) {
          this.presenterFactory = Preconditions.checkNotNull(presenterFactory);
          initialize();
        }
  
        private void initialize() {
          this.topMerchantsViewProvider = com.zalvovik.screen.main.topmerchant.di.TopMerchantsViewFactory.create(presenterFactory);
          this.topMerchantsPresenterProvider = com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsPresenterFactory.create(topMerchantsViewProvider, topMerchantMapperProvider, navigatorProvider2, merchantPageUseCaseProvider, analyticsTrackerProvider, programBuilderProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.main.topmerchant.view.TopMerchantsController controller) {
          com.zalvovik.screen.main.topmerchant.view.TopMerchantsController_MembersInjector.injectPresenter(controller, topMerchantsPresenterProvider.get());
        }
  
      }

      private final class ControllerInjectorImpl implements com.zalvovik.di.ControllerInjector {
        private final com.zalvovik.di.ControllerInjector.Placeholder placeholder;
  
        private ControllerInjectorImpl(com.zalvovik.di.ControllerInjector.Placeholder bannerComponent) {
          this.placeholder = Preconditions.checkNotNull(bannerComponent);
        }
  
        @Override
        public void bind(com.zalvovik.screen.congratulation.CongratulationDialogController target) {
          com.zalvovik.screen.congratulation.CongratulationDialogControllerInjector.injectNavigator(target, navigatorProvider2.get());
          com.zalvovik.screen.congratulation.CongratulationDialogControllerInjector.injectDrawerView(target, weakReferenceProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.developer.DeveloperController target) {
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectUserPrefs(target, appPreferences2Provider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectAppPrefs(target, appPreferencesProvider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectResourceManager(target, resourceManagerProvider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectPaymentRepository(target, paymentRepositoryProvider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectOrdersRepository(target, orderRepository2Provider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectWishlistRepository(target, sellerRepositoryProvider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectRecentProductsRepository(target, wishlistRepositoryProvider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectCartRepository(target, cartRepositoryProvider.get());
          com.zalvovik.screen.developer.DeveloperControllerMembersInjector.injectNavigator(target, navigatorProvider2.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.developer.abtesting.AbTestingController target) {
          com.zalvovik.screen.developer.abtesting.AbTestingControllerMembersInjector.injectUserPrefs(target, appPreferences2Provider.get());
          com.zalvovik.screen.developer.abtesting.AbTestingControllerMembersInjector.injectAbTestRepository(target, experimentsManagerProvider.get());
          com.zalvovik.screen.developer.abtesting.AbTestingControllerMembersInjector.injectResourceManager(target, resourceManagerProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.info.InfoController target) {
          com.zalvovik.screen.info.InfoControllerMembersInjector.injectNavigator(target, navigatorProvider2.get());
          com.zalvovik.screen.info.InfoControllerMembersInjector.injectClicks(target, productSelectionSubjectProvider.get());
          com.zalvovik.screen.info.InfoControllerMembersInjector.injectAppPrefs(target, appPreferencesProvider.get());
          com.zalvovik.screen.info.InfoControllerMembersInjector.injectUserRepository(target, authRepositoryProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.info.delivery.DeliveryInfoController target) {
          com.zalvovik.screen.info.delivery.DeliveryInfoControllerMembersInjector.injectNavigator(target, navigatorProvider2.get());
          com.zalvovik.screen.info.delivery.DeliveryInfoControllerMembersInjector.injectDeliveryRepository(target, sessionStoreProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.instore.view.controller.InStoreOnboardingController target) {
          com.zalvovik.screen.instore.view.controller.InStoreOnboardingControllerMembersInjector.injectConfig(target, appPreferencesProvider.get());
          com.zalvovik.screen.instore.view.controller.InStoreOnboardingControllerMembersInjector.injectRouter(target, navigatorProvider2.get());
          com.zalvovik.screen.instore.view.controller.InStoreOnboardingControllerMembersInjector.injectAnalytics(target, analyticsTrackerProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.legal.LegalController target) {
          com.zalvovik.screen.legal.LegalController_MembersInjector.injectErrorHandler(target, navigatorProvider2.get());
          com.zalvovik.screen.legal.LegalController_MembersInjector.injectTrackingUseCase(target, sessionStoreProvider.get());
          com.zalvovik.screen.legal.LegalController_MembersInjector.injectConfigRepository(target, appPreferencesProvider.get());
          com.zalvovik.screen.legal.LegalController_MembersInjector.injectResourceManager(target, resourceManagerProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.notifications.NotificationsController target) {
          com.zalvovik.screen.notifications.NotificationsController_MembersInjector.injectDependency(target, notificationRepositoryProvider.get());
          com.zalvovik.screen.notifications.NotificationsController_MembersInjector.injectDependency(target, navigatorProvider2.get());
          com.zalvovik.screen.notifications.NotificationsController_MembersInjector.injectDependency(target, sessionStoreProvider.get());
          com.zalvovik.screen.notifications.NotificationsController_MembersInjector.injectDependency(target, authRepositoryProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.photogallery.view.PhotoGalleryController target) {
          // PhotoGalleryController has no injected members
        }
  
        @Override
        public void bind(com.zalvovik.screen.points.CongratulationsPointsDialog target) {
          com.zalvovik.screen.points.CongratulationsPointsDialog_MembersInjector.injectPresenter(target, appPreferences2Provider.get());
          com.zalvovik.screen.points.CongratulationsPointsDialog_MembersInjector.injectRouter(target, navigatorProvider2.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.productdescription.ProductDescriptionController target) {
          com.zalvovik.screen.productdescription.ProductDescriptionController_MembersInjector.injectScreenNavigator(target, navigatorProvider2.get());
          com.zalvovik.screen.productdescription.ProductDescriptionController_MembersInjector.injectInteractor(target, appPreferences2Provider.get());
          com.zalvovik.screen.productdescription.ProductDescriptionController_MembersInjector.injectAnalytics(target, appPreferencesProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.profile.restorepassword.RestorePasswordController target) {
          com.zalvovik.screen.profile.restorepassword.RestorePasswordController_MembersInjector.injectResetPasswordUseCase(target, resetPasswordUseCaseProvider.get());
          com.zalvovik.screen.profile.restorepassword.RestorePasswordController_MembersInjector.injectResourceManager(target, resourceManagerProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.profile.scanner.view.StoreConfirmationController target) {
          com.zalvovik.screen.profile.scanner.view.StoreConfirmationController_MembersInjector.injectAnalytics(target, analyticsTrackerProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.rateus.RateUsDialogController target) {
          com.zalvovik.screen.rateus.RateUsDialogControllerMembersInjector.injectRepository(target, appPreferences2Provider.get());
          com.zalvovik.screen.rateus.RateUsDialogControllerMembersInjector.injectAnalytics(target, analyticsTrackerProvider.get());
          com.zalvovik.screen.rateus.RateUsDialogControllerMembersInjector.injectNavigator(target, navigatorProvider2.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.timeisup.TimeIsUpController target) {
          com.zalvovik.screen.timeisup.TimeIsUpControllerInjector.injectNavigator(target, navigatorProvider2.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.tracking.TrackingController target) {
          com.zalvovik.screen.tracking.TrackingControllerInjector.injectAnalytics(target, analyticsTrackerProvider.get());
          com.zalvovik.screen.tracking.TrackingControllerInjector.injectOrdersRepository(target, orderRepository2Provider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.webview.WebViewController target) {
          com.zalvovik.screen.webview.WebViewControllerInjector.injectNavigator(target, navigatorProvider2.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.wishlist.main.MainWishlistsController target) {
          com.zalvovik.screen.wishlist.main.MainWishlistsControllerMembersInjector.injectDependency(target, navigatorProvider2.get());
        }
  
      }

      private final class WheelControllerInjectorImpl implements com.zalvovik.screen.wheel.di.WheelControllerInjector {
        private final com.zalvovik.screen.wheel.di.WheelModule wheelModule;
        private Provider<com.zalvovik.screen.wheel.view.controller.WheelView> wheelViewProvider;
        private Provider<com.zalvovik.screen.wheel.presenter.WheelPresenter> wheelPresenterProvider;
  
        private WheelControllerInjectorImpl(com.zalvovik.screen.wheel.di.WheelModule statusViewHolder) {
          this.wheelModule = Preconditions.checkNotNull(statusViewHolder);
          initialize();
        }
  
        private void initialize() {
          this.wheelViewProvider = com.zalvovik.screen.wheel.di.WheelViewProviderFactory.create(wheelModule);
          this.wheelPresenterProvider = (Provider<com.zalvovik.screen.wheel.presenter.WheelPresenter>) () -> new com.zalvovik.screen.wheel.presenter.WheelPresenter(wheelViewProvider.get(), programBuilderProvider.get(), wheelGameProviderProvider.get(), orderRepositoryProvider2.get(), productItemMapperProvider.get(), navigatorProvider2.get(), wheelTimerProvider.get(), analyticsTrackerProvider.get(), authRepositoryProvider.get(), sessionStoreProvider.get(), viewedProductRepositoryProvider.get(), categorySelectorProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.wheel.view.controller.WheelController controller) {
          com.zalvovik.screen.wheel.view.controller.WheelControllerInjector.injectState(controller, wheelPresenterProvider.get());
          com.zalvovik.screen.wheel.view.controller.WheelControllerInjector.injectEventBus(controller, resourceManagerProvider.get());
        }
  
      }

      private final class FlowViewsImpl implements com.zalvovik.screen.flow.providers.FlowViews {
        private final com.zalvovik.screen.flow.providers.FlowCaster flowCaster;
        private Provider<com.zalvovik.screen.flow.FlowId> flowIdProvider;
        private Provider<com.zalvovik.screen.flow.coordinator.InstantOrderFlow> instantOrderFlowProvider;
        private Provider<com.zalvovik.screen.address.inject.AddressEditPresenter> addressEditPresenterProvider;
        private Provider<com.zalvovik.screen.confirmation.checkout.ConfirmationFlow> confirmationFlowProvider;
        private Provider<com.zalvovik.screen.payment.paypal.presenter.PaypalFlow> paypalFlowProvider;
        private Provider<com.zalvovik.screen.payment.stripe.presenter.PaymentFlow> paymentFlowProvider;
  
        private FlowViewsImpl(com.zalvovik.screen.flow.providers.FlowCaster flowCaster) {
          this.flowCaster = Preconditions.checkNotNull(flowCaster);
          initialize();
        }
  
        private void initialize() {
          this.flowIdProvider = com.zalvovik.screen.flow.providers.FlowIdFactory.create(flowCaster);
          this.instantOrderFlowProvider = DoubleCheck.provider(com.zalvovik.screen.flow.coordinator.FlowCoordinatorFactory.create(flowIdProvider, navigatorProvider2, instantPaymentOrderProvider, addressRepositoryProvider, addressRepository2Provider, resourceManagerProvider, paymentRepositoryProvider));
          this.addressEditPresenterProvider = com.zalvovik.screen.flow.providers.AddressFactory.create(flowCaster, instantOrderFlowProvider);
          this.confirmationFlowProvider = com.zalvovik.screen.flow.providers.ConfirmationFactory.create(flowCaster, instantOrderFlowProvider);
          this.paypalFlowProvider = com.zalvovik.screen.flow.providers.PaypalFactory.create(flowCaster, instantOrderFlowProvider);
          this.paymentFlowProvider = com.zalvovik.screen.flow.providers.StripeFactory.create(flowCaster, instantOrderFlowProvider);
        }
  
        @Override
        public com.zalvovik.screen.address.provider.AddressEditInjector createInjector(com.zalvovik.screen.address.provider.AddressEditArgs args) {
          return new AddressEditInjectorImpl(args);
        }
  
        @Override
        public com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector createInjector(com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider param) {
          return new ChoosePaymentMethodInjectorImpl(param);
        }
  
        @Override
        public com.zalvovik.screen.confirmation.module.ConfirmationInjector plus(com.zalvovik.screen.confirmation.module.ConfirmationModule module) {
          return new ConfirmationInjectorImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.payment.paypal.provider.PaypalInjector createInjector(com.zalvovik.screen.payment.paypal.provider.PaypalModule module) {
          return new PaypalInjectorImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.payment.stripe.providers.StripePaymentInjector createInjector(com.zalvovik.screen.payment.stripe.providers.StripePaymentModule module) {
          return new StripePaymentInjectorImpl(module);
        }
  
        private final class AddressEditInjectorImpl implements com.zalvovik.screen.address.provider.AddressEditInjector {
          private final com.zalvovik.screen.address.provider.AddressEditArgs addressEditArgs;
          private Provider<com.zalvovik.screen.address.view.controller.AddressEditView> addressEditViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.address.inject.AddressPresenter> addressPresenterProvider;
  
          private AddressEditInjectorImpl(com.zalvovik.screen.address.provider.AddressEditArgs args) {
            this.addressEditArgs = Preconditions.checkNotNull(args);
            initialize();
          }
  
          private void initialize() {
            this.addressEditViewProvider = com.zalvovik.screen.address.provider.ControllerProvider.create(addressEditArgs);
            this.stringProvider = com.zalvovik.screen.address.provider.AddressStringProvider.create(addressEditArgs);
            this.addressPresenterProvider = com.zalvovik.screen.address.inject.AddressViewModelFactory.create(addressEditViewProvider, addressEditPresenterProvider, stringProvider, resourceManagerProvider, analyticsTrackerProvider, userTagsTrackerProvider, navigatorProvider2, getAddressUseCaseProvider, saveAddressUseCaseProvider, sessionStoreProvider, emailSubscriptionUpdaterProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.address.view.controller.AddressEditController controller) {
            com.zalvovik.screen.address.view.controller.AddressEditController_MembersInjector.injectPresenter(controller, addressPresenterProvider.get());
          }
  
        }
  
        private final class ChoosePaymentMethodInjectorImpl implements com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector {
          private final com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider choosePaymentMethodViewProvider;
  
          private ChoosePaymentMethodInjectorImpl(com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider param) {
            this.choosePaymentMethodViewProvider = Preconditions.checkNotNull(param);
          }
  
          @Override
          public void inject(com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController controller) {
            com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController_MembersInjector.injectPresenter(controller, new com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodPresenter(com.zalvovik.screen.choosepaymentmethod.router.PaymentMethodRouterFactory.proxyGetView(choosePaymentMethodViewProvider), resourceManagerProvider.get(), paymentRepositoryProvider.get(), paymentOptionsUseCaseProvider.get(), com.zalvovik.screen.flow.providers.ChoosePaymentMethodFactory.create(flowCaster, instantOrderFlowProvider.get()), analyticsTrackerProvider.get(), appPreferences2Provider.get(), analyticsTrackerProvider.get()));
          }
  
        }
  
        private final class ConfirmationInjectorImpl implements com.zalvovik.screen.confirmation.module.ConfirmationInjector {
          private final com.zalvovik.screen.confirmation.module.ConfirmationModule confirmationModule;
          private Provider<com.zalvovik.screen.confirmation.checkout.ConfirmationView> confirmationViewProvider;
          private Provider<com.zalvovik.screen.confirmation.checkout.ConfirmationPresenter> confirmationPresenterProvider;
  
          private ConfirmationInjectorImpl(com.zalvovik.screen.confirmation.module.ConfirmationModule module) {
            this.confirmationModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.confirmationViewProvider = com.zalvovik.screen.confirmation.module.ConfirmationViewFactory.create(confirmationModule);
            this.confirmationPresenterProvider = com.zalvovik.screen.confirmation.checkout.ConfirmationPresenterFactory.newInstance(confirmationViewProvider, cartItemUiMapperProvider, sessionStoreProvider, confirmationFlowProvider, navigatorProvider2, applyPromocodeUseCaseProvider, analyticsTrackerProvider, resourceManagerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.confirmation.view.ConfirmationController target) {
            com.zalvovik.screen.confirmation.view.ConfirmationController_MembersInjector.injectPresenter(target, confirmationPresenterProvider.get());
          }
  
        }
  
        private final class PaypalInjectorImpl implements com.zalvovik.screen.payment.paypal.provider.PaypalInjector {
          private final com.zalvovik.screen.payment.paypal.provider.PaypalModule paypalModule;
          private Provider<com.zalvovik.screen.payment.paypal.view.PaypalPaymentView> paypalPaymentViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.payment.paypal.presenter.PaypalPresenter> paypalPresenterProvider;
  
          private PaypalInjectorImpl(com.zalvovik.screen.payment.paypal.provider.PaypalModule module) {
            this.paypalModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.paypalPaymentViewProvider = com.zalvovik.screen.payment.paypal.provider.PaypalViewProvider.create(paypalModule);
            this.stringProvider = com.zalvovik.screen.payment.paypal.provider.PaypalStringProvider.create(paypalModule);
            this.paypalPresenterProvider = com.zalvovik.screen.payment.paypal.presenter.PaypalPresenterFactory.create(paypalPaymentViewProvider, stringProvider, paypalFlowProvider, analyticsTrackerProvider, cartSelectionUseCaseProvider, klarnaPaymentUseCaseProvider, checkoutStoreProvider, appPreferencesProvider, sessionStoreProvider, catalogRepositoryProvider, resourceManagerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.paypal.view.PaypalPaymentController controller) {
            com.zalvovik.screen.payment.paypal.view.PaypalPaymentControllerInjector.injectPresenter(controller, paypalPresenterProvider.get());
          }
  
        }
  
        private final class StripePaymentInjectorImpl implements com.zalvovik.screen.payment.stripe.providers.StripePaymentInjector {
          private final com.zalvovik.screen.payment.stripe.providers.StripePaymentModule stripePaymentModule;
          private Provider<com.zalvovik.screen.payment.stripe.view.StripePaymentView> stripePaymentViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.loading.MessagesConfig> messagesConfigProvider;
          private Provider<com.zalvovik.screen.loading.MessageRotator> messageRotatorProvider;
          private Provider<com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter> stripePaymentPresenterProvider;
  
          private StripePaymentInjectorImpl(com.zalvovik.screen.payment.stripe.providers.StripePaymentModule module) {
            this.stripePaymentModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.stripePaymentViewProvider = com.zalvovik.screen.payment.stripe.providers.StripeViewProvider.create(stripePaymentModule);
            this.stringProvider = com.zalvovik.screen.payment.stripe.providers.StripeKeyProvider.create(stripePaymentModule);
            this.messagesConfigProvider = com.zalvovik.screen.payment.stripe.providers.StripeConfigProvider.create(stripePaymentModule);
            this.messageRotatorProvider = com.zalvovik.screen.loading.SessionFactory.create(resourceManagerProvider, messagesConfigProvider);
            this.stripePaymentPresenterProvider = (Provider<com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter>) () -> new com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter(stripePaymentViewProvider.get(), stringProvider.get(), orderPaymentServiceProvider.get(), cartSelectionUseCaseProvider.get(), klarnaPaymentUseCaseProvider.get(), paymentFlowProvider.get(), analyticsTrackerProvider.get(), checkoutStoreProvider.get(), messageRotatorProvider.get(), resourceManagerProvider.get(), sessionStoreProvider.get(), weakReferenceProvider.get());
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.stripe.view.StripePaymentController stripePaymentController) {
            com.zalvovik.screen.payment.stripe.view.StripePaymentControllerInjector.injectPresenter(stripePaymentController, stripePaymentPresenterProvider.get());
          }
  
        }
  
      }

      private final class KlarnaFlowContractImpl implements com.zalvovik.screen.flow.klarna.KlarnaFlowContract {
        private final com.zalvovik.screen.flow.klarna.KlarnaFlowHelper klarnaFlowHelper;
        private Provider<com.zalvovik.screen.flow.FlowId> flowIdProvider;
        private Provider<com.zalvovik.screen.flow.klarna.navigation.KlarnaFlowImpl> klarnaFlowImplProvider;
        private Provider<com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow> klarnaFlowProvider;
  
        private KlarnaFlowContractImpl(com.zalvovik.screen.flow.klarna.KlarnaFlowHelper klarnaFlowHelper) {
          this.klarnaFlowHelper = Preconditions.checkNotNull(klarnaFlowHelper);
          initialize();
        }
  
        private void initialize() {
          this.flowIdProvider = com.zalvovik.screen.flow.klarna.FlowIdProvisionFactory.create(klarnaFlowHelper);
          this.klarnaFlowImplProvider = com.zalvovik.screen.flow.createorder.FlowStateFactory.create(flowIdProvider, navigatorProvider2);
          this.klarnaFlowProvider = com.zalvovik.screen.flow.klarna.KlarnaFactory.create(klarnaFlowHelper, klarnaFlowImplProvider);
        }
  
        @Override
        public com.zalvovik.screen.payment.klarna.provider.ControllerListener2 createInjector(com.zalvovik.screen.payment.klarna.provider.PaymentArgs paymentArgs) {
          return new ControllerListener2Impl(paymentArgs);
        }
  
        private final class ControllerListener2Impl implements com.zalvovik.screen.payment.klarna.provider.ControllerListener2 {
          private final com.zalvovik.screen.payment.klarna.provider.PaymentArgs paymentArgs;
          private Provider<com.zalvovik.screen.payment.klarna.presenter.KlarnaView> klarnaViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<java.lang.String> stringProvider2;
          private Provider<com.zalvovik.screen.payment.klarna.presenter.KlarnaPaymentPresenter> klarnaPaymentPresenterProvider;
  
          private ControllerListener2Impl(com.zalvovik.screen.payment.klarna.provider.PaymentArgs paymentArgs) {
            this.paymentArgs = Preconditions.checkNotNull(paymentArgs);
            initialize();
          }
  
          private void initialize() {
            this.klarnaViewProvider = com.zalvovik.screen.payment.klarna.provider.KlarnaEntityProvider.create(paymentArgs);
            this.stringProvider = com.zalvovik.screen.payment.klarna.provider.KlarnaStringProvider.create(paymentArgs);
            this.stringProvider2 = com.zalvovik.screen.payment.klarna.provider.KlarnaSecondStringProvider.create(paymentArgs);
            this.klarnaPaymentPresenterProvider = com.zalvovik.screen.payment.klarna.presenter.KlarnaPresenterFactory.create(klarnaViewProvider, stringProvider, stringProvider2, klarnaPaymentUseCaseProvider, extraTenPromptsProvider, oneHourBannerUseCaseProvider, createOrderUseCaseProvider, cartSelectionUseCaseProvider, appPreferencesProvider, sessionStoreProvider, checkoutStoreProvider, analyticsTrackerProvider, catalogRepositoryProvider, resourceManagerProvider, klarnaFlowProvider, navigatorProvider2);
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentController controller) {
            com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentControllerInjector.injectPresenter(controller, klarnaPaymentPresenterProvider.get());
            com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentControllerInjector.injectAppPrefs(controller, appPreferencesProvider.get());
          }
  
        }
  
      }

      private final class PaymentFlowContractImpl implements com.zalvovik.screen.flow.checkout.PaymentFlowContract {
        private final com.zalvovik.screen.flow.checkout.PaymentFlowHelper paymentFlowHelper;
        private Provider<com.zalvovik.screen.flow.FlowId> flowIdProvider;
        private Provider<com.zalvovik.screen.flow.checkout2.CheckoutFlowPresenter> checkoutFlowPresenterProvider;
        private Provider<com.zalvovik.screen.address.inject.AddressEditPresenter> addressEditPresenterProvider;
        private Provider<com.zalvovik.screen.payment.klarna.presenter.KlarnaFlow> klarnaFlowProvider;
        private Provider<com.zalvovik.screen.payment.paypal.presenter.PaypalFlow> paypalFlowProvider;
        private Provider<com.zalvovik.screen.payment.points.presentation.PointsPaymentFlow> pointsPaymentFlowProvider;
        private Provider<com.zalvovik.screen.payment.stripe.presenter.PaymentFlow> paymentFlowProvider;
  
        private PaymentFlowContractImpl(com.zalvovik.screen.flow.checkout.PaymentFlowHelper paymentFlowHelper) {
          this.paymentFlowHelper = Preconditions.checkNotNull(paymentFlowHelper);
          initialize();
        }
  
        private void initialize() {
          this.flowIdProvider = com.zalvovik.screen.flow.checkout.PaymentFlowIdProvider.create(paymentFlowHelper);
          this.checkoutFlowPresenterProvider = DoubleCheck.provider(com.zalvovik.screen.flow.checkout2.ScreenComponentFactory.create(flowIdProvider, navigatorProvider2, basketRepositoryProvider2, analyticsTrackerProvider, cartAvailabilityUseCaseProvider, paymentRepositoryProvider, addressRepositoryProvider, resourceManagerProvider, createOrderUseCaseProvider));
          this.addressEditPresenterProvider = com.zalvovik.screen.flow.checkout.AddressProvider.create(paymentFlowHelper, checkoutFlowPresenterProvider);
          this.klarnaFlowProvider = com.zalvovik.screen.flow.checkout.KlarnaProvider.create(paymentFlowHelper, checkoutFlowPresenterProvider);
          this.paypalFlowProvider = com.zalvovik.screen.flow.checkout.PayPalProvider.create(paymentFlowHelper, checkoutFlowPresenterProvider);
          this.pointsPaymentFlowProvider = com.zalvovik.screen.flow.checkout.PointsProvider.create(paymentFlowHelper, checkoutFlowPresenterProvider);
          this.paymentFlowProvider = com.zalvovik.screen.flow.checkout.StripeProvider.create(paymentFlowHelper, checkoutFlowPresenterProvider);
        }
  
        @Override
        public com.zalvovik.screen.address.provider.AddressEditInjector createInjector(com.zalvovik.screen.address.provider.AddressEditArgs args) {
          return new AddressEditInjectorImpl(args);
        }
  
        @Override
        public com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector createInjector(com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider param) {
          return new ChoosePaymentMethodInjectorImpl(param);
        }
  
        @Override
        public com.zalvovik.screen.payment.klarna.provider.ControllerListener2 createInjector(com.zalvovik.screen.payment.klarna.provider.PaymentArgs paymentArgs) {
          return new ControllerListener2Impl(paymentArgs);
        }
  
        @Override
        public com.zalvovik.screen.payment.paypal.provider.PaypalInjector createInjector(com.zalvovik.screen.payment.paypal.provider.PaypalModule module) {
          return new PaypalInjectorImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.payment.points.injection.PointsPaymentInjector createInjector(com.zalvovik.screen.payment.points.injection.PointsPaymentModule module) {
          return new PointsPaymentInjectorImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.payment.stripe.providers.StripePaymentInjector createInjector(com.zalvovik.screen.payment.stripe.providers.StripePaymentModule module) {
          return new StripePaymentInjectorImpl(module);
        }
  
        private final class AddressEditInjectorImpl implements com.zalvovik.screen.address.provider.AddressEditInjector {
          private final com.zalvovik.screen.address.provider.AddressEditArgs addressEditArgs;
          private Provider<com.zalvovik.screen.address.view.controller.AddressEditView> addressEditViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.address.inject.AddressPresenter> addressPresenterProvider;
  
          private AddressEditInjectorImpl(com.zalvovik.screen.address.provider.AddressEditArgs args) {
            this.addressEditArgs = Preconditions.checkNotNull(args);
            initialize();
          }
  
          private void initialize() {
            this.addressEditViewProvider = com.zalvovik.screen.address.provider.ControllerProvider.create(addressEditArgs);
            this.stringProvider = com.zalvovik.screen.address.provider.AddressStringProvider.create(addressEditArgs);
            this.addressPresenterProvider = com.zalvovik.screen.address.inject.AddressViewModelFactory.create(addressEditViewProvider, addressEditPresenterProvider, stringProvider, resourceManagerProvider, analyticsTrackerProvider, userTagsTrackerProvider, navigatorProvider2, getAddressUseCaseProvider, saveAddressUseCaseProvider, sessionStoreProvider, emailSubscriptionUpdaterProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.address.view.controller.AddressEditController controller) {
            com.zalvovik.screen.address.view.controller.AddressEditController_MembersInjector.injectPresenter(controller, addressPresenterProvider.get());
          }
  
        }
  
        private final class ChoosePaymentMethodInjectorImpl implements com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodInjector {
          private final com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider choosePaymentMethodViewProvider;
  
          private ChoosePaymentMethodInjectorImpl(com.zalvovik.screen.choosepaymentmethod.router.ChoosePaymentMethodViewProvider param) {
            this.choosePaymentMethodViewProvider = Preconditions.checkNotNull(param);
          }
  
          @Override
          public void inject(com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController controller) {
            com.zalvovik.screen.choosepaymentmethod.view.ChoosePaymentMethodController_MembersInjector.injectPresenter(controller, new com.zalvovik.screen.choosepaymentmethod.presentation.ChoosePaymentMethodPresenter(com.zalvovik.screen.choosepaymentmethod.router.PaymentMethodRouterFactory.proxyGetView(choosePaymentMethodViewProvider), resourceManagerProvider.get(), paymentRepositoryProvider.get(), paymentOptionsUseCaseProvider.get(), com.zalvovik.screen.flow.checkout.PaymentMethodProvider.proxyAsChoosePaymentMethod(paymentFlowHelper, checkoutFlowPresenterProvider.get()), analyticsTrackerProvider.get(), appPreferences2Provider.get(), analyticsTrackerProvider.get()));
          }
  
        }
  
        private final class ControllerListener2Impl implements com.zalvovik.screen.payment.klarna.provider.ControllerListener2 {
          private final com.zalvovik.screen.payment.klarna.provider.PaymentArgs paymentArgs;
          private Provider<com.zalvovik.screen.payment.klarna.presenter.KlarnaView> klarnaViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<java.lang.String> stringProvider2;
          private Provider<com.zalvovik.screen.payment.klarna.presenter.KlarnaPaymentPresenter> klarnaPaymentPresenterProvider;
  
          private ControllerListener2Impl(com.zalvovik.screen.payment.klarna.provider.PaymentArgs paymentArgs) {
            this.paymentArgs = Preconditions.checkNotNull(paymentArgs);
            initialize();
          }
  
          private void initialize() {
            this.klarnaViewProvider = com.zalvovik.screen.payment.klarna.provider.KlarnaEntityProvider.create(paymentArgs);
            this.stringProvider = com.zalvovik.screen.payment.klarna.provider.KlarnaStringProvider.create(paymentArgs);
            this.stringProvider2 = com.zalvovik.screen.payment.klarna.provider.KlarnaSecondStringProvider.create(paymentArgs);
            this.klarnaPaymentPresenterProvider = com.zalvovik.screen.payment.klarna.presenter.KlarnaPresenterFactory.create(klarnaViewProvider, stringProvider, stringProvider2, klarnaPaymentUseCaseProvider, extraTenPromptsProvider, oneHourBannerUseCaseProvider, createOrderUseCaseProvider, cartSelectionUseCaseProvider, appPreferencesProvider, sessionStoreProvider, checkoutStoreProvider, analyticsTrackerProvider, catalogRepositoryProvider, resourceManagerProvider, klarnaFlowProvider, navigatorProvider2);
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentController controller) {
            com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentControllerInjector.injectPresenter(controller, klarnaPaymentPresenterProvider.get());
            com.zalvovik.screen.payment.klarna.view.KlarnaWebViewPaymentControllerInjector.injectAppPrefs(controller, appPreferencesProvider.get());
          }
  
        }
  
        private final class PaypalInjectorImpl implements com.zalvovik.screen.payment.paypal.provider.PaypalInjector {
          private final com.zalvovik.screen.payment.paypal.provider.PaypalModule paypalModule;
          private Provider<com.zalvovik.screen.payment.paypal.view.PaypalPaymentView> paypalPaymentViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.payment.paypal.presenter.PaypalPresenter> paypalPresenterProvider;
  
          private PaypalInjectorImpl(com.zalvovik.screen.payment.paypal.provider.PaypalModule module) {
            this.paypalModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.paypalPaymentViewProvider = com.zalvovik.screen.payment.paypal.provider.PaypalViewProvider.create(paypalModule);
            this.stringProvider = com.zalvovik.screen.payment.paypal.provider.PaypalStringProvider.create(paypalModule);
            this.paypalPresenterProvider = com.zalvovik.screen.payment.paypal.presenter.PaypalPresenterFactory.create(paypalPaymentViewProvider, stringProvider, paypalFlowProvider, analyticsTrackerProvider, cartSelectionUseCaseProvider, klarnaPaymentUseCaseProvider, checkoutStoreProvider, appPreferencesProvider, sessionStoreProvider, catalogRepositoryProvider, resourceManagerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.paypal.view.PaypalPaymentController controller) {
            com.zalvovik.screen.payment.paypal.view.PaypalPaymentControllerInjector.injectPresenter(controller, paypalPresenterProvider.get());
          }
  
        }
  
        private final class PointsPaymentInjectorImpl implements com.zalvovik.screen.payment.points.injection.PointsPaymentInjector {
          private final com.zalvovik.screen.payment.points.injection.PointsPaymentModule pointsPaymentModule;
          private Provider<com.zalvovik.screen.payment.points.presentation.PointsPaymentView> pointsPaymentViewProvider;
          private Provider<com.zalvovik.screen.loading.MessagesConfig> messagesConfigProvider;
          private Provider<com.zalvovik.screen.loading.MessageRotator> messageRotatorProvider;
          private Provider<com.zalvovik.screen.payment.points.presentation.PointsPresenter> pointsPresenterProvider;
  
          private PointsPaymentInjectorImpl(com.zalvovik.screen.payment.points.injection.PointsPaymentModule module) {
            this.pointsPaymentModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.pointsPaymentViewProvider = com.zalvovik.screen.payment.points.injection.PointsDetailProvider.create(pointsPaymentModule);
            this.messagesConfigProvider = com.zalvovik.screen.payment.points.injection.PointsRepositoryProvider.create(pointsPaymentModule);
            this.messageRotatorProvider = com.zalvovik.screen.loading.SessionFactory.create(resourceManagerProvider, messagesConfigProvider);
            this.pointsPresenterProvider = com.zalvovik.screen.payment.points.presentation.PointsPresenterFactory.create(pointsPaymentViewProvider, pointsPaymentFlowProvider, klarnaPaymentUseCaseProvider, messageRotatorProvider, resourceManagerProvider, weakReferenceProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.points.view.PointsPaymentController controller) {
            com.zalvovik.screen.payment.points.view.PointsPaymentControllerInjector.injectPointsPresenter(controller, pointsPresenterProvider.get());
          }
  
        }
  
        private final class StripePaymentInjectorImpl implements com.zalvovik.screen.payment.stripe.providers.StripePaymentInjector {
          private final com.zalvovik.screen.payment.stripe.providers.StripePaymentModule stripePaymentModule;
          private Provider<com.zalvovik.screen.payment.stripe.view.StripePaymentView> stripePaymentViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.loading.MessagesConfig> messagesConfigProvider;
          private Provider<com.zalvovik.screen.loading.MessageRotator> messageRotatorProvider;
          private Provider<com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter> stripePaymentPresenterProvider;
  
          private StripePaymentInjectorImpl(com.zalvovik.screen.payment.stripe.providers.StripePaymentModule module) {
            this.stripePaymentModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.stripePaymentViewProvider = com.zalvovik.screen.payment.stripe.providers.StripeViewProvider.create(stripePaymentModule);
            this.stringProvider = com.zalvovik.screen.payment.stripe.providers.StripeKeyProvider.create(stripePaymentModule);
            this.messagesConfigProvider = com.zalvovik.screen.payment.stripe.providers.StripeConfigProvider.create(stripePaymentModule);
            this.messageRotatorProvider = com.zalvovik.screen.loading.SessionFactory.create(resourceManagerProvider, messagesConfigProvider);
            this.stripePaymentPresenterProvider = (Provider<com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter>) () -> new com.zalvovik.screen.payment.stripe.presenter.StripePaymentPresenter(stripePaymentViewProvider.get(), stringProvider.get(), orderPaymentServiceProvider.get(), cartSelectionUseCaseProvider.get(), klarnaPaymentUseCaseProvider.get(), paymentFlowProvider.get(), analyticsTrackerProvider.get(), checkoutStoreProvider.get(), messageRotatorProvider.get(), resourceManagerProvider.get(), sessionStoreProvider.get(), weakReferenceProvider.get());
          }
  
          @Override
          public void inject(com.zalvovik.screen.payment.stripe.view.StripePaymentController stripePaymentController) {
            com.zalvovik.screen.payment.stripe.view.StripePaymentControllerInjector.injectPresenter(stripePaymentController, stripePaymentPresenterProvider.get());
          }
  
        }
  
      }

      private final class OnboardingFlowContractImpl implements com.zalvovik.screen.flow.onboarding.OnboardingFlowContract {
        private final com.zalvovik.screen.flow.onboarding.OnboardingFlowHelper onboardingFlowHelper;
        private Provider<com.zalvovik.screen.flow.FlowId> flowIdProvider;
        private Provider<com.zalvovik.screen.flow.navigation.OnboardingFlow> onboardingFlowProvider;
        private Provider<com.zalvovik.screen.auth.signin.flow.SignInFlow> signInFlowProvider;
        private Provider<com.zalvovik.screen.auth.signin.flow.SignInModule> signInModuleProvider;
        private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpFlow> signUpFlowProvider;
        private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory> signUpPresenterFactoryProvider;
        private Provider<com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow> becomeMemberFlowProvider;
        private Provider<com.zalvovik.screen.optin.factory.OptInFlow> optInFlowProvider;
        private Provider<com.zalvovik.screen.optin.factory.OptInPresenterFactory> optInPresenterFactoryProvider;
        private Provider<com.zalvovik.screen.splash.presentation.SplashFlow> splashFlowProvider;
        private Provider<com.zalvovik.screen.pickgender.presenter.PersonalizationFlow> personalizationFlowProvider;
        private Provider<com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingFlow> singlePageOnboardingFlowProvider;
  
        private OnboardingFlowContractImpl(com.zalvovik.screen.flow.onboarding.OnboardingFlowHelper malePageFlowHelper) {
          this.onboardingFlowHelper = Preconditions.checkNotNull(malePageFlowHelper);
          initialize();
        }
  
        private void initialize() {
          this.flowIdProvider = com.zalvovik.screen.flow.onboarding.FlowIdProvider.create(onboardingFlowHelper);
          this.onboardingFlowProvider = DoubleCheck.provider(com.zalvovik.screen.flow.navigation.ScreenFlowFactory.create(flowIdProvider, sessionStoreProvider, authRepositoryProvider, appPreferencesProvider, navigatorProvider2, analyticsTrackerProvider));
          this.signInFlowProvider = com.zalvovik.screen.flow.onboarding.SignInProvider.create(onboardingFlowHelper, onboardingFlowProvider);
          this.signInModuleProvider = (Provider<com.zalvovik.screen.auth.signin.flow.SignInModule>) () -> new com.zalvovik.screen.auth.signin.flow.SignInModule(signInFlowProvider, analyticsTrackerProvider, socialLoginUseCaseProvider, loginUseCaseProvider, resourceManagerProvider, emailSubscriptionCheckerProvider, authRepositoryProvider);
          this.signUpFlowProvider = com.zalvovik.screen.flow.onboarding.SignUpProvider.create(onboardingFlowHelper, onboardingFlowProvider);
          this.signUpPresenterFactoryProvider = (Provider<com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory>) () -> new com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory(signUpFlowProvider, addressLoaderProvider, signUpUseCaseProvider, appPreferences2Provider, analyticsTrackerProvider, socialLoginUseCaseProvider, resourceManagerProvider, signUpValidatorProvider, emailSubscriptionCheckerProvider, authRepositoryProvider, catalogRepositoryProvider);
          this.becomeMemberFlowProvider = com.zalvovik.screen.flow.onboarding.BecomeMemberProvider.create(onboardingFlowHelper, onboardingFlowProvider);
          this.optInFlowProvider = com.zalvovik.screen.flow.onboarding.OptInProvider.create(onboardingFlowHelper, onboardingFlowProvider);
          this.optInPresenterFactoryProvider = (Provider<com.zalvovik.screen.optin.factory.OptInPresenterFactory>) () -> new com.zalvovik.screen.optin.factory.OptInPresenterFactory(analyticsTrackerProvider, optInFlowProvider, authRepositoryProvider, emailSubscriptionUpdaterProvider);
          this.splashFlowProvider = com.zalvovik.screen.flow.onboarding.SplashProvider.create(onboardingFlowHelper, onboardingFlowProvider);
          this.personalizationFlowProvider = (Provider<com.zalvovik.screen.pickgender.presenter.PersonalizationFlow>) () -> com.zalvovik.screen.flow.onboarding.PickGenderProvider.proxyAsPickGender(onboardingFlowHelper, onboardingFlowProvider.get());
          this.singlePageOnboardingFlowProvider = (Provider<com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingFlow>) () -> com.zalvovik.screen.flow.onboarding.OnboardingProvider.proxyAsSinglePageOnboarding(onboardingFlowHelper, onboardingFlowProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.auth.signin.view.controller.AuthController controller) {
          com.zalvovik.screen.auth.signin.view.controller.AuthController_MembersInjector.injectPresenter(controller, signInModuleProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.auth.signup.view.controller.SignUpController controller) {
          com.zalvovik.screen.auth.signup.view.controller.SignUpController_MembersInjector.injectPresenter(controller, signUpPresenterFactoryProvider.get());
        }
  
        @Override
        public com.zalvovik.screen.becomemember.di.BecomeMemberInjector createInjector(com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder viewHolder) {
          return new BecomeMemberInjectorImpl(viewHolder);
        }
  
        @Override
        public void inject(com.zalvovik.screen.optin.view.OptInController controller) {
          com.zalvovik.screen.optin.view.OptInControllerInjector.injectPresenter(controller, optInPresenterFactoryProvider.get());
        }
  
        @Override
        public com.zalvovik.screen.pickgender.di.PickGenderComponent createInjector(com.zalvovik.screen.pickgender.di.PickGenderModule module) {
          return new PickGenderComponentImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingInjector plus(com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingModule module) {
          return new SinglePageOnboardingInjectorImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.splash.di.SplashInjector createInjector(com.zalvovik.screen.splash.di.SplashModule module) {
          return new SplashInjectorImpl(module);
        }
  
        private final class BecomeMemberInjectorImpl implements com.zalvovik.screen.becomemember.di.BecomeMemberInjector {
          private final com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder becomeMemberViewHolder;
          private Provider<com.zalvovik.screen.becomemember.presenter.BecomeMemberView> becomeMemberViewProvider;
          private Provider<com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenter> becomeMemberPresenterProvider;
  
          private BecomeMemberInjectorImpl(com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder viewHolder) {
            this.becomeMemberViewHolder = Preconditions.checkNotNull(viewHolder);
            initialize();
          }
  
          private void initialize() {
            this.becomeMemberViewProvider = com.zalvovik.screen.becomemember.di.BecomeMemberModule_ProvideFactory.create(becomeMemberViewHolder);
            this.becomeMemberPresenterProvider = com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenterImpl_Factory.create(becomeMemberViewProvider, becomeMemberFlowProvider, settingsRepositoryProvider, socialLoginUseCaseProvider, resourceManagerProvider, sessionStoreProvider, analyticsTrackerProvider, emailSubscriptionCheckerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.becomemember.view.BecomeMemberController controller) {
            com.zalvovik.screen.becomemember.view.BecomeMemberController_MembersInjector.injectPresenter(controller, becomeMemberPresenterProvider.get());
          }
  
        }
  
        private final class PickGenderComponentImpl implements com.zalvovik.screen.pickgender.di.PickGenderComponent {
          private final com.zalvovik.screen.pickgender.di.PickGenderModule pickGenderModule;
          private Provider<com.zalvovik.screen.pickgender.presenter.PickGenderView> pickGenderViewProvider;
          private Provider<com.zalvovik.screen.pickgender.presenter.PickGenderPresenter> pickGenderPresenterProvider;
  
          private PickGenderComponentImpl(com.zalvovik.screen.pickgender.di.PickGenderModule module) {
            this.pickGenderModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.pickGenderViewProvider = com.zalvovik.screen.pickgender.di.GenderPickerProvider.create(pickGenderModule);
            this.pickGenderPresenterProvider = (Provider<com.zalvovik.screen.pickgender.presenter.PickGenderPresenter>) () -> new com.zalvovik.screen.pickgender.presenter.PickGenderPresenter(pickGenderViewProvider.get(), analyticsTrackerProvider.get(), personalizationManagerProvider.get(), personalizationFlowProvider.get(), sessionStoreProvider.get(), emailSubscriptionUpdaterProvider.get(), authRepositoryProvider.get());
          }
  
          @Override
          public void inject(com.zalvovik.screen.pickgender.view.PickGenderController controller) {
            com.zalvovik.screen.pickgender.view.PickGenderControllerMembersInjector.injectPresenter(controller, pickGenderPresenterProvider.get());
          }
  
        }
  
        private final class SinglePageOnboardingInjectorImpl implements com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingInjector {
          private final com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingModule singlePageOnboardingModule;
          private Provider<com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingView> singlePageOnboardingViewProvider;
          private Provider<com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingPresenter> singlePageOnboardingPresenterProvider;
  
          private SinglePageOnboardingInjectorImpl(com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingModule module) {
            this.singlePageOnboardingModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.singlePageOnboardingViewProvider = com.zalvovik.screen.singlepageonboarding.di.SinglePageOnboardingPresenterProvider.create(singlePageOnboardingModule);
            this.singlePageOnboardingPresenterProvider = (Provider<com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingPresenter>) () -> new com.zalvovik.screen.singlepageonboarding.presentation.SinglePageOnboardingPresenter(singlePageOnboardingViewProvider.get(), singlePageOnboardingFlowProvider.get());
          }
  
          @Override
          public void inject(com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingController controller) {
            com.zalvovik.screen.singlepageonboarding.view.SinglePageOnboardingControllerMembersInjector.injectPresenter(controller, singlePageOnboardingPresenterProvider.get());
          }
  
        }
  
        private final class SplashInjectorImpl implements com.zalvovik.screen.splash.di.SplashInjector {
          private final com.zalvovik.screen.splash.di.SplashModule splashModule;
          private Provider<com.zalvovik.screen.splash.presentation.SplashView> splashViewProvider;
          private Provider<com.zalvovik.screen.splash.presentation.SplashState> splashStateProvider;
          private Provider<com.zalvovik.screen.splash.presentation.SplashPresenter> splashPresenterProvider;
  
          private SplashInjectorImpl(com.zalvovik.screen.splash.di.SplashModule module) {
            this.splashModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.splashViewProvider = com.zalvovik.screen.splash.di.SplashInteractorProvider.create(splashModule);
            this.splashStateProvider = com.zalvovik.screen.splash.di.SplashPresenterProvider.create(splashModule);
            this.splashPresenterProvider = com.zalvovik.screen.splash.presentation.SplashPresenterFactory.create(splashViewProvider, splashStateProvider, defaultVersionSetterProvider, userTagsTrackerProvider, userStatsStoreProvider, getAssignmentsUseCaseProvider, basketRepositoryProvider2, oneHourBannerUseCaseProvider, currencyRateRepositoryProvider, profileSyncUseCaseProvider, sessionStoreProvider, appPreferencesProvider, splashFlowProvider, syncAbTestsUseCaseProvider, navigatorProvider2, performanceTracesProvider, authRepositoryProvider, userRefresherProvider, emailSubscriptionCheckerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.splash.view.SplashController controller) {
            com.zalvovik.screen.splash.view.SplashControllerMembersInjector.injectPresenter(controller, splashPresenterProvider.get());
          }
  
        }
  
      }

      private final class BarcodeComponentImpl implements com.zalvovik.screen.barcode.BarcodeComponent {
        private final com.zalvovik.screen.barcode.BarcodeComponent.BarcodeModule barcodeModule;
        private Provider<com.zalvovik.screen.barcode.BarcodeView> barcodeViewProvider;
        private Provider<com.zalvovik.screen.barcode.BarcodePresenter> barcodePresenterProvider;
  
        private BarcodeComponentImpl(com.zalvovik.screen.barcode.BarcodeComponent.BarcodeModule barcodeViewModule) {
          this.barcodeModule = Preconditions.checkNotNull(barcodeViewModule);
          initialize();
        }
  
        private void initialize() {
          this.barcodeViewProvider = com.zalvovik.screen.barcode.BarcodeModule_ProvideFactory.create(barcodeModule);
          this.barcodePresenterProvider = com.zalvovik.screen.barcode.BarcodePresenter_Factory.create(barcodeViewProvider, appPreferences2Provider, navigatorProvider2);
        }
  
        @Override
        public void inject(com.zalvovik.screen.barcode.BarcodeController controller) {
          com.zalvovik.screen.barcode.BarcodeController_MembersInjector.injectBarcodePresenter(controller, barcodePresenterProvider.get());
          com.zalvovik.screen.barcode.BarcodeController_MembersInjector.injectResourceManager(controller, resourceManagerProvider.get());
        }
  
      }

      private final class ControllerAttacherImpl implements com.zalvovik.screen.loyalty.pointshistory.di.ControllerAttacher {
        private final com.zalvovik.screen.loyalty.pointshistory.di.ViewAccessor viewAccessor;
        private Provider<com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView> pointsHistoryViewProvider;
        private Provider<com.zalvovik.screen.loyalty.pointshistory.presenter.PointsHistoryPresenter> pointsHistoryPresenterProvider;
  
        private ControllerAttacherImpl(com.zalvovik.screen.loyalty.pointshistory.di.ViewAccessor pointsHistoryViewHolder) {
          this.viewAccessor = Preconditions.checkNotNull(pointsHistoryViewHolder);
          initialize();
        }
  
        private void initialize() {
          this.pointsHistoryViewProvider = com.zalvovik.screen.loyalty.pointshistory.di.PointsHistoryPresenterFactory.create(viewAccessor);
          this.pointsHistoryPresenterProvider = com.zalvovik.screen.loyalty.pointshistory.presenter.PointsHistoryViewModelFactory.create(pointsHistoryViewProvider, catalogRepositoryProvider, navigatorProvider2, pointsHistoryMapperProvider);
        }
  
        @Override
        public void attach(com.zalvovik.screen.loyalty.pointshistory.PointsHistoryController controller) {
          com.zalvovik.screen.loyalty.pointshistory.PointsHistoryControllerMembersInjector.injectPresenter(controller, pointsHistoryPresenterProvider.get());
        }
  
      }

      private final class ProfileFeedInjectorImpl implements com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedInjector {
        private final com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedViewHolder profileFeedViewHolder;
        private Provider<com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsView> profileFeedsViewProvider;
        private Provider<com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsPresenter> profileFeedsPresenterProvider;
  
        private ProfileFeedInjectorImpl(com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProfileFeedViewHolder profileFeedViewHolder) {
          this.profileFeedViewHolder = Preconditions.checkNotNull(profileFeedViewHolder);
          initialize();
        }
  
        private void initialize() {
          this.profileFeedsViewProvider = com.zalvovik.screen.loyaltyprofile.redeempoints.di.ProvideRedeemPointsFactory.create(profileFeedViewHolder);
          this.profileFeedsPresenterProvider = com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.PresenterFactory.create(profileFeedsViewProvider, pointsFeedUseCaseProvider, loyaltyProductMapperProvider, navigatorProvider2);
        }
  
        @Override
        public void inject(com.zalvovik.screen.loyaltyprofile.redeempoints.controller.ProfileFeedController controller) {
          com.zalvovik.screen.loyaltyprofile.redeempoints.controller.ProfileFeedControllerInjector.injectPresenter(controller, profileFeedsPresenterProvider.get());
        }
  
      }

      private final class PointsWishlistInjectorImpl implements com.zalvovik.screen.wishlist.points.di.PointsWishlistInjector {
        private final com.zalvovik.screen.wishlist.points.di.PointsWishlistModule pointsWishlistModule;
        private Provider<com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistView> pointsWishlistViewProvider;
        private Provider<com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistPresenter> pointsWishlistPresenterProvider;
  
        private PointsWishlistInjectorImpl(com.zalvovik.screen.wishlist.points.di.PointsWishlistModule pointsWishlistViewAccessor) {
          this.pointsWishlistModule = Preconditions.checkNotNull(pointsWishlistViewAccessor);
          initialize();
        }
  
        private void initialize() {
          this.pointsWishlistViewProvider = com.zalvovik.screen.wishlist.points.di.PointsWishlistModuleProvideDataSourceFactory.create(pointsWishlistModule);
          this.pointsWishlistPresenterProvider = com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistPresenterFactory.create(pointsWishlistViewProvider, sessionStoreProvider, wishlistPagerProvider, wishlistProductMapperProvider, catalogRepositoryProvider, loyaltyBalanceMapperProvider, resourceManagerProvider, sellerRepositoryProvider, viewedProductRepositoryProvider, navigatorProvider2, analyticsTrackerProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.wishlist.points.view.PointsWishlistController controller) {
          com.zalvovik.screen.wishlist.points.view.PointsWishlistControllerMembersInjector.injectPresenter(controller, pointsWishlistPresenterProvider.get());
        }
  
      }

      private final class OfflineReservationViewsImpl implements com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationViews {
        private final com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationRoles offlineReservationRoles;
        private Provider<com.zalvovik.screen.flow.FlowId> flowIdProvider;
        private Provider<com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlow> offlineReservationFlowProvider;
        private Provider<com.zalvovik.screen.auth.signin.flow.SignInFlow> signInFlowProvider;
        private Provider<com.zalvovik.screen.auth.signin.flow.SignInModule> signInModuleProvider;
        private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpFlow> signUpFlowProvider;
        private Provider<com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory> signUpPresenterFactoryProvider;
        private Provider<com.zalvovik.screen.becomemember.presenter.BecomeMemberFlow> becomeMemberFlowProvider;
        private Provider<com.zalvovik.screen.confirmation.checkout.ConfirmationFlow> confirmationFlowProvider;
  
        private OfflineReservationViewsImpl(com.zalvovik.screen.flow.offlinereservation.factory.OfflineReservationRoles offlineReservationRoles) {
          this.offlineReservationRoles = Preconditions.checkNotNull(offlineReservationRoles);
          initialize();
        }
  
        private void initialize() {
          this.flowIdProvider = com.zalvovik.screen.flow.offlinereservation.factory.FlowIdProvidesFactory.create(offlineReservationRoles);
          this.offlineReservationFlowProvider = DoubleCheck.provider(com.zalvovik.screen.flow.offlinereservation.presenter.OfflineReservationFlowFactory.create(flowIdProvider, productRepositoryProvider2, navigatorProvider2, resourceManagerProvider, basketRepository2Provider, createReservationProvider));
          this.signInFlowProvider = com.zalvovik.screen.flow.offlinereservation.factory.SignInProvidesFactory.create(offlineReservationRoles, offlineReservationFlowProvider);
          this.signInModuleProvider = (Provider<com.zalvovik.screen.auth.signin.flow.SignInModule>) () -> new com.zalvovik.screen.auth.signin.flow.SignInModule(signInFlowProvider, analyticsTrackerProvider, socialLoginUseCaseProvider, loginUseCaseProvider, resourceManagerProvider, emailSubscriptionCheckerProvider, authRepositoryProvider);
          this.signUpFlowProvider = com.zalvovik.screen.flow.offlinereservation.factory.SignUpProvidesFactory.create(offlineReservationRoles, offlineReservationFlowProvider);
          this.signUpPresenterFactoryProvider = (Provider<com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory>) () -> new com.zalvovik.screen.auth.signup.interactor.SignUpPresenterFactory(signUpFlowProvider, addressLoaderProvider, signUpUseCaseProvider, appPreferences2Provider, analyticsTrackerProvider, socialLoginUseCaseProvider, resourceManagerProvider, signUpValidatorProvider, emailSubscriptionCheckerProvider, authRepositoryProvider, catalogRepositoryProvider);
          this.becomeMemberFlowProvider = com.zalvovik.screen.flow.offlinereservation.factory.BecomeMemberProvidesFactory.create(offlineReservationRoles, offlineReservationFlowProvider);
          this.confirmationFlowProvider = com.zalvovik.screen.flow.offlinereservation.factory.ConfirmationProvidesFactory.create(offlineReservationRoles, offlineReservationFlowProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.auth.signin.view.controller.AuthController controller) {
          com.zalvovik.screen.auth.signin.view.controller.AuthController_MembersInjector.injectPresenter(controller, signInModuleProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.auth.signup.view.controller.SignUpController controller) {
          com.zalvovik.screen.auth.signup.view.controller.SignUpController_MembersInjector.injectPresenter(controller, signUpPresenterFactoryProvider.get());
        }
  
        @Override
        public com.zalvovik.screen.becomemember.di.BecomeMemberInjector createInjector(com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder viewHolder) {
          return new BecomeMemberInjectorImpl(viewHolder);
        }
  
        @Override
        public com.zalvovik.screen.confirmation.module.ConfirmationInjector plus(com.zalvovik.screen.confirmation.module.ConfirmationModule module) {
          return new ConfirmationInjectorImpl(module);
        }
  
        @Override
        public com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderInjector createInjector(com.zalvovik.screen.successfulorder.di.view.ViewHolder holder) {
          return new SuccessfulOrderInjectorImpl(holder);
        }
  
        private final class BecomeMemberInjectorImpl implements com.zalvovik.screen.becomemember.di.BecomeMemberInjector {
          private final com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder becomeMemberViewHolder;
          private Provider<com.zalvovik.screen.becomemember.presenter.BecomeMemberView> becomeMemberViewProvider;
          private Provider<com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenter> becomeMemberPresenterProvider;
  
          private BecomeMemberInjectorImpl(com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder viewHolder) {
            this.becomeMemberViewHolder = Preconditions.checkNotNull(viewHolder);
            initialize();
          }
  
          private void initialize() {
            this.becomeMemberViewProvider = com.zalvovik.screen.becomemember.di.BecomeMemberModule_ProvideFactory.create(becomeMemberViewHolder);
            this.becomeMemberPresenterProvider = com.zalvovik.screen.becomemember.presenter.BecomeMemberPresenterImpl_Factory.create(becomeMemberViewProvider, becomeMemberFlowProvider, settingsRepositoryProvider, socialLoginUseCaseProvider, resourceManagerProvider, sessionStoreProvider, analyticsTrackerProvider, emailSubscriptionCheckerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.becomemember.view.BecomeMemberController controller) {
            com.zalvovik.screen.becomemember.view.BecomeMemberController_MembersInjector.injectPresenter(controller, becomeMemberPresenterProvider.get());
          }
  
        }
  
        private final class ConfirmationInjectorImpl implements com.zalvovik.screen.confirmation.module.ConfirmationInjector {
          private final com.zalvovik.screen.confirmation.module.ConfirmationModule confirmationModule;
          private Provider<com.zalvovik.screen.confirmation.checkout.ConfirmationView> confirmationViewProvider;
          private Provider<com.zalvovik.screen.confirmation.checkout.ConfirmationPresenter> confirmationPresenterProvider;
  
          private ConfirmationInjectorImpl(com.zalvovik.screen.confirmation.module.ConfirmationModule module) {
            this.confirmationModule = Preconditions.checkNotNull(module);
            initialize();
          }
  
          private void initialize() {
            this.confirmationViewProvider = com.zalvovik.screen.confirmation.module.ConfirmationViewFactory.create(confirmationModule);
            this.confirmationPresenterProvider = com.zalvovik.screen.confirmation.checkout.ConfirmationPresenterFactory.newInstance(confirmationViewProvider, cartItemUiMapperProvider, sessionStoreProvider, confirmationFlowProvider, navigatorProvider2, applyPromocodeUseCaseProvider, analyticsTrackerProvider, resourceManagerProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.confirmation.view.ConfirmationController target) {
            com.zalvovik.screen.confirmation.view.ConfirmationController_MembersInjector.injectPresenter(target, confirmationPresenterProvider.get());
          }
  
        }
  
        private final class SuccessfulOrderInjectorImpl implements com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderInjector {
          private final com.zalvovik.screen.successfulorder.di.view.ViewHolder viewHolder;
          private Provider<com.zalvovik.screen.successfulorder.view.SuccessfulOrderView> successfulOrderViewProvider;
          private Provider<com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter> successfulOrderPresenterProvider;
  
          private SuccessfulOrderInjectorImpl(com.zalvovik.screen.successfulorder.di.view.ViewHolder holder) {
            this.viewHolder = Preconditions.checkNotNull(holder);
            initialize();
          }
  
          private void initialize() {
            this.successfulOrderViewProvider = com.zalvovik.screen.successfulorder.di.view.SuccessfulOrderViewFactory.create(viewHolder);
            this.successfulOrderPresenterProvider = (Provider<com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter>) () -> new com.zalvovik.screen.successfulorder.presentation.SuccessfulOrderPresenter(successfulOrderViewProvider.get(), sessionStoreProvider.get(), com.zalvovik.screen.flow.offlinereservation.factory.SuccessfulOrderProvidesFactory.provideSuccessfulOrder(offlineReservationRoles, offlineReservationFlowProvider.get()), navigatorProvider2.get(), cartItemRemoverProvider.get(), checkoutStoreProvider.get(), userTagsTrackerProvider.get(), basketRepositoryProvider2.get(), weakReferenceProvider.get(), analyticsTrackerProvider.get());
          }
  
          @Override
          public void inject(com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderController controller) {
            com.zalvovik.screen.successfulorder.view.controller.SuccessfulOrderControllerMembersInjector.injectPresenter(controller, successfulOrderPresenterProvider.get());
          }
  
        }
  
      }

      private final class ControllerConsumerImpl implements com.zalvovik.screen.loyalty.userpoints.di.ControllerConsumer {
        private final com.zalvovik.screen.loyalty.userpoints.di.ControllerHolder controllerHolder;
        private Provider<com.zalvovik.screen.loyalty.userpoints.presentation.UserPointsView> userPointsViewProvider;
        private Provider<com.zalvovik.screen.loyalty.userpoints.UserPointsPresenter> userPointsPresenterProvider;
  
        private ControllerConsumerImpl(com.zalvovik.screen.loyalty.userpoints.di.ControllerHolder controllerHolder) {
          this.controllerHolder = Preconditions.checkNotNull(controllerHolder);
          initialize();
        }
  
        private void initialize() {
          this.userPointsViewProvider = com.zalvovik.screen.loyalty.userpoints.di.ProvidePresenterFactory.create(controllerHolder);
          this.userPointsPresenterProvider = com.zalvovik.screen.loyalty.userpoints.UserPointsPresenterFactory.create(userPointsViewProvider, navigatorProvider2, appPreferences2Provider, catalogRepositoryProvider, outputSchedulerProvider);
        }
  
        @Override
        public void accept(com.zalvovik.screen.loyalty.userpoints.UserPointsController controller) {
          com.zalvovik.screen.loyalty.userpoints.UserPointsController_MembersInjector.injectPresenter(controller, userPointsPresenterProvider.get());
        }
  
      }

      private final class ControllerBinderImpl implements com.zalvovik.screen.merchant.provider.ControllerBinder {
        private final com.zalvovik.screen.merchant.provider.MerchantScreenHolder merchantScreenHolder;
        private Provider<com.zalvovik.screen.merchant.contract.MerchantView> merchantViewProvider;
        private Provider<java.lang.String> stringProvider;
        private Provider<com.zalvovik.screen.merchant.contract.MerchantPresenter> merchantPresenterProvider;
  
        private ControllerBinderImpl(com.zalvovik.screen.merchant.provider.MerchantScreenHolder screenHolder) {
          this.merchantScreenHolder = Preconditions.checkNotNull(screenHolder);
          initialize();
        }
  
        private void initialize() {
          this.merchantViewProvider = com.zalvovik.screen.merchant.provider.MerchantFactory.create(merchantScreenHolder);
          this.stringProvider = com.zalvovik.screen.merchant.provider.MerchantNameFactory.create(merchantScreenHolder);
          this.merchantPresenterProvider = (Provider<com.zalvovik.screen.merchant.contract.MerchantPresenter>) () -> new com.zalvovik.screen.merchant.contract.MerchantPresenter(merchantViewProvider.get(), programBuilderProvider.get(), priceCalculatorProvider.get(), settingsRepositoryProvider.get(), stringProvider.get(), sessionStoreProvider.get(), chipsMapperProvider.get(), merchantReducerProvider.get(), merchantEffectsProvider.get(), analyticsTrackerProvider.get(), cloudMerchantFeedFetcherProvider.get(), productItemMapperProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.merchant.view.MerchantController controller) {
          com.zalvovik.screen.merchant.view.MerchantController_MembersInjector.injectPresenter(controller, merchantPresenterProvider.get());
        }
  
      }

      private final class InviteFriendInjectorImpl implements com.zalvovik.screen.invitefriend.di.InviteFriendInjector {
        private final com.zalvovik.screen.invitefriend.di.InviteFriendModule inviteFriendModule;
        private Provider<com.zalvovik.screen.invitefriend.view.InviteFriendView> inviteFriendViewProvider;
        private Provider<com.zalvovik.screen.invitefriend.presenter.InviteFriendPresenter> inviteFriendPresenterProvider;
  
        private InviteFriendInjectorImpl(com.zalvovik.screen.invitefriend.di.InviteFriendModule inviteFriendModule) {
          this.inviteFriendModule = Preconditions.checkNotNull(inviteFriendModule);
          initialize();
        }
  
        private void initialize() {
          this.inviteFriendViewProvider = com.zalvovik.screen.invitefriend.di.InviteFriendPresenterFactory.create(inviteFriendModule);
          this.inviteFriendPresenterProvider = (Provider<com.zalvovik.screen.invitefriend.presenter.InviteFriendPresenter>) () -> new com.zalvovik.screen.invitefriend.presenter.InviteFriendPresenter(inviteFriendViewProvider.get(), basketRepositoryProvider2.get(), textCopierProvider.get(), shareHelperProvider.get(), resourceManagerProvider.get(), outputSchedulerProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.invitefriend.view.controller.InviteFriendController controller) {
          com.zalvovik.screen.invitefriend.view.controller.InviteFriendControllerMembersInjector.injectInviteFriendPresenter(controller, inviteFriendPresenterProvider.get());
        }
  
      }

      private final class ControllerBinderImpl39 implements com.zalvovik.screen.wishlist.products.binding.ControllerBinder {
        private final com.zalvovik.screen.wishlist.products.binding.ViewProvider viewProvider;
        private Provider<com.zalvovik.screen.wishlist.products.view.ProductsWishlistView> productsWishlistViewProvider;
        private Provider<com.zalvovik.screen.wishlist.products.presenter.WishlistPresenter> wishlistPresenterProvider;
  
        private ControllerBinderImpl39(com.zalvovik.screen.wishlist.products.binding.ViewProvider viewProvider) {
          this.viewProvider = Preconditions.checkNotNull(viewProvider);
          initialize();
        }
  
        private void initialize() {
          this.productsWishlistViewProvider = com.zalvovik.screen.wishlist.products.di.ProvideProductsViewFactory.create(viewProvider);
          this.wishlistPresenterProvider = (Provider<com.zalvovik.screen.wishlist.products.presenter.WishlistPresenter>) () -> new com.zalvovik.screen.wishlist.products.presenter.WishlistPresenter(productsWishlistViewProvider.get(), wishlistPagerProvider.get(), navigatorProvider2.get(), resourceManagerProvider.get(), sellerRepositoryProvider.get(), viewedProductRepositoryProvider.get(), analyticsTrackerProvider.get(), programBuilderProvider.get());
        }
  
        @Override
        public void bind(com.zalvovik.screen.wishlist.products.view.controller.ProductsWishlistController controller) {
          com.zalvovik.screen.wishlist.products.view.controller.ProductsWishlistControllerMembersInjector.injectPresenter(controller, wishlistPresenterProvider.get());
        }
  
      }

      private final class RedeemPointsBinderImpl implements com.zalvovik.screen.main.redeempoints.binding.RedeemPointsBinder {
        private final com.zalvovik.screen.main.redeempoints.binding.RedeemPointsScreen redeemPointsScreen;
        private Provider<com.zalvovik.screen.main.redeempoints.feed.RedeemPointsView> redeemPointsViewProvider;
        private Provider<java.lang.String> stringProvider;
        private Provider<com.zalvovik.screen.main.redeempoints.feed.RedeemPointsPresenter> redeemPointsPresenterProvider;
  
        private RedeemPointsBinderImpl(com.zalvovik.screen.main.redeempoints.binding.RedeemPointsScreen screen) {
          this.redeemPointsScreen = Preconditions.checkNotNull(screen);
          initialize();
        }
  
        private void initialize() {
          this.redeemPointsViewProvider = com.zalvovik.screen.main.redeempoints.binding.RedeemPointsViewFactory.create(redeemPointsScreen);
          this.stringProvider = com.zalvovik.screen.main.redeempoints.binding.RedeemPointsTitleFactory.create(redeemPointsScreen);
          this.redeemPointsPresenterProvider = com.zalvovik.screen.main.redeempoints.feed.RedeemPointsPresenterFactory.create(redeemPointsViewProvider, stringProvider, authRepositoryProvider, navigatorProvider2, catalogRepositoryProvider, loyaltyBalanceMapperProvider, analyticsTrackerProvider, viewedProductRepositoryProvider, categorySelectorProvider, programBuilderProvider, feedPagingSourceProvider);
        }
  
        @Override
        public void bind(com.zalvovik.screen.main.redeempoints.view.RedeemPointsController directions) {
          com.zalvovik.screen.main.redeempoints.view.RedeemPointsController_MembersInjector.injectPresenter(directions, redeemPointsPresenterProvider.get());
        }
  
      }

      private final class LoyaltyControllerConsumerImpl implements com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerConsumer {
        private final com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerHolder loyaltyControllerHolder;
        private Provider<com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfileView> loyaltyProfileViewProvider;
        private Provider<com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfilePresenter> loyaltyProfilePresenterProvider;
  
        private LoyaltyControllerConsumerImpl(com.zalvovik.screen.loyaltyprofile.main.di.LoyaltyControllerHolder controllerHolder) {
          this.loyaltyControllerHolder = Preconditions.checkNotNull(controllerHolder);
          initialize();
        }
  
        private void initialize() {
          this.loyaltyProfileViewProvider = com.zalvovik.screen.loyaltyprofile.main.di.ProvideInteractorFactory.create(loyaltyControllerHolder);
          this.loyaltyProfilePresenterProvider = com.zalvovik.screen.loyaltyprofile.main.presentation.LoyaltyProfilePresenterFactory.create(loyaltyProfileViewProvider, sessionStoreProvider, authRepositoryProvider, appPreferencesProvider, navigatorProvider2, catalogRepositoryProvider, resourceManagerProvider);
        }
  
        @Override
        public void accept(com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileController controller) {
          com.zalvovik.screen.loyaltyprofile.main.view.LoyaltyProfileController_MembersInjector.injectPresenter(controller, loyaltyProfilePresenterProvider.get());
        }
  
      }

      private final class OrderDetailsComponentImpl implements com.zalvovik.screen.orderdetails.module.OrderDetailsComponent {
        private final com.zalvovik.screen.orderdetails.module.OrderDetailsModule orderDetailsModule;
        private Provider<com.zalvovik.screen.orderdetails.OrderDetailsView> orderDetailsViewProvider;
        private Provider<com.zalvovik.screen.orderdetails.OrderDetailsParameters> orderDetailsParametersProvider;
        private Provider<com.zalvovik.screen.orderdetails.presenter.OrderDetailsPresenter> orderDetailsPresenterProvider;
  
        private OrderDetailsComponentImpl(com.zalvovik.screen.orderdetails.module.OrderDetailsModule orderDetailsModule) {
          this.orderDetailsModule = Preconditions.checkNotNull(orderDetailsModule);
          initialize();
        }
  
        private void initialize() {
          this.orderDetailsViewProvider = com.zalvovik.screen.orderdetails.module.OrderDetailsModelFactory.create(orderDetailsModule);
          this.orderDetailsParametersProvider = com.zalvovik.screen.orderdetails.module.OrderDetailsViewStateFactory.create(orderDetailsModule);
          this.orderDetailsPresenterProvider = com.zalvovik.screen.orderdetails.presenter.OrderDetailsPresenterFactory.create(orderDetailsViewProvider, orderDetailsParametersProvider, orderDetailsUseCaseProvider, completeOrderUseCaseProvider, cancelOrderUseCaseProvider, analyticsTrackerProvider, navigatorProvider2, resourceManagerProvider, appPreferences2Provider, appPreferencesProvider, authRepositoryProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.orderdetails.view.controller.OrderDetailsController controller) {
          com.zalvovik.screen.orderdetails.view.controller.OrderDetailsControllerInjector.injectPresenter(controller, orderDetailsPresenterProvider.get());
        }
  
      }

      private final class ChooseColorFilterComponentImpl implements com.zalvovik.screen.filter.colors.injection.ChooseColorFilterComponent {
        private final com.zalvovik.screen.filter.colors.injection.ColorFilterModule colorFilterModule;
        private Provider<com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterView> chooseColorFilterViewProvider;
        private Provider<com.zalvovik.domain.model.filterpayload.FilterPayloadKey> filterPayloadKeyProvider;
        private Provider<com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterPresenter> chooseColorFilterPresenterProvider;
  
        private ChooseColorFilterComponentImpl(com.zalvovik.screen.filter.colors.injection.ColorFilterModule module) {
          this.colorFilterModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.chooseColorFilterViewProvider = com.zalvovik.screen.filter.colors.injection.ColorSelectionFactory.create(colorFilterModule);
          this.filterPayloadKeyProvider = com.zalvovik.screen.filter.colors.injection.ColorModelFactory.create(colorFilterModule);
          this.chooseColorFilterPresenterProvider = com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterPresenterFactory.create(chooseColorFilterViewProvider, filterPayloadKeyProvider, priceCalculatorProvider, navigatorProvider2);
        }
  
        @Override
        public void inject(com.zalvovik.screen.filter.colors.view.ChooseColorFilterController view) {
          com.zalvovik.screen.filter.colors.view.ChooseColorFilterController_MembersInjector.injectPresenter(view, chooseColorFilterPresenterProvider.get());
        }
  
      }

      private final class OfflineStoreActionImpl implements com.zalvovik.screen.offline.store.controller.OfflineStoreAction {
        private final com.zalvovik.screen.offline.store.controller.ControllerBinding controllerBinding;
        private Provider<com.zalvovik.screen.offline.store.view.OfflineStoreView> offlineStoreViewProvider;
        private Provider<java.lang.String> stringProvider;
        private Provider<com.zalvovik.screen.offline.store.command.OfflineStorePresenter> offlineStorePresenterProvider;
  
        private OfflineStoreActionImpl(com.zalvovik.screen.offline.store.controller.ControllerBinding binding) {
          this.controllerBinding = Preconditions.checkNotNull(binding);
          initialize();
        }
  
        private void initialize() {
          this.offlineStoreViewProvider = com.zalvovik.screen.offline.store.controller.ProvideStoreDataFactory.create(controllerBinding);
          this.stringProvider = com.zalvovik.screen.offline.store.controller.ProvideStringFactory.create(controllerBinding);
          this.offlineStorePresenterProvider = com.zalvovik.screen.offline.store.command.OfflineStorePresenterFactory.create(offlineStoreViewProvider, programBuilderProvider, navigatorProvider2, resourceManagerProvider, productRepositoryProvider2, sessionStoreProvider, stringProvider);
        }
  
        @Override
        public void attach(com.zalvovik.screen.offline.store.OfflineStoreController controller) {
          com.zalvovik.screen.offline.store.OfflineStoreController_MembersInjector.injectPresenter(controller, offlineStorePresenterProvider.get());
        }
  
      }

      private final class ScannerComponentImpl implements com.zalvovik.screen.profile.scanner.di.ScannerComponent {
        private final com.zalvovik.screen.profile.scanner.di.ScannerModule scannerModule;
        private Provider<com.zalvovik.screen.profile.scanner.contract.ScannerView> scannerViewProvider;
        private Provider<com.zalvovik.screen.profile.scanner.contract.ScannerPresenter> scannerPresenterProvider;
  
        private ScannerComponentImpl(com.zalvovik.screen.profile.scanner.di.ScannerModule module) {
          this.scannerModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.scannerViewProvider = com.zalvovik.screen.profile.scanner.di.ScannerViewFactory.create(scannerModule);
          this.scannerPresenterProvider = (Provider<com.zalvovik.screen.profile.scanner.contract.ScannerPresenter>) () -> new com.zalvovik.screen.profile.scanner.contract.ScannerPresenter(scannerViewProvider.get(), programBuilderProvider.get(), navigatorProvider2.get(), sessionStoreProvider.get(), productRepositoryProvider2.get(), mapRepositoryProvider.get(), offlineStoreRepositoryProvider2.get(), cartRepositoryProvider.get(), storeMatcherProvider.get(), offlineCartSyncProvider.get(), analyticsTrackerProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController controller) {
          com.zalvovik.screen.profile.scanner.view.QrBarcodeScannerController_MembersInjector.injectPresenter(controller, scannerPresenterProvider.get());
        }
  
      }

      private final class SubcategoriesInjectorImpl implements com.zalvovik.screen.filter.subcategories.di.SubcategoriesInjector {
        private final com.zalvovik.screen.filter.subcategories.di.SubcategoriesScreenArgs subcategoriesScreenArgs;
        private Provider<com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesView> subcategoriesViewProvider;
        private Provider<com.zalvovik.domain.model.filterpayload.FilterPayloadKey> filterPayloadKeyProvider;
        private Provider<com.zalvovik.data.cloud.api.model.Category> categoryProvider;
        private Provider<com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesPresenter> subcategoriesPresenterProvider;
  
        private SubcategoriesInjectorImpl(com.zalvovik.screen.filter.subcategories.di.SubcategoriesScreenArgs subcategoriesScreenArgs) {
          this.subcategoriesScreenArgs = Preconditions.checkNotNull(subcategoriesScreenArgs);
          initialize();
        }
  
        private void initialize() {
          this.subcategoriesViewProvider = com.zalvovik.screen.filter.subcategories.di.ProvideSubcategoryItemFactory.create(subcategoriesScreenArgs);
          this.filterPayloadKeyProvider = com.zalvovik.screen.filter.subcategories.di.ProvideFilterModelFactory.create(subcategoriesScreenArgs);
          this.categoryProvider = com.zalvovik.screen.filter.subcategories.di.ProvideCategoryFactory.create(subcategoriesScreenArgs);
          this.subcategoriesPresenterProvider = com.zalvovik.screen.filter.subcategories.presenter.SubcategoryPresenter_Factory.create(subcategoriesViewProvider, priceCalculatorProvider, filterPayloadKeyProvider, categoryProvider, categoryTreeLoaderProvider, navigatorProvider2, analyticsTrackerProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.filter.subcategories.view.SubcategoriesController controller) {
          com.zalvovik.screen.filter.subcategories.view.SubcategoriesController_MembersInjector.injectPresenter(controller, subcategoriesPresenterProvider.get());
        }
  
      }

      private final class FilterComponentImpl implements com.zalvovik.screen.filter.filters.injection.FilterComponent {
        private final com.zalvovik.screen.filter.filters.injection.FilterModule filterModule;
        private Provider<com.zalvovik.screen.filter.filters.panel.FilterView> filterViewProvider;
        private Provider<java.lang.String> stringProvider;
        private Provider<java.lang.String> stringProvider2;
        private Provider<com.zalvovik.domain.model.filterpayload.FilterPayloadKey> filterPayloadKeyProvider;
        private Provider<com.zalvovik.screen.filter.filters.panel.FilterPresenter> filterPresenterProvider;
  
        private FilterComponentImpl(com.zalvovik.screen.filter.filters.injection.FilterModule module) {
          this.filterModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.filterViewProvider = com.zalvovik.screen.filter.filters.injection.FilterStateFactory.create(filterModule);
          this.stringProvider = com.zalvovik.screen.filter.filters.injection.FilterLabelFactory.create(filterModule);
          this.stringProvider2 = com.zalvovik.screen.filter.filters.injection.FilterSubtitleFactory.create(filterModule);
          this.filterPayloadKeyProvider = com.zalvovik.screen.filter.filters.injection.FilterModelFactory.create(filterModule);
          this.filterPresenterProvider = com.zalvovik.screen.filter.filters.panel.FilterPresenterFactory.create(filterViewProvider, priceCalculatorProvider, stringProvider, stringProvider2, filterPayloadKeyProvider, getAvailableColorsUseCaseProvider, categoryLoaderProvider2, resourceManagerProvider, sessionStoreProvider, navigatorProvider2, analyticsTrackerProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.filter.filters.view.FilterController view) {
          com.zalvovik.screen.filter.filters.view.FilterController_MembersInjector.injectPresenter(view, filterPresenterProvider.get());
          com.zalvovik.screen.filter.filters.view.FilterController_MembersInjector.injectRouter(view, navigatorProvider2.get());
        }
  
      }

      private final class SettingsInjectorImpl implements com.zalvovik.screen.profile.settings.injection.SettingsInjector {
        private final com.zalvovik.screen.profile.settings.injection.SettingsViewProvider settingsViewProvider;
        private Provider<com.zalvovik.screen.profile.settings.view.SettingsView> settingsViewProvider2;
        private Provider<com.zalvovik.screen.profile.settings.command.SettingsPresenter> settingsPresenterProvider;
  
        private SettingsInjectorImpl(com.zalvovik.screen.profile.settings.injection.SettingsViewProvider settingsViewAccessor) {
          this.settingsViewProvider = Preconditions.checkNotNull(settingsViewAccessor);
          initialize();
        }
  
        private void initialize() {
          this.settingsViewProvider2 = com.zalvovik.screen.profile.settings.injection.SettingsViewFactory.create(settingsViewProvider);
          this.settingsPresenterProvider = com.zalvovik.screen.profile.settings.command.SettingsPresenterFactory.create(settingsViewProvider2, appPreferences2Provider, mapRepositoryProvider, logoutManagerProvider, personalizationManagerProvider, navigatorProvider2, resourceManagerProvider, programBuilderProvider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.profile.settings.view.SettingsController controller) {
          com.zalvovik.screen.profile.settings.view.SettingsControllerMembersInjector.injectPresenter(controller, settingsPresenterProvider.get());
          com.zalvovik.screen.profile.settings.view.SettingsControllerMembersInjector.injectNavigator(controller, navigatorProvider2.get());
        }
  
      }

      private final class ListingHandlerImpl implements com.zalvovik.screen.listing.di.ListingHandler {
        private final com.zalvovik.screen.listing.di.ListingCommand listingCommand;
        private Provider<com.zalvovik.screen.listing.effects.ListingView> listingViewProvider;
        private Provider<com.zalvovik.domain.model.FilterPayload> filterPayloadProvider;
        private Provider<com.zalvovik.data.cloud.api.model.Category> categoryProvider;
        private Provider<com.zalvovik.screen.listing.effects.ListingReducer> listingReducerProvider;
        private Provider<com.zalvovik.screen.listing.effects.CategoryListingPresenter> categoryListingPresenterProvider;
  
        private ListingHandlerImpl(com.zalvovik.screen.listing.di.ListingCommand module) {
          this.listingCommand = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.listingViewProvider = com.zalvovik.screen.listing.di.ListingViewFactory.create(listingCommand);
          this.filterPayloadProvider = com.zalvovik.screen.listing.di.ListingPageFactory.create(listingCommand);
          this.categoryProvider = com.zalvovik.screen.listing.di.CategoryFactory.create(listingCommand);
          this.listingReducerProvider = com.zalvovik.screen.listing.effects.ListingFilterFactory.create(filterPayloadProvider, chipsMapperProvider);
          this.categoryListingPresenterProvider = com.zalvovik.screen.listing.effects.ListingPresenterFactory.create(listingViewProvider, programBuilderProvider, priceCalculatorProvider, filterPayloadProvider, categoryProvider, productListUseCaseProvider, listingEffectHandlerProvider, productItemMapperProvider, sessionStoreProvider, analyticsTrackerProvider, navigatorProvider2, listingReducerProvider);
        }
  
        @Override
        public void handle(com.zalvovik.screen.listing.view.ListingController controller) {
          com.zalvovik.screen.listing.view.ListingControllerMembersInjector.injectPresenter(controller, categoryListingPresenterProvider.get());
          com.zalvovik.screen.listing.view.ListingControllerMembersInjector.injectInteractor(controller, sessionStoreProvider.get());
        }
  
      }

      private final class GetPointsInjectorImpl implements com.zalvovik.screen.loyalty.getpoints.inject.GetPointsInjector {
        private final com.zalvovik.screen.loyalty.getpoints.inject.GetPointsModule getPointsModule;
        private Provider<com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsView> loyaltyGetPointsViewProvider;
        private Provider<com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsPresenter> loyaltyGetPointsPresenterProvider;
  
        private GetPointsInjectorImpl(com.zalvovik.screen.loyalty.getpoints.inject.GetPointsModule getPointsModule) {
          this.getPointsModule = Preconditions.checkNotNull(getPointsModule);
          initialize();
        }
  
        private void initialize() {
          this.loyaltyGetPointsViewProvider = com.zalvovik.screen.loyalty.getpoints.inject.LoyaltyGetPointsControllerFactory.create(getPointsModule);
          this.loyaltyGetPointsPresenterProvider = (Provider<com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsPresenter>) () -> new com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsPresenter(loyaltyGetPointsViewProvider.get(), navigatorProvider2.get(), loyaltyHistorySyncProvider.get(), loyaltyGetPointsMapperProvider.get(), resourceManagerProvider.get(), programBuilderProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsController controller) {
          com.zalvovik.screen.loyalty.getpoints.LoyaltyGetPointsControllerMembersInjector.injectPointsPresenter(controller, loyaltyGetPointsPresenterProvider.get());
        }
  
      }

      private final class ReservationDetailsInjectorImpl implements com.zalvovik.screen.reservationdetails.injection.ReservationDetailsInjector {
        private final com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule reservationDetailsModule;
        private Provider<com.zalvovik.screen.reservationdetails.ReservationDetailsView> reservationDetailsViewProvider;
        private Provider<com.zalvovik.screen.reservationdetails.ReservationDetailsParameters> reservationDetailsParametersProvider;
        private Provider<com.zalvovik.screen.reservationdetails.presentation.ReservationDetailsPresenter> reservationDetailsPresenterProvider;
  
        private ReservationDetailsInjectorImpl(com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule reservationDetailsModule) {
          this.reservationDetailsModule = Preconditions.checkNotNull(reservationDetailsModule);
          initialize();
        }
  
        private void initialize() {
          this.reservationDetailsViewProvider = com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule_ProvideOrderFactory.create(reservationDetailsModule);
          this.reservationDetailsParametersProvider = com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule_ProvideDetailsFactory.create(reservationDetailsModule);
          this.reservationDetailsPresenterProvider = com.zalvovik.screen.reservationdetails.presentation.ReservationDetailsPresenterFactory.create(reservationDetailsViewProvider, reservationDetailsParametersProvider, getReservationProvider, cancelReservationProvider, navigatorProvider2, resourceManagerProvider, appPreferences2Provider);
        }
  
        @Override
        public void inject(com.zalvovik.screen.reservationdetails.view.controller.ReservationDetailsController controller) {
          com.zalvovik.screen.reservationdetails.view.controller.ReservationDetailsController_MembersInjector.injectPresenter(controller, reservationDetailsPresenterProvider.get());
        }
  
      }

      private final class AddressEditSubcomponentImpl implements com.zalvovik.screen.address.factories.AddressEditSubcomponent {
        private final com.zalvovik.screen.address.factories.AddressNavigationHolder addressNavigationHolder;
        private Provider<com.zalvovik.screen.address.AddressMode> addressModeProvider;
        private Provider<com.zalvovik.screen.address.inject.AddressEditPresenterImpl> addressEditPresenterImplProvider;
        private Provider<com.zalvovik.screen.address.inject.AddressEditPresenter> addressEditPresenterProvider;
  
        private AddressEditSubcomponentImpl(com.zalvovik.screen.address.factories.AddressNavigationHolder navigation) {
          this.addressNavigationHolder = Preconditions.checkNotNull(navigation);
          initialize();
        }
  
        private void initialize() {
          this.addressModeProvider = com.zalvovik.screen.address.factories.AddressFactory.create(addressNavigationHolder);
          this.addressEditPresenterImplProvider = com.zalvovik.screen.address.inject.AddressPresenterFactory.create(addressModeProvider, resourceManagerProvider, analyticsTrackerProvider, navigatorProvider2);
          this.addressEditPresenterProvider = com.zalvovik.screen.address.factories.AddressRepositoryFactory.create(addressNavigationHolder, addressEditPresenterImplProvider);
        }
  
        @Override
        public com.zalvovik.screen.address.provider.AddressEditInjector createInjector(com.zalvovik.screen.address.provider.AddressEditArgs args) {
          return new AddressEditInjectorImpl(args);
        }
  
        private final class AddressEditInjectorImpl implements com.zalvovik.screen.address.provider.AddressEditInjector {
          private final com.zalvovik.screen.address.provider.AddressEditArgs addressEditArgs;
          private Provider<com.zalvovik.screen.address.view.controller.AddressEditView> addressEditViewProvider;
          private Provider<java.lang.String> stringProvider;
          private Provider<com.zalvovik.screen.address.inject.AddressPresenter> addressPresenterProvider;
  
          private AddressEditInjectorImpl(com.zalvovik.screen.address.provider.AddressEditArgs args) {
            this.addressEditArgs = Preconditions.checkNotNull(args);
            initialize();
          }
  
          private void initialize() {
            this.addressEditViewProvider = com.zalvovik.screen.address.provider.ControllerProvider.create(addressEditArgs);
            this.stringProvider = com.zalvovik.screen.address.provider.AddressStringProvider.create(addressEditArgs);
            this.addressPresenterProvider = com.zalvovik.screen.address.inject.AddressViewModelFactory.create(addressEditViewProvider, addressEditPresenterProvider, stringProvider, resourceManagerProvider, analyticsTrackerProvider, userTagsTrackerProvider, navigatorProvider2, getAddressUseCaseProvider, saveAddressUseCaseProvider, sessionStoreProvider, emailSubscriptionUpdaterProvider);
          }
  
          @Override
          public void inject(com.zalvovik.screen.address.view.controller.AddressEditController controller) {
            com.zalvovik.screen.address.view.controller.AddressEditController_MembersInjector.injectPresenter(controller, addressPresenterProvider.get());
          }
  
        }
  
      }

      private final class CurrenciesInjectorImpl implements com.zalvovik.screen.currencies.di.CurrenciesInjector {
        private final com.zalvovik.screen.currencies.di.CurrenciesModule currenciesModule;
        private Provider<com.zalvovik.screen.currencies.view.controller.CurrenciesView> currenciesViewProvider;
        private Provider<com.zalvovik.screen.currencies.presenter.CurrenciesPresenter> currenciesPresenterProvider;
  
        private CurrenciesInjectorImpl(com.zalvovik.screen.currencies.di.CurrenciesModule module) {
          this.currenciesModule = Preconditions.checkNotNull(module);
          initialize();
        }
  
        private void initialize() {
          this.currenciesViewProvider = com.zalvovik.screen.currencies.di.CurrenciesControllerProvider.create(currenciesModule);
          this.currenciesPresenterProvider = (Provider<com.zalvovik.screen.currencies.presenter.CurrenciesPresenter>) () -> new com.zalvovik.screen.currencies.presenter.CurrenciesPresenter(currenciesViewProvider.get(), appPreferences2Provider.get(), currencyProviderProvider.get(), programBuilderProvider.get());
        }
  
        @Override
        public void inject(com.zalvovik.screen.currencies.view.controller.CurrenciesController controller) {
          com.zalvovik.screen.currencies.view.controller.CurrenciesControllerMembersInjector.injectCurrenciesPresenter(controller, currenciesPresenterProvider.get());
        }
  
      }

  }
}
