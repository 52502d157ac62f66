/*
 * Holds no state, so one shared instance is enough; each get() or createValueStore() call builds a
 * new AssignmentMapper rather than returning a cached one.
 */
package com.zalvovik.data.mapper;

import dagger.internal.Factory;

public final class ValueStoreFactory implements Factory {
    private static final ValueStoreFactory instance = new ValueStoreFactory();

    @Override
    public Object get() {
        return this.createValueStore();
    }

    public AssignmentMapper createValueStore() {
        return new AssignmentMapper();
    }

    public static ValueStoreFactory getInstance() {
        return instance;
    }
}
