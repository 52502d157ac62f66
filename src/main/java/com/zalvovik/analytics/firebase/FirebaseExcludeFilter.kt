/*
 * Marker passed as a filter to keep a value out of Firebase.
 */
package com.zalvovik.analytics.firebase

import com.zalvovik.analytics.event.Trackable

object FirebaseExcludeFilter : Trackable
