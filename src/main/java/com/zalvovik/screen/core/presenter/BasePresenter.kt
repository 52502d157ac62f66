package com.zalvovik.screen.core.presenter

import android.os.Bundle
import timber.log.Timber
import com.zalvovik.screen.core.view.BaseView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : BaseView>(view: V) {

    private var view: V? = view

    protected val allSubscriptions: CompositeDisposable = CompositeDisposable()

    fun onCreateOptionsMenu() {}

    open fun restoreState(savedInstanceState: Bundle) { /* DO NOTHING BY DEFAULT */ }

    open fun saveState(savedInstanceState: Bundle) { /* DO NOTHING BY DEFAULT */ }

    fun init() {
        onInit()
    }

    open fun onInit() { /* DO NOTHING BY DEFAULT */ }

    fun resume() {
        onResume()
    }

    open fun onResume() { /* DO NOTHING BY DEFAULT */ }

    fun pause() {
        onPause()
    }

    open fun onPause() { /* DO NOTHING BY DEFAULT */ }

    /**
     * Returns null after destroy and also while the view is not bound, so callers must handle null
     * in both cases.
     */
    fun view(): V? {
        return if (view != null) {
            if (view!!.isViewBinded()) view else null
        } else {
            Timber.w("view is null!")
            null
        }
    }

    /**
     * Subscriptions are disposed before onDestroy runs and the view is cleared after it, so
     * onDestroy can still reach view().
     */
    fun destroy() {
        if (!allSubscriptions.isDisposed) {
            Timber.d("unsubscribe all")
            allSubscriptions.dispose()
        }
        onDestroy()
        view = null
    }

    protected open fun onDestroy() { /* DO NOTHING BY DEFAULT */ }

    /**
     * Returns the same Disposable so it can close a subscribe chain.
     */
    fun Disposable.bind(): Disposable {
        addDisposable(this)
        return this
    }

    /** The form most presenters call: bind(disposable). It returns the disposable too, as a field may keep it. */
    @JvmName("bindDisposable")
    protected fun bind(disposable: Disposable): Disposable = disposable.bind()

    /**
     * After destroy the disposable is not added; it is disposed at once instead.
     */
    protected fun addDisposable(disposable: Disposable) {
        if (!allSubscriptions.isDisposed) {
            Timber.d("add subscription")
            allSubscriptions.add(disposable)
        } else {
            disposable.dispose()
        }
    }

    /**
     * Unlike view(), this ignores isViewBinded and forwards until destroy has run.
     */
    fun onDestroyView() { if (view != null) view!!.onDestroyView() }
}
