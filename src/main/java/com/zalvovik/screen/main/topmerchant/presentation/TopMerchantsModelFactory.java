/*
 * create() returns one shared, stateless factory instance, but each get() builds a separate
 * TopMerchantMapper, so callers never share a mapper through this factory.
 */
package com.zalvovik.screen.main.topmerchant.presentation;

import dagger.internal.Factory;

public final class TopMerchantsModelFactory implements Factory {
    private static final TopMerchantsModelFactory INSTANCE = new TopMerchantsModelFactory();

    @Override
    public Object get() {
        return provideModel();
    }

    public TopMerchantMapper provideModel() {
        return new TopMerchantMapper();
    }

    public static TopMerchantsModelFactory create() {
        return INSTANCE;
    }
}
