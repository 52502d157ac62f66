/*
 * Supplies Dagger with WheelTimer objects built from a DateTime, an RxJava Scheduler and an
 * OrderRepository, each drawn from its own provider. Nothing is fetched until create() runs, and
 * get() forwards to create(), so every request yields a new timer.
 */
package com.zalvovik.domain.factories.scheduling;

import com.zalvovik.domain.repository.OrderRepository;

import io.reactivex.Scheduler;

public final class SyncSchedulerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<org.joda.time.DateTime> clockProvider;
    private final javax.inject.Provider<Scheduler> schedulerProvider;
    private final javax.inject.Provider<OrderRepository> configProvider;

    public SyncSchedulerFactory(javax.inject.Provider<org.joda.time.DateTime> clockProvider, javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<OrderRepository> configProvider) {
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * The DateTime is obtained from its provider at the moment the timer is built, so each timer
     * receives the value current for that call rather than one fixed at factory construction. The
     * argument order is clock, scheduler, repository.
     */
    public WheelTimer create() {
        return new WheelTimer(this.clockProvider.get(), this.schedulerProvider.get(), this.configProvider.get());
    }

    public static SyncSchedulerFactory create(javax.inject.Provider<org.joda.time.DateTime> clockProvider, javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<OrderRepository> configProvider) {
        return new SyncSchedulerFactory(clockProvider, schedulerProvider, configProvider);
    }
}
