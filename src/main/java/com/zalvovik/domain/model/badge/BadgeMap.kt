/*
 * Badge source that holds badges in a map keyed by string.
 */
package com.zalvovik.domain.model.badge

import com.zalvovik.domain.model.BadgeModel

class BadgeMap(val badges: Map<String, BadgeModel>) : BadgeSource()
