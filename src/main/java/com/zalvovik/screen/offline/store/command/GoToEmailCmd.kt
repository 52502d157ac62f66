/*
 * Command carrying one Email value, compared by that email in data-class equality.
 */
package com.zalvovik.screen.offline.store.command

import com.zalvovik.domain.model.Email

data class GoToEmailCmd(
    val email: Email,
) : OfflineStoreCmd()
