/*
 * A Message carrying experiment data as a map of string keys to string values.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Message

data class ExperimentsDataMsg(val data: Map<String, String>) : Message()
