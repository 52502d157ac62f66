/*
 * Onboarding steps, each mapped to a fixed string value.
 */
package com.zalvovik.domain.model.common

enum class OnboardingStep(val value: String) {
    Products("onboarding_products"),
    ProductsNew("onboarding_products_new")
}
