/*
 * Base for commands a handler picks up only when its namespace matches.
 */
package com.zalvovik.screen.core.data

import com.zalvovik.elm.Command

abstract class NamespacedCmd(val namespace: String) : Command()
