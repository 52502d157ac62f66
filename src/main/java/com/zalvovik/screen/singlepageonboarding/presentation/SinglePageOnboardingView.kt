/*
 * The view contract for onboarding, adding nothing to BaseView.
 */
package com.zalvovik.screen.singlepageonboarding.presentation

import com.zalvovik.screen.core.view.BaseView

interface SinglePageOnboardingView : BaseView
