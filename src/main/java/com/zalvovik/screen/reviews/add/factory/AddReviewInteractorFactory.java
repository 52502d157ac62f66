/*
 * Builds a CommentSubmitter for dependency injection from a CommentApi and an OrderRepository2.
 * The providers are stored at construction and asked for their instances only inside get, so each
 * get call constructs a new submitter from whatever the providers return at that moment.
 */
package com.zalvovik.screen.reviews.add.factory;

import dagger.internal.Factory;
import com.zalvovik.data.cloud.api.CommentApi;
import com.zalvovik.domain.repository.OrderRepository2;
import javax.inject.Provider;

public final class AddReviewInteractorFactory implements Factory<CommentSubmitter> {
    private final Provider<CommentApi> cloudApiProvider;
    private final Provider<OrderRepository2> ordersRepositoryProvider;

    public AddReviewInteractorFactory(Provider<CommentApi> cloudApiProvider, Provider<OrderRepository2> ordersRepositoryProvider) {
        this.cloudApiProvider = cloudApiProvider;
        this.ordersRepositoryProvider = ordersRepositoryProvider;
    }

    @Override
    public CommentSubmitter get() {
        return new CommentSubmitter(this.cloudApiProvider.get(), this.ordersRepositoryProvider.get());
    }

    public static AddReviewInteractorFactory create(Provider<CommentApi> cloudApiProvider, Provider<OrderRepository2> ordersRepositoryProvider) {
        return new AddReviewInteractorFactory(cloudApiProvider, ordersRepositoryProvider);
    }
}
