/*
 * Loads product details, filter tags, paged product feeds and banner previews from two remote
 * APIs, and maps the responses into domain models. Product and paged-feed calls pass the response
 * through zipWithSingle with the badge cache's map, so mappers get both. The lighter feed and
 * preview calls map the response data alone. The EAN lookup chains into getProduct, so its two
 * requests run one after the other.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.cache.impl.BadgeCache
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.FeedApi
import com.zalvovik.data.cloud.api.model.FeedPostPayload
import com.zalvovik.data.cloud.api.model.GetProductPreviewsPayload
import com.zalvovik.data.cloud.sources.ProductDetailRemoteSource
import com.zalvovik.data.banners.BannerProductMapper
import com.zalvovik.data.mapper.store.FeedItemLightMapper
import com.zalvovik.data.mapper.store.FeedPaginatorMapper
import com.zalvovik.data.mapper.filter.AvailableColorsMapper
import com.zalvovik.data.auth.login.FilterValueMapper
import com.zalvovik.data.auth.login.ProductMapper
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.utils.reactive.zipWithSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProductFeedRepository(
    private val apiService: CloudApi,
    private val feedApiService: FeedApi,
    private val mapper: FilterValueMapper,
    private val productMapper: ProductMapper,
    private val feedPaginatorMapper: FeedPaginatorMapper,
    private val badgeDatabaseDataStore: BadgeCache,
    private val availableColorsMapper: AvailableColorsMapper,
    private val bannerProductMapper: BannerProductMapper,
    private val feedLightMapper: FeedItemLightMapper
) : ProductDetailRemoteSource {

    /**
     * The pair's first holds the product response, whose data goes to the mapper together with the
     * badge map in second.
     */
    override fun getProduct(productId: String, merchantId: String?, variantId: String?): Single<ProductModel> {
        return apiService.getProduct(
            productId = productId,
            listingId = merchantId,
            bucketId = variantId,
        )
            .zipWithSingle(badgeDatabaseDataStore.observeMap())
            .map { pair -> productMapper.toDomain(pair.first.data, pair.second) }
    }

    override fun getFilterProperties(searchQuery: String?, filterPayload: FilterPayload?, propertyName: String): Single<List<Tag>> {
        // Selected categories take precedence over a non-blank search query
        val list = if (!filterPayload?.categories.isNullOrEmpty()) {
            // When categories is non-empty, the id list is sent even if a search query is also
            // set.
            filterPayload?.categoryIds
        } else {
            // A query of "shoes" becomes ["shoes"]. A null, empty or whitespace-only query leaves
            // the list null.
            searchQuery?.takeIf { it.isNotBlank() }?.let { listOf(it) }
        }
        // A null payload becomes a default FilterPayload before colour mapping. Then copy
        // overwrites categories and propertyName on the mapped result.
        return apiService.filterProperties(
            availableColorsMapper.map(filterPayload ?: FilterPayload())
                .copy(categories = list, propertyName = propertyName)
        ).map { mapper.mapAll(it.data) }
    }

    override fun getSimilarProducts(
        excludeId: String,
        searchQuery: String,
        filter: String?,
        page: Int,
        pageSize: Int
    ): Single<Paginator<FeedItem>> {
        // excludeId fills both productId and excludeId, and filter is sent as sellerKey. page and
        // pageSize pass through unchanged as pagination and perPage.
        return feedApiService.postFeeds(
            FeedPostPayload(
                pagination = page,
                perPage = pageSize,
                query = searchQuery,
                productId = excludeId,
                sellerKey = filter,
                excludeId = excludeId
            )
        )
            .zipWithSingle(badgeDatabaseDataStore.observeMap())
            .map { pair -> feedPaginatorMapper.toPage(pair.first, pair.second) }
    }

    override fun getRelatedProducts(excludeId: String, searchQuery: String, filter: String?, page: Int, pageSize: Int): Single<Paginator<FeedItem>> {
        // Builds the same payload as getSimilarProducts but sends it to getSimilarFeeds.
        return feedApiService.getSimilarFeeds(
            FeedPostPayload(
                pagination = page,
                perPage = pageSize,
                query = searchQuery,
                productId = excludeId,
                sellerKey = filter,
                excludeId = excludeId
            )
        )
            .zipWithSingle(badgeDatabaseDataStore.observeMap())
            .map { pair -> feedPaginatorMapper.toPage(pair.first, pair.second) }
    }

    override fun getFeedItemsByProduct(productId: String): Single<Paginator<FeedItem>> {
        // The four zeros are totalCount, totalPages, currentPage and step, so callers get one
        // plain list with no paging data.
        return feedApiService.getAlsoBought(productId)
            .map { Paginator(feedLightMapper.mapAll(it.data), 0, 0, 0, 0) }
    }

    override fun getFeedByUser(fuser: String, page: Int): Single<Paginator<FeedItem>> {
        return feedApiService.getRecentProducts(fuser)
            .map { Paginator(feedLightMapper.mapAll(it.data), 0, 0, 0, 0) }
    }

    override fun getProductPreviews(productIds: List<String>): Single<List<BannerProductItem>> {
        // Only this method here subscribes on the IO scheduler, so the request and the mapping
        // after it run off the caller's thread.
        return feedApiService
            .getProductPreviews(GetProductPreviewsPayload(productIds))
            .subscribeOn(Schedulers.io())
            .map { bannerProductMapper.mapAll(it.data) }
    }

    override fun getProductByEan(productEan: String, merchantId: String): Single<ProductModel> {
        // The EAN and merchant resolve an id, and then getProduct loads it with no merchant or
        // variant. merchantId therefore affects only the lookup.
        return apiService.getProductIdByEan(productEan, merchantId)
            .flatMap { getProduct(it.data.id, null, null) }
    }
}
