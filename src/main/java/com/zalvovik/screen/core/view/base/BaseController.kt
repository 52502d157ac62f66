/*
 * Base Conductor controller that, on view creation, requires the hosting activity to be
 * MainActivity. It builds a per-controller injector from that activity's component, inflates the
 * subclass's view, binds ButterKnife fields and then calls onViewBound. Rx subscriptions
 * registered through addDisposable or bind() live until the view is destroyed, when they are
 * cleared along with the ButterKnife bindings.
 */
package com.zalvovik.screen.core.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bluelinelabs.conductor.Controller
import com.zalvovik.di.ControllerInjector
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.utils.KeyboardUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseController @JvmOverloads constructor(args: Bundle = Bundle()) : Controller(args) {

    protected val disposables = CompositeDisposable()
    internal var isViewBinded = false

    lateinit var controllerComponent: ControllerInjector

    lateinit var unbinder: Unbinder

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup): View

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Extension for subclasses that ties a subscription to this controller's view lifetime,
     * written as subscribe(...).bind().
     */
    fun Disposable.bind() {
        addDisposable(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val activity = activity.let {
            it as? MainActivity ?: throw IllegalArgumentException("Must be MainActivity")
        }
        controllerComponent = activity.getActivityComponent().plus(ControllerInjector.Placeholder())
        val view = inflateView(inflater, container)
        unbinder = ButterKnife.bind(this, view)
        onViewBound(view)
        return view
    }

    protected open fun onViewBound(view: View) = Unit

    override fun onDestroyView(view: View) {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // view of the same controller can add new ones.
        disposables.clear()
        unbinder.unbind()
        isViewBinded = false
        super.onDestroyView(view)
    }

    fun hideKeyboard() {
        activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

}
