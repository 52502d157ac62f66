package com.zalvovik.domain.factories.scheduling;

import com.zalvovik.domain.repository.OrderRepository;

import io.reactivex.v;

public final class SyncSchedulerFactory implements a.a.c_2 {
    private final javax.a.a_2<org.joda.time.b_2> clockProvider;
    private final javax.a.a_2<v> schedulerProvider;
    private final javax.a.a_2<OrderRepository> configProvider;

    public SyncSchedulerFactory(javax.a.a_2<org.joda.time.b_2> clockProvider, javax.a.a_2<v> schedulerProvider, javax.a.a_2<OrderRepository> configProvider) {
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Every call produces a separate WheelTimer. The values behind clockProvider,
     * schedulerProvider and configProvider are each read once, in constructor parameter order.
     */
    public WheelTimer create() {
        return new WheelTimer(this.clockProvider.get(), this.schedulerProvider.get(), this.configProvider.get());
    }

    /**
     * Static shorthand for the constructor, with the same parameter order.
     */
    public static SyncSchedulerFactory create(javax.a.a_2<org.joda.time.b_2> clockProvider, javax.a.a_2<v> schedulerProvider, javax.a.a_2<OrderRepository> configProvider) {
        return new SyncSchedulerFactory(clockProvider, schedulerProvider, configProvider);
    }
}
