/*
 * Base for messages routed to the handler whose namespace matches theirs.
 */
package com.zalvovik.screen.core.data

import com.zalvovik.elm.Message

abstract class NamespacedMsg(val namespace: String) : Message()
