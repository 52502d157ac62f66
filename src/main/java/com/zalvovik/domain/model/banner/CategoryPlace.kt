/*
 * Placement for category banners; the filter matches it by type alone.
 */
package com.zalvovik.domain.model.banner

object CategoryPlace : BannerPlace()
