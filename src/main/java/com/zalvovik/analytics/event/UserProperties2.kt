/*
 * Holds user property keys, and userId can be reassigned only inside the object.
 */
package com.zalvovik.analytics.event

object UserProperties2 {

    private const val userEmptyKey = "userEmpty"
    private const val userLanguageKey = "userLanguage"

    var userId = "userId"
        private set

}
