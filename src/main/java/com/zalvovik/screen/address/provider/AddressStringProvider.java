/*
 * Supplies the address id for injection by calling getAddressId() on the held AddressEditArgs on
 * every get(), so each call returns whatever the args give at that moment.
 */
package com.zalvovik.screen.address.provider;

import dagger.internal.Factory;

public final class AddressStringProvider implements Factory {
    private final AddressEditArgs args;

    public AddressStringProvider(AddressEditArgs args) {
        this.args = args;
    }

    public String provideString() {
        return args.getAddressId();
    }

    @Override
    public Object get() {
        return provideString();
    }

    public static AddressStringProvider create(AddressEditArgs args) {
        return new AddressStringProvider(args);
    }
}
