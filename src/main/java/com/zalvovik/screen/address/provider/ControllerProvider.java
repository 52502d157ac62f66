/*
 * Supplies the AddressEditView returned by AddressEditArgs.getView(), fetched again on each get()
 * call. The view must be non-null when requested, because Preconditions.checkNotNull throws with
 * the given message instead of passing null on.
 */
package com.zalvovik.screen.address.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.address.view.controller.AddressEditView;

public final class ControllerProvider implements Factory {
    private final AddressEditArgs module;

    public ControllerProvider(AddressEditArgs module) {
        this.module = module;
    }

    public AddressEditView provideController() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideController();
    }

    public static ControllerProvider create(AddressEditArgs module) {
        return new ControllerProvider(module);
    }
}
