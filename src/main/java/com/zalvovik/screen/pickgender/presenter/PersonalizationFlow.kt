/*
 * Supplies the Completable that the gender screen runs after its own steps.
 */
package com.zalvovik.screen.pickgender.presenter

import io.reactivex.Completable

interface PersonalizationFlow {

    fun getCompletable(): Completable
}
