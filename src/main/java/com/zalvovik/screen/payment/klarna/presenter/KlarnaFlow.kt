/*
 * Defines the three exits the Klarna payment screen can navigate to.
 */
package com.zalvovik.screen.payment.klarna.presenter

interface KlarnaFlow {
	fun goBack()
	fun goToSuccess()
	fun goToFallback()
}
