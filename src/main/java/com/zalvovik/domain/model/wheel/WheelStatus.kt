package com.zalvovik.domain.model.wheel

/** The stage of a wheel game, from the backend's `state`. */
enum class WheelStatus { NotStarted, Listing, Rolling, Ended }
