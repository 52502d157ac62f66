/*
 * A Message singleton with no data that signals paging has ended.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message

object PagingEndedMsg : Message()
