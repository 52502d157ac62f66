package com.zalvovik.screen.main.redeempoints.feed

/**
 * The command the first page load sends: it reads the registration bonus (see Spinner2 in
 * RedeemPointsPresenter.call).
 */
typealias LoadPageCmd = Spinner2
