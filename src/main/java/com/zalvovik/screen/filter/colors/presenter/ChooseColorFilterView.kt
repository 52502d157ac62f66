/*
 * Defines the view the presenter drives: it shows every color and marks the selected ones.
 */
package com.zalvovik.screen.filter.colors.presenter

import com.zalvovik.domain.model.Tag
import com.zalvovik.screen.core.view.BaseView

interface ChooseColorFilterView : BaseView {
    fun showItems(items: List<Tag>, selectedItems: List<Tag>)
}
