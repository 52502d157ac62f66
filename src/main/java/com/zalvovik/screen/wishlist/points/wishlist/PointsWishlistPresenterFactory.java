/*
 * Builds a new PointsWishlistPresenter each time get or createPresenter is called, pulling one
 * value from each of eleven providers. The providers are handed in once, through the constructor
 * or create, and kept in final fields. Nothing is resolved until a presenter is requested, and
 * whether a provider returns a fresh or shared instance is decided by that provider, not by this
 * factory.
 */
package com.zalvovik.screen.wishlist.points.wishlist;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.factories.mapping.WishlistPager;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.SellerRepository;
import com.zalvovik.domain.repository.ViewedProductRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceMapper;
import com.zalvovik.screen.core.wishlist.product.model.WishlistProductMapper;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsWishlistPresenterFactory
    implements Factory {
  /**
   * The providers are kept in the same order as the presenter's constructor parameters, which
   * createPresenter relies on because it passes their values by position.
   */
  private final Provider<PointsWishlistView> view;

  private final Provider<SessionStore> userPreferences;

  private final Provider<WishlistPager> wishlistPager;

  private final Provider<WishlistProductMapper> productMapper;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<LoyaltyBalanceMapper> balanceMapper;

  private final Provider<ResourceManager> resourceManager;

  private final Provider<SellerRepository> sellerRepository;

  private final Provider<ViewedProductRepository> viewedProductRepository;

  private final Provider<Navigator> navigator;

  private final Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Nulls are not checked here; a null provider shows up only when createPresenter calls get on it
   * and a NullPointerException is thrown.
   */
  public PointsWishlistPresenterFactory(
      Provider<PointsWishlistView> view,
      Provider<SessionStore> userPreferences,
      Provider<WishlistPager> wishlistPager,
      Provider<WishlistProductMapper> productMapper,
      Provider<CatalogRepository> catalogRepository,
      Provider<LoyaltyBalanceMapper> balanceMapper,
      Provider<ResourceManager> resourceManager,
      Provider<SellerRepository> sellerRepository,
      Provider<ViewedProductRepository> viewedProductRepository,
      Provider<Navigator> navigator,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.view = view;
    this.userPreferences = userPreferences;
    this.wishlistPager = wishlistPager;
    this.productMapper = productMapper;
    this.catalogRepository = catalogRepository;
    this.balanceMapper = balanceMapper;
    this.resourceManager = resourceManager;
    this.sellerRepository = sellerRepository;
    this.viewedProductRepository = viewedProductRepository;
    this.navigator = navigator;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public Object get() {
    // get returns Object because the class implements the raw Factory type; callers that need the
    // presenter type can call createPresenter directly.
    return createPresenter();
  }

  /**
   * Static entry point that does the same as the constructor and returns a factory holding the
   * given providers.
   */
  public static PointsWishlistPresenterFactory create(
      Provider<PointsWishlistView> view,
      Provider<SessionStore> userPreferences,
      Provider<WishlistPager> wishlistPager,
      Provider<WishlistProductMapper> productMapper,
      Provider<CatalogRepository> catalogRepository,
      Provider<LoyaltyBalanceMapper> balanceMapper,
      Provider<ResourceManager> resourceManager,
      Provider<SellerRepository> sellerRepository,
      Provider<ViewedProductRepository> viewedProductRepository,
      Provider<Navigator> navigator,
      Provider<AnalyticsTracker> analyticsTracker) {
    return new PointsWishlistPresenterFactory(
        view,
        userPreferences,
        wishlistPager,
        productMapper,
        catalogRepository,
        balanceMapper,
        resourceManager,
        sellerRepository,
        viewedProductRepository,
        navigator,
        analyticsTracker);
  }

  /**
   * Java evaluates arguments left to right, so on every call the providers' get methods run in the
   * listed order, from view through analyticsTracker.
   */
  public PointsWishlistPresenter createPresenter() {
    return new PointsWishlistPresenter(
        view.get(),
        userPreferences.get(),
        wishlistPager.get(),
        productMapper.get(),
        catalogRepository.get(),
        balanceMapper.get(),
        resourceManager.get(),
        sellerRepository.get(),
        viewedProductRepository.get(),
        navigator.get(),
        analyticsTracker.get());
  }
}
