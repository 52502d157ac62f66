/*
 * Singleton command with no payload; every use shares one instance.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Command

object NoOpCommand : Command()
