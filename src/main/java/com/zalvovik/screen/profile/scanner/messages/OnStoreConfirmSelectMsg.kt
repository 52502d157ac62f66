/*
 * A Message carrying a StoreItem that may be null, so readers must handle its absence.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.Message

data class OnStoreConfirmSelectMsg(val store: StoreItem?) : Message()
