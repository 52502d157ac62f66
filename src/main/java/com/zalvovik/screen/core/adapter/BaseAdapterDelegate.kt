/*
 * Adapts the untyped AdapterDelegate calls to typed hooks: the final create and bind methods cast
 * the incoming holder and item to the subclass's type parameters and forward them to
 * onCreateViewHolder and onBindViewHolder, while canHandleItem is left for the subclass to decide.
 * Subscriptions registered through bind() live in one CompositeDisposable that onDestroy disposes,
 * so the owner should call onDestroy once when the adapter is torn down.
 */
package com.zalvovik.screen.core.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base implementation for the AdapterDelegate, that casts types
 * while providing types safety to the heir
 */
abstract class BaseAdapterDelegate<ItemType, ViewHolderType: RecyclerView.ViewHolder>() : AdapterDelegate {

    private val disposables = CompositeDisposable()

    /**
     * Member extension, so it can only be called inside a subclass; it returns the same Disposable
     * for chaining, e.g. observable.subscribe { }.bind().
     */
    fun Disposable.bind(): Disposable {
        disposables.add(this)
        return this
    }

    final override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return onCreateViewHolder(context = context, parent = parent)
    }

    final override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val typedHolder = holder as? ViewHolderType ?: throwWrongViewHolderType(holder)
        val typedItem = item as? ItemType ?: throwWrongItemType(item)
        onBindViewHolder(holder = typedHolder, item = typedItem, context = holder.itemView.context)
    }

    override final fun bindViewHolderPayloads(holder: RecyclerView.ViewHolder, item: Any, payloads: List<Any>) {
        val typedHolder = holder as? ViewHolderType ?: throwWrongViewHolderType(holder)
        val typedItem = item as? ItemType ?: throwWrongItemType(item)
        onBindViewHolderPayloads(holder = typedHolder, item = typedItem, payloads = payloads,
                context = holder.itemView.context)
    }

    /**
     * The default ignores the payloads and performs a full bind, so a subclass that wants partial
     * updates overrides this; an empty payload list also ends up here.
     */
    open fun onBindViewHolderPayloads(holder: ViewHolderType, item: ItemType,
                                      payloads: List<Any>, context: Context) {
        onBindViewHolder(holder, item, holder.itemView.context)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolderType

    abstract fun onBindViewHolder(holder: ViewHolderType, item: ItemType, context: Context)

    /**
     * Returning Nothing lets the call stand on the right of ?: so the typed local stays non-null.
     */
    private fun throwWrongItemType(item: Any): Nothing {
        throw IllegalArgumentException("Can't handle item ${item::class}")
    }

    private fun throwWrongViewHolderType(holder: RecyclerView.ViewHolder): Nothing {
        throw IllegalArgumentException("Can't handle view holder ${holder::class}")
    }
}
