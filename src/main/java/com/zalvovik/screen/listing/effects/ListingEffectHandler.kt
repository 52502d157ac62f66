/*
 * Turns each listing-screen command into an RxJava Single that yields the next message for the
 * screen's program. Most branches run one side effect, such as navigation, analytics or a
 * repository write, inside fromCallable and then map to Idle, which carries no data. The colors,
 * banners and paging branches instead wrap their result in a message. Navigation and impression
 * logging subscribe on the main thread, while storage and search logging subscribe on io. Category
 * loading hands its stream to program.run, so its own Single only signals Idle, and any unmatched
 * command yields Idle at once.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.category.CategoryLoader
import com.zalvovik.domain.factory.store.GetAvailableColorsParams
import com.zalvovik.domain.factory.store.GetAvailableColorsUseCase
import com.zalvovik.domain.model.banner.BannerPlaceFilter
import com.zalvovik.domain.model.banner.PlaceType
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.domain.repository.ProductSearchRepository
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.elm.Command
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.NoOpCommand
import com.zalvovik.screen.core.data.PagingStartWithParamsMsg as PagingStartParams
import com.zalvovik.screen.core.banner.model.BannerUiModelMapper
import com.zalvovik.screen.core.banner.model.CategoryStoryMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io

class ListingEffectHandler(
  private val getAvailableColorsUseCase: GetAvailableColorsUseCase,
  private val getSingleCategoryUseCase: CategoryLoader,
  private val viewedFeedProductsRepository: ViewedProductRepository,
  private val storiesBannerMapper: CategoryStoryMapper,
  private val analytics: AnalyticsTracker,
  private val navigator: Navigator,
  private val bannerRepository: ProductSearchRepository,
  private val bannerMapper: BannerUiModelMapper,
  private val analyticsService: AnalyticsTracker,
  private val filterRepo: PriceCalculator,
) {
  /**
   * The else branch makes the when total, so every command returns some Single. A failing use case
   * or repository fails that Single, because no branch here maps errors to a message.
   */
  fun execute(cmd: Command, program: Program<ListingState>): Single<Message> = when (cmd) {
    is ListingEvents.LoadCategory -> {
      // The category stream is handed to the program, which delivers its messages itself
      Single.fromCallable {
        // The inner stream subscribes on io, so loading the category and mapping its story banner
        // run off the main thread. Each emission pairs the category with its mapped banner before
        // wrapping both in OnCategoryUpdated.
        program.run(
          getSingleCategoryUseCase.loadCategory(cmd.categoryId)
            .subscribeOn(io())
            .map { it to storiesBannerMapper.map(it) }
            .map { (category, banner) ->
              ListingEvents2.OnCategoryUpdated(category = category, banner = banner)
            }
        )
      }
        .subscribeOn(io())
        .map { Idle }
    }


    is ListingEvents.RestartPaging -> {
      // Nothing runs here: the command's params are wrapped with a null first argument and emitted
      // at once.
      Single.just(PagingStartParams(null, cmd.params))
    }
    is ListingEvents.RefreshColors -> {

      // This branch sets no scheduler, so the call runs wherever the use case or subscriber puts
      // it. The loaded colors pass through unchanged.
      getAvailableColorsUseCase.getAvailableColors(
        GetAvailableColorsParams(
          cmd.categoryId,
          cmd.filter
        )
      )
        .map { ListingEvents2.OnAvailableColorsLoaded(it) }
    }
    is ListingEvents.GoToSubcategory -> {
      // fromCallable defers the navigation until subscription, and subscribeOn(mainThread()) runs
      // it on the main thread.
      Single.fromCallable {
        navigator.goToListing(cmd.categoryId)
      }.subscribeOn(mainThread())
        .map { Idle }
    }
    is ListingEvents.GoToProduct -> {
      Single.fromCallable {
        navigator.goToProduct(
          cmd.feedItem,
          cmd.impressionSource,
          cmd.categoryId,
          cmd.sourceCategoryTitle,
          cmd.position,
          listingId = cmd.listingId,
          bucketId = cmd.bucketId
        )
      }.subscribeOn(mainThread())
        .map { Idle }
    }
    is ListingEvents.GoToProductById -> {
      Single.fromCallable {
        // A product opened from a banner passes the literal "banner" as both sourceCategoryTitle
        // and listingId, and leaves the other parameters at their defaults.
        navigator.goToProduct(
          cmd.productId,
          cmd.impressionSource,
          sourceCategoryTitle = "banner",
          listingId = "banner"
        )
      }.subscribeOn(mainThread())
        .map { Idle }
    }

    is ListingEvents.LogImpressionSource -> Single.fromCallable {
      // The last argument is a fixed string that is passed as is.
      analytics.trackProductListImpression(
        cmd.categoryName,
        cmd.categoryId,
        cmd.impressionSource,
        cmd.page,
        "money"
      )
    }.subscribeOn(mainThread()).map { Idle }

    is ListingEvents.LoadBanners -> {
      // Each banner is mapped through bannerMapper in order. An empty result still emits
      // OnBannersLoaded with an empty list.
      bannerRepository.searchProducts(
        BannerPlaceFilter(
          PlaceType.Category,
          cmd.categoryId
        )
      )
        .map { it.map { bannerMapper.map(it) } }
        .map {
          ListingEvents2.OnBannersLoaded(it)
        }
    }
    is ListingEvents.LogViewedProducts -> {
      // The viewed products are stored on io, and any return value is dropped.
      Single.fromCallable { viewedFeedProductsRepository.setItems(cmd.products) }
        .subscribeOn(io())
        .map { Idle }
    }

    is NoOpCommand -> {
      // Sent on a back press that drops no search: clearBackStack pops the listing on the main thread.
      Single.fromCallable {
        navigator.clearBackStack()
      }.subscribeOn(mainThread())
        .map { Idle }
    }

    is ListingEvents.LogProductSearchedEvent -> {
      Single.fromCallable {
        // The tracking call runs on io, so it stays off the main thread.
        logEventLowercase(cmd.totalItemsCount, cmd.searchQuery)
      }
        .subscribeOn(io())
        .map { Idle }
    }

    is ListingEvents.ChangeFilterCmd -> {
      // The value returned by calculateTotalWithDiscount is discarded. The branch only signals
      // Idle once the call has returned on io.
      Single
        .fromCallable { filterRepo.calculateTotalWithDiscount(cmd.key, cmd.filter) }
        .subscribeOn(io())
        .map { Idle }
    }

    is ListingEvents.ApplyFilter -> {
      // The message is emitted only after the filter is applied, and if the update throws, the
      // Single fails without sending OnInitialFilterApplied. With no subscribeOn, the update runs
      // on the subscribing thread.
      Completable.fromAction { filterRepo.calculateTotalWithDiscount(cmd.key, cmd.filter) }
        .andThen(
          Single.just(
            ListingEvents2.OnScreenStartedMarker
          )
        )
    }
    else -> Single.just(Idle)
  }


  /**
   * The query is lowercased with the device's default locale before tracking, so "Red Shoes" is
   * sent as "red shoes". Results can differ by locale, because case rules are locale-specific.
   */
  private fun logEventLowercase(totalItemsCount: Int, searchQuery: String) {
    analyticsService.trackSearch(
      totalItemsCount,
      searchQuery.lowercase(java.util.Locale.getDefault())
    )
  }
}
