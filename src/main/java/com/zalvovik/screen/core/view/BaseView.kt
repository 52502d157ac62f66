/*
 * BasePresenter.view() hands out the view only while isViewBinded() returns true.
 */
package com.zalvovik.screen.core.view

import com.zalvovik.screen.core.presenter.BasePresenter

interface BaseView {
    fun onDestroyView()
    fun getPresenter(): BasePresenter<*>
    fun isViewBinded(): Boolean
}
