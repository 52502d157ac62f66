/*
 * Lists the events that can update the Shazam component state: shown, product opened, error,
 * refresh.
 */
package com.zalvovik.screen.main.main.presenter

import com.zalvovik.elm.Message

sealed class ShazamComponentEvent : Message() {

  object ShazamShown : ShazamComponentEvent()
  object ProductOpened: ShazamComponentEvent()
  object ErrorOccurred: ShazamComponentEvent()
  object Refreshed: ShazamComponentEvent()

}
