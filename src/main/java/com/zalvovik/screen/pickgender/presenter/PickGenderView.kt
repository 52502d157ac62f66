/*
 * Lists what the gender screen must show: a loading state and the male and female selection
 * toggles.
 */
package com.zalvovik.screen.pickgender.presenter

import com.zalvovik.screen.core.view.BaseView

interface PickGenderView : BaseView {

    fun setLoading(isLoading: Boolean)

    fun setMaleSelected(isSelected: Boolean)

    fun setFemaleSelected(isSelected: Boolean)
}
