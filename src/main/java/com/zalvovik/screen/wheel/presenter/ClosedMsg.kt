/*
 * A Message singleton with no data, named for the wheel being closed.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message

object ClosedMsg : Message()
