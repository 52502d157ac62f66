/*
 * A Message carrying the feed experiment value as a single string.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Message

data class UpdateFeedExperimentMsg(val feedAbValue: String) : Message()
