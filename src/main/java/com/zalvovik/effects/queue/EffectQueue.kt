/*
 * Collects Rx effect streams and starts them when the program hands over a state. dispatch first
 * promotes every conditional effect whose predicate accepts that state, then subscribes to all
 * queued effects in insertion order. Their messages go to Program.process on the program's
 * scheduler. Subscriptions accumulate in one composite until dispose.
 */
package com.zalvovik.effects.queue

import com.zalvovik.elm.BaseState
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.LinkedList
import java.util.Queue

class EffectQueue<S: BaseState> {

    private val queue: Queue<Observable<out Message>> = LinkedList()
    private val predicatedQueue: Queue<Pair<(state: S) -> Boolean, Observable<out Message>>> = LinkedList()
    private val disposables = CompositeDisposable()

    /**
     * Returns the queue itself so calls can be chained; the effect is not subscribed until the
     * next dispatch.
     */
    fun enqueue(observable: Observable<out Message>) = apply {
        queue.add(observable)
    }

    /**
     * Kept until a dispatch sees a state for which the predicate returns true; it is then started
     * once and dropped.
     */
    fun enqueueWhen(predicate: (state: S) -> Boolean, observable: Observable<out Message>) = apply {
        predicatedQueue.add(predicate to observable)
    }

    fun dispatch(program: Program<S>, state: S) {
        drainPredicated(state)

        if (queue.isEmpty()) return

        var effect = queue.poll()
        // Polling empties the queue, so each effect is subscribed once: queue [A] plus conditional
        // [(true, B), (false, C)] subscribes A then B and leaves C waiting.
        while (effect != null) {
            val disposable = effect
                .observeOn(program.scheduler())
                .subscribe(ProgramConsumer(program))

            disposables.add(disposable)

            effect = queue.poll()
        }
    }

    /**
     * Once disposed, the composite disposes any later subscription immediately, so further
     * dispatches deliver no messages.
     */
    fun dispose() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }

    private fun drainPredicated(state: S) {
        if (predicatedQueue.isEmpty()) return

        val predicatedIterator = predicatedQueue.iterator()
        while (predicatedIterator.hasNext()) {
            val predicatedItem = predicatedIterator.next()
            if (predicatedItem.first.invoke(state)) {
                // Removing through the iterator keeps the iteration valid; promoted effects are
                // appended after those already queued.
                predicatedIterator.remove()
                queue.add(predicatedItem.second)
            }
        }
    }

    private class ProgramConsumer<S: BaseState>(
        private val program: Program<S>
    ): Consumer<Message> {

        override fun accept(message: Message) {
            dispatchMessage(message)
        }

        fun dispatchMessage(msg: Message) {
            program.process(msg)
        }
    }
}
