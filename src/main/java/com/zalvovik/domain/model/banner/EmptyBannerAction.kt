/*
 * Singleton action instance that passes empty strings as its URL and label.
 */
package com.zalvovik.domain.model.banner

object EmptyBannerAction : BannerAction("", "")
