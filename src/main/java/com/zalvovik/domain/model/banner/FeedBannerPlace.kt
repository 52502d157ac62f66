/*
 * Feed placement made of an id string and a row number; the filter compares only the id.
 */
package com.zalvovik.domain.model.banner

data class FeedBannerPlace(val idInType: String, val feedRowNumber: Int) : BannerPlace() {
    companion object
}
