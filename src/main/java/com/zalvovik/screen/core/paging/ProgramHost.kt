package com.zalvovik.screen.core.paging

import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.elm.Batch
import com.zalvovik.elm.BaseState
import com.zalvovik.elm.Command
import com.zalvovik.elm.Component
import com.zalvovik.elm.FilterContract
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.ProgramBuilder
import io.reactivex.Single

/**
 * Runs one program for a screen made of several handlers. Every handler that accepts a message
 * updates the state (a bound handler only its slice of it) and the commands they return run
 * together. A command goes to the first handler, in the order added, that accepts it. Each state
 * is rendered by the view.
 */
class ProgramHost<S : BaseState>(
    programBuilder: ProgramBuilder,
    private val view: FilterContract<S>
) : Component<S> {

    private val handlers = mutableListOf<Handler2<S>>()
    private val program = programBuilder.build(this)

    fun addHandler(handler: Handler2<S>) {
        handlers.add(handler)
    }

    /**
     * Adds a handler that works on the slice selector reads; reducer writes its result back.
     */
    fun <C : BaseState> bind(substateReducer: Handler2<C>, selector: (S) -> C, reducer: (C, S) -> S) {
        handlers.add(SubStateHandler(substateReducer, selector, reducer))
    }

    /** [bind] and [addHandler] under the names some presenters call. */
    fun <C : BaseState> addChild(substateReducer: Handler2<C>, selector: (S) -> C, reducer: (C, S) -> S) =
        bind(substateReducer, selector, reducer)

    fun attach(handler: Handler2<S>) = addHandler(handler)

    fun accept(msg: Message) = send(msg)

    fun start(initialState: S, effects: EffectQueue<S> = EffectQueue(), initialMsg: Message = Init) {
        program.start(initialState, effects, initialMsg)
    }

    fun send(msg: Message) {
        program.dispatch(msg)
    }

    fun getState(): S? = program.getState()

    /**
     * Renders the given state again, as after the view comes back.
     */
    fun restore(state: S) {
        view.render(state)
    }

    fun dispose() {
        program.dispose()
    }

    fun clear() = dispose()

    override fun update(msg: Message, state: S): Pair<S, Command> {
        var newState = state
        val commands = mutableListOf<Command>()
        handlers.filter { it.handleEffect(msg) }.forEach { handler ->
            val (next, cmd) = handler.update(msg, newState)
            newState = next
            commands.add(cmd)
        }
        return newState to when (commands.size) {
            0 -> NoCommand
            1 -> commands[0]
            else -> Batch(*commands.toTypedArray())
        }
    }

    override fun call(cmd: Command): Single<out Message> =
        handlers.firstOrNull { it.handleCommand(cmd) }?.call(cmd)
            ?: Single.error(IllegalArgumentException("No handler for $cmd"))

    override fun render(state: S) {
        view.render(state)
    }

    private class SubStateHandler<S : BaseState, C : BaseState>(
        private val handler: Handler2<C>,
        private val selector: (S) -> C,
        private val reducer: (C, S) -> S
    ) : Handler2<S> {

        override fun handleEffect(effect: Message): Boolean = handler.handleEffect(effect)

        override fun handleCommand(command: Command): Boolean = handler.handleCommand(command)

        override fun update(msg: Message, state: S): Pair<S, Command> {
            val (subState, cmd) = handler.update(msg, selector(state))
            return reducer(subState, state) to cmd
        }

        override fun call(cmd: Command): Single<out Message> = handler.call(cmd)
    }
}
