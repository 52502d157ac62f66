package com.zalvovik.elm

import io.reactivex.Single

/**
 * What a Program runs: update turns a message and the current state into a new state and a
 * command; call executes a command and answers with the next message; render shows a state.
 */
interface Component<S : BaseState> {

    fun update(msg: Message, state: S): Pair<S, Command>

    fun call(cmd: Command): Single<out Message>

    fun render(state: S) {}
}

/**
 * A presenter that is its own program component.
 */
interface MviPresenter<S : BaseState> : Component<S>

/**
 * The view side of a program host: renders each state and tells whether it is rendering now, so
 * that events a render causes can be dropped.
 */
interface FilterContract<S> {

    fun render(state: S)

    fun isRendering(): Boolean = false
}
