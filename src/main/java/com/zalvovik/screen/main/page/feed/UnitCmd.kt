/*
 * One shared Message instance that carries no data at all.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

object UnitCmd: Message()
