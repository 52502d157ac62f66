/*
 * Dagger module that exposes one MainActivity under several types (Activity, NavigationView and a
 * weak DrawerView reference) and builds activity-bound helpers from it. The four deep-link
 * providers are contributed into a Set<EventSource> through @IntoSet, so consumers receive all of
 * them together. RxPermissions is created here from the activity and then passed into
 * PermissionsManager, which is bound as MapRepository.
 */
package com.zalvovik.screen.activities.di

import android.app.Activity
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.repository.impl.PermissionsManager
import com.zalvovik.domain.preferences.AppPreferences
import com.zalvovik.screen.activities.components.EventSource
import com.zalvovik.screen.activities.components.NavigationView
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.activities.view.deeplink.BranchRoutingSource
import com.zalvovik.screen.activities.view.deeplink.CustomUrlResolver
import com.zalvovik.screen.activities.view.deeplink.FacebookDeepLinkProvider
import com.zalvovik.screen.activities.view.deeplink.IntentDeepLinkProvider
import com.zalvovik.screen.core.navigation.MainNavigator
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.flow.FlowProvider
import com.zalvovik.screen.main.main.presenter.DrawerView
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.lang.ref.WeakReference

@Module
class ActivityModule(private val activity: MainActivity) {

    @Provides
    fun provideFlowRouter(): FlowProvider {
        // The cast throws ClassCastException when getFlow() returns anything other than a
        // FlowProvider.
        return activity.getFlow() as FlowProvider
    }

    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @Provides
    fun provideMainActivity(): MainActivity {
        return activity
    }

    @Provides
    fun provideMainView(): NavigationView {
        return activity
    }

    @Provides
    fun provideDrawerView(): WeakReference<DrawerView> {
        // A WeakReference does not keep the activity reachable, so get() may return null once the
        // activity is collected.
        return WeakReference(activity)
    }


    @Provides
    @IntoSet
    fun provideEventSourceFromFacebook(impl: FacebookDeepLinkProvider): EventSource {
        return impl
    }

    @Provides
    @IntoSet
    fun provideEventSourceFromIntent(impl: IntentDeepLinkProvider): EventSource {
        return impl
    }

    @Provides
    @IntoSet
    fun provideEventSourceFromBranch(impl: BranchRoutingSource): EventSource {
        return impl
    }

    @Provides
    @IntoSet
    fun provideEventSourceFromCustomUrl(impl: CustomUrlResolver): EventSource {
        return impl
    }

    @Provides
    fun provideNavigator(appPrefs: AppPreferences): Navigator {
        // Without a scope annotation, every injection builds a new MainNavigator.
        return MainNavigator(activity, appPrefs)
    }

    @Provides
    fun provideRxPermissions(): RxPermissions {
        // Unscoped, so each request gets a new RxPermissions; the one handed to PermissionsManager
        // is created for that call.
        return RxPermissions(activity)
    }

    @Provides
    fun providePermissionsManager(
            analyticsProcessor: AnalyticsTracker,
            rxPermissions: RxPermissions): MapRepository {
        return PermissionsManager(rxPermissions, analyticsProcessor)
    }
}
