/*
 * A Message singleton with no data that signals a spin has started.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message

object SpinStartedMsg : Message()
