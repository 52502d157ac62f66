package com.zalvovik.screen.core.view

import com.zalvovik.screen.core.presenter.BasePresenter

interface BaseView {
    fun onDestroyView()
    fun getPresenter(): BasePresenter<BaseView>
    /**
     * BasePresenter.view() returns null while this is false.
     */
    fun isViewBinded(): Boolean
}
