/*
 * Navigation hooks the presenter uses for the save label, backing out and closing after a save.
 */
package com.zalvovik.screen.choosepaymentmethod.presentation

import io.reactivex.Completable

interface PaymentMethodFlow {
    fun getSaveText(): String

    fun goBack()

    fun closeScreen(): Completable
}
