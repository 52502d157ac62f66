/*
 * Extends Component with separate handlers for effects and for commands, each returning a Boolean.
 */
package com.zalvovik.screen.core.paging

import com.zalvovik.elm.Command
import com.zalvovik.elm.Message
import com.zalvovik.elm.BaseState
import com.zalvovik.elm.Component

interface Handler2<S : BaseState> : Component<S> {
    fun handleEffect(effect: Message): Boolean
    fun handleCommand(command: Command): Boolean
}
