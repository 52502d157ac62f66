/*
 * A Command carrying the confirmed order count and whether location is enabled.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Command

data class UpdateTagsCmd(
    val totalConfirmedOrders: Int,
    val locationEnabled: Boolean,
) : Command()
