package com.zalvovik.domain.model.banner

/**
 * Protected, so only subclasses can create instances; both BannerList arguments are null.
 */
class EmptyBannerAction2 protected constructor() : BannerList(null, null) {
}
