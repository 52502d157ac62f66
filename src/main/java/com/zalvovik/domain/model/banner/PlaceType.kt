/*
 * Placement kinds used by filters; All matches any placement.
 */
package com.zalvovik.domain.model.banner

enum class PlaceType {
    MainPage, Feed, Container, All, Category
}
