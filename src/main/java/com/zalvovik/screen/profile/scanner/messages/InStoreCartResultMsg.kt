/*
 * A Message wrapping a StoreItem as localStore, compared through that item.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.domain.model.StoreItem
import com.zalvovik.elm.Message

data class InStoreCartResultMsg(val localStore: StoreItem) : Message()
