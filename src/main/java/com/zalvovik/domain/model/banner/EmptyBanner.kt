/*
 * Banner with no placement whose optional title, subtitle and action can be set only inside the
 * class.
 */
package com.zalvovik.domain.model.banner

class EmptyBanner protected constructor() : Banner(null) {
    var title: String? = null
        private set
    var subtitle: String? = null
        private set
    var action: BannerAction? = null
        private set
}
