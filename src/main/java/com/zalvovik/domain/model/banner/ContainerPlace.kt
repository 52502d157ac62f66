/*
 * Container placement; the filter compares only the type when matching it.
 */
package com.zalvovik.domain.model.banner

object ContainerPlace : BannerPlace()
