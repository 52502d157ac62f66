/*
 * A command carrying the store to confirm; as a data class it compares by value.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.Command

data class ShowConfirmCmd(val store: StoreItem) : Command()
