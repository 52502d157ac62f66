/*
 * Holds the gender screen's view and hands it out through getView.
 */
package com.zalvovik.screen.pickgender.di

import com.zalvovik.screen.pickgender.presenter.PickGenderView

class PickGenderModule(private val view: PickGenderView) {
    fun getView() = view
}
