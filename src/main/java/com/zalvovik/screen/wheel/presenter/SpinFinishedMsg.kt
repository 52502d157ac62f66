/*
 * A Message singleton with no data that signals a spin has finished.
 */
package com.zalvovik.screen.wheel.presenter

import com.zalvovik.elm.Message

object SpinFinishedMsg : Message()
