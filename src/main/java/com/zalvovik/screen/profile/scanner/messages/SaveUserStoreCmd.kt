/*
 * A Command carrying a StoreItem that cannot be null, unlike OnStoreConfirmSelectMsg.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.Command

data class SaveUserStoreCmd(val store: StoreItem) : Command()
