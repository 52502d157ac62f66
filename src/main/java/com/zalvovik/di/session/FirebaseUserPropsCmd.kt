/*
 * A Command holding a string-keyed property map, with no user id attached.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Command

data class FirebaseUserPropsCmd(val values: Map<String, Any>) : Command()
