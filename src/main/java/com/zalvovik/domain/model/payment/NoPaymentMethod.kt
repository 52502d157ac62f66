/*
 * Singleton meaning no method is chosen; its label is empty.
 */
package com.zalvovik.domain.model.payment

object NoPaymentMethod : PaymentMethod()
