package com.zalvovik.elm

import com.zalvovik.effects.queue.EffectQueue
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Holds a state and runs the component's update for each message, on the output scheduler. The
 * new state is rendered and the returned command is executed on the io scheduler (repositories
 * and Room don't run on the main thread; effects that touch views move back); the command's message (or a
 * CommandResult when it fails) comes back through update. dispose stops everything.
 */
class Program<S : BaseState>(
    private val component: Component<S>,
    private val scheduler: Scheduler
) {
    private val disposables = CompositeDisposable()
    private var effects = EffectQueue<S>()
    private var state: S? = null

    fun scheduler(): Scheduler = scheduler

    /**
     * Renders the initial state, sends msg (Init unless given) and subscribes the effects.
     */
    fun start(initialState: S, effects: EffectQueue<S> = EffectQueue(), msg: Message = Init) {
        this.effects = effects
        state = initialState
        component.render(initialState)
        dispatch(msg)
        effects.dispatch(this, initialState)
    }

    /**
     * Sends a message from any thread; it is processed on the program's scheduler.
     */
    fun dispatch(msg: Message) {
        disposables.add(Observable.just(msg).observeOn(scheduler).subscribe { process(it) })
    }

    /**
     * Processes a message on the calling thread. Ignored before start and after dispose.
     */
    fun process(msg: Message) {
        val current = state ?: return
        if (disposables.isDisposed) return
        val (newState, cmd) = component.update(msg, current)
        state = newState
        if (newState != current) component.render(newState)
        effects.dispatch(this, newState)
        execute(cmd)
    }

    fun getState(): S? = state

    /**
     * Feeds every message of source into this program, as a command does whose answer comes later
     * or more than once. The subscription ends with dispose.
     */
    fun run(source: Observable<out Message>) {
        disposables.add(source.observeOn(scheduler).subscribe({ process(it) }, { Timber.e(it) }))
    }

    /**
     * Renders the current state again, as when the view comes back. Nothing before start.
     */
    fun resume() {
        state?.let { component.render(it) }
    }

    /** [start], [dispatch], [resume] and [dispose] under the names some presenters call. */
    fun initialize(initialState: S, effects: EffectQueue<S> = EffectQueue(), msg: Message = Init) =
        start(initialState, effects, msg)

    fun send(msg: Message) = dispatch(msg)

    fun accept(msg: Message) = dispatch(msg)

    fun start() = resume()

    fun stop() = dispose()

    fun currentState(): S? = getState()

    fun dispose() {
        disposables.dispose()
        effects.dispose()
    }

    private fun execute(cmd: Command) {
        when (cmd) {
            is NoCommand -> Unit
            is Batch -> cmd.commands.forEach { execute(it) }
            else -> disposables.add(
                component.call(cmd)
                    .subscribeOn(Schedulers.io())
                    .map<Message> { it }
                    .onErrorReturn { CommandResult(it, cmd) }
                    .observeOn(scheduler)
                    .subscribe { result -> process(result) }
            )
        }
    }
}
