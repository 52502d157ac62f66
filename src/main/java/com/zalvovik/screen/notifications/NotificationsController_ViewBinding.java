/*
 * Binds the notifications list, toolbar and empty-state view from a source view into controller
 * fields and nulls them on unbind, which may run only once.
 */
package com.zalvovik.screen.notifications;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvovik.R;

public final class NotificationsController_ViewBinding implements Unbinder {
    private NotificationsController target;

    public NotificationsController_ViewBinding(NotificationsController target, View source) {
        this.target = target;

        target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
        // The toolbar is looked up under toolbar_notifications, an id that does not match the
        // field name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_notifications, "field 'toolbar'", Toolbar.class);
        // The empty view is fetched untyped, so any view class with that id is accepted.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        NotificationsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw instead of nulling the fields
        // twice.
        this.target = null;

        target.rvNotifications = null;
        target.toolbar = null;
        target.emptyView = null;
    }
}
