/*
 * Main page placement; the filter matches it by type alone.
 */
package com.zalvovik.domain.model.banner

object MainPagePlace : BannerPlace()
