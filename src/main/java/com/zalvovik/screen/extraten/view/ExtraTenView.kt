/*
 * Lists the display callbacks the discount presenter drives on its dialog.
 */
package com.zalvovik.screen.extraten.view

import com.zalvovik.screen.core.view.BaseView

interface ExtraTenView : BaseView {
    fun setLoading(isLoading: Boolean)

    fun showError()

    fun showSuccess()
}
