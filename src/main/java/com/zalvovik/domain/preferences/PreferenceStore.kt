/*
 * Satisfies TypedPreferences entirely through methods inherited from BasePreferences.
 */
package com.zalvovik.domain.preferences

import android.content.Context

class PreferenceStore(ctx: Context) : BasePreferences(ctx), TypedPreferences
