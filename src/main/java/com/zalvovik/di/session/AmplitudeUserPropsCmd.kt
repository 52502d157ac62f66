/*
 * A Command holding a string-keyed property map and a nullable user id.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Command

data class AmplitudeUserPropsCmd(val values: Map<String, Any>, val userId: String?) : Command()
