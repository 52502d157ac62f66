package com.zalvovik.screen.core.loyalty.signup

/**
 * Ui Model for sign up component
 */
data class LoyaltySignUpUiModel(val registerPoints: Int)
