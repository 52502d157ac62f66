package com.zalvovik.screen.choosepaymentmethod.presentation

import com.zalvovik.domain.repository.PaymentRepository
import io.reactivex.Completable

/**
 * Saving PayPal as a payment method: the repository's sync stores PayPal with the cloud and then
 * reloads the saved methods.
 */
internal fun PaymentRepository.savePaypalMethod(): Completable = syncPaymentMethods()
