/*
 * Message carrying experiment settings as a string-to-string map.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.elm.Message

class ExperimentsMsg(val experiments: Map<String, String>) : Message()
