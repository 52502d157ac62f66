/*
 * Extends the base controller with a presenter lifecycle driven by Conductor callbacks. The first
 * view creation runs setupComponent, then onViewBound, then the presenter's init, and only after
 * that is any earlier saved state restored into the presenter. Attach and detach map to resume and
 * pause, and saved state goes through the presenter's saveState and restoreState. isFirstInit
 * records whether init still has to run and isDependeciesInited whether setupComponent has run;
 * together they keep pause, destroy and saveState from reaching the presenter before it is set up.
 */
package com.zalvovik.screen.core.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import timber.log.Timber
import com.zalvovik.di.ScreenComponent
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.core.provider.Provider
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.flow.FlowManager

abstract class BaseController2(args: Bundle = Bundle()) : BaseController(args), BaseView {
    protected abstract fun setupComponent()

    protected abstract fun getLayoutId(): Int

    private var restoredBundle: Bundle? = null
    private var isFirstInit = true
    private var isDependeciesInited = false

    override fun isViewBinded(): Boolean {
        return isViewBinded
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflateView(inflater, container)
        unbinder = ButterKnife.bind(this, view)
        isViewBinded = true
        if (isFirstInit) {
            setupComponent()
            isDependeciesInited = true
        }
        onViewBound(view)
        if (isFirstInit) {
            getPresenter().init()
            isFirstInit = false
        }
        // The bundle captured in onRestoreInstanceState is applied only here, after init, and then
        // dropped so a later view creation does not restore it again.
        restoredBundle?.let {
            getPresenter().restoreState(it)
        }
        restoredBundle = null
        return view
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onAttach(view: View) {
        getPresenter().resume()
    }

    override fun onDetach(view: View) {
        // Pause and destroy reach the presenter only after init has run for the current setup.
        if (!isFirstInit) {
            getPresenter().pause()
        }
    }

    override fun onDestroy() {
        if (!isFirstInit) {
            getPresenter().destroy()
        }
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        Timber.d("onDestroyView")
        getPresenter().onDestroyView()
        // On a configuration change the presenter is destroyed here and isFirstInit is reset, so
        // the next onCreateView runs setupComponent and init again. Because onDestroy checks
        // isFirstInit, it does not destroy the presenter a second time.
        if (activity?.isChangingConfigurations == true) {
            getPresenter().destroy()
            isFirstInit = true
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // State is written to the bundle only after setupComponent has run.
        if (isDependeciesInited) {
            getPresenter().saveState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        restoredBundle = savedInstanceState
        // If router.activity is non-null, setupComponent runs here, before the view exists. This is
        // skipped when it has already run.
        if (isFirstInit && router.activity != null) {
            if (!isDependeciesInited) {
                setupComponent()
                isDependeciesInited = true
            }
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    protected fun getFlowComponentHolder(): FlowManager {
        return activity?.let {
            (it as? MainActivity)?.getFlow()
        } ?: throw IllegalStateException("Must be attached to main activity")
    }

    protected fun getActivityComponent(): ScreenComponent {
        return (activity as? Provider<*>)?.provide()
                as? ScreenComponent
                ?: throw IllegalArgumentException("Parent activity does not has ActivityComponent")
    }

    protected fun <C : Any> getControllerComponent(componentType: Class<C>): C {
        val parentController = parentController
                ?: throw TypeCastException(
                    "null cannot be cast to non-null type com.zalvovik.screen.core.di.HasComponent<C>"
                )
        val component = (parentController as Provider<*>).provide()
        return componentType.cast(component)
    }

    override fun onDestroyView() {}
}
