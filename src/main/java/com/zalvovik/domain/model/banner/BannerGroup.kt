/*
 * Concrete banner list that holds several banners under one required placement.
 */
package com.zalvovik.domain.model.banner

class BannerGroup(place: BannerPlace, banners: List<Banner>) : BannerList(place, banners)
