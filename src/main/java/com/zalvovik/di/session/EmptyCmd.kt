/*
 * A Command singleton with no data; every reference is the same instance.
 */
package com.zalvovik.di.session

import com.zalvovik.elm.Command

object EmptyCmd : Command()
