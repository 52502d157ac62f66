/*
 * Message carrying only the toolbar checkbox's new selected state.
 */
package com.zalvovik.screen.cart.message

import com.zalvovik.elm.Message

data class OnToolbarCheckboxChanged(val isSelected: Boolean) : Message()
