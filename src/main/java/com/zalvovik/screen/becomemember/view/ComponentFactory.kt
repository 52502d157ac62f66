/*
 * Builds a BecomeMemberInjector from a view holder, linking the view into dependency injection.
 */
package com.zalvovik.screen.becomemember.view

import com.zalvovik.screen.becomemember.di.BecomeMemberInjector
import com.zalvovik.screen.becomemember.di.BecomeMemberViewHolder

interface ComponentFactory {
    fun createInjector(viewHolder: BecomeMemberViewHolder): BecomeMemberInjector
}
