/*
 * Singleton message with no payload; all uses share one instance.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

object EmptyMsg : Message()
