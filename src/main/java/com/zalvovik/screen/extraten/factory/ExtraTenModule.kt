/*
 * Carries the dialog's view so its presenter can be built around it.
 */
package com.zalvovik.screen.extraten.factory

import com.zalvovik.screen.extraten.view.ExtraTenView

class ExtraTenModule(val view: ExtraTenView)
