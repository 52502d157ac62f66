/*
 * Selects banners by placement: a place type, plus an id that only feed placements compare.
 */
package com.zalvovik.domain.model.banner

data class BannerPlaceFilter(val type: PlaceType, val idInType: String? = null) {
    companion object {
        private val ALL = BannerPlaceFilter(PlaceType.All)
    }

    fun matches(place: BannerPlace): Boolean {
        // All matches every place and ignores idInType.
        if (type == PlaceType.All) return true
        // The when is exhaustive, so any new BannerPlace subclass must be handled here. For
        // example, Feed with idInType "a" matches FeedBannerPlace("a", 3) but not
        // FeedBannerPlace("b", 3), and a null idInType matches no feed place.
        return when(place) {
            is FeedBannerPlace -> type == PlaceType.Feed && idInType == place.idInType
            is MainPagePlace -> type == PlaceType.MainPage
            is ContainerPlace -> type == PlaceType.Container
            is CategoryPlace -> type == PlaceType.Category
        }
    }

    /**
     * Every banner must have a non-null place; otherwise the !! throws.
     */
    fun filterBanners(banners: List<PlacedBanner>) =
        banners.filter { matches(it.place!!) }
}
