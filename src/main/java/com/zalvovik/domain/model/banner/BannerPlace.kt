/*
 * Sealed root of banner placements; BannerPlaceFilter.matches checks every subclass in its when.
 */
package com.zalvovik.domain.model.banner

sealed class BannerPlace {
}
