package com.zalvovik.screen.core.paging

import com.zalvovik.elm.command.Command
import com.zalvovik.elm.message.Message
import com.zalvovik.elm.state.BaseState
import com.zalvovik.elm.state.Component

/**
 * Component for state S that also receives effects and commands, each answered with a Boolean.
 */
interface Handler2<S : BaseState> : Component<S> {
    fun handleEffect(effect: Message): Boolean
    fun handleCommand(command: Command): Boolean
}
