/*
 * Message carrying two counts, current and total, without any range checks.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Message

class ProgressEffect(val current: Int, val total: Int) : Message()
