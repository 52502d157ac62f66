package com.zalvovik.screen.pickgender.presenter

import io.reactivex.b_2

/**
 * Supplies the completable chained by the presenter in both Continue branches.
 */
interface PersonalizationFlow {

    fun getCompletable(): b_2
}
