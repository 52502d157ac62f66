/*
 * Wraps a BecomeMemberView so it can be handed to the injector factory.
 */
package com.zalvovik.screen.becomemember.di

import com.zalvovik.screen.becomemember.presenter.BecomeMemberView

class BecomeMemberViewHolder(private val view: BecomeMemberView) {
    fun getView() = view
}
