/*
 * A Message carrying a store id string that may be null, so readers must check it.
 */
package com.zalvovik.screen.profile.scanner.messages

import com.zalvovik.elm.Message

data class OnStoreIdSelectMsg(val storeId: String?) : Message()
