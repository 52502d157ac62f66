package com.zalvovik.screen.reviews.add.factory;

import dagger.internal.Factory;
import com.zalvovik.data.cloud.api.CloudApi;
import javax.inject.Provider;

/**
 * Each get() builds a new ImageUploader around a CloudApi taken from the provider at that moment.
 * Nothing is cached between calls.
 */
public final class AddReviewRepositoryFactory implements Factory<ImageUploader> {
    private final Provider<CloudApi> repositoryProvider;

    public AddReviewRepositoryFactory(Provider<CloudApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ImageUploader get() {
        return new ImageUploader(this.repositoryProvider.get());
    }

    public static AddReviewRepositoryFactory create(Provider<CloudApi> repositoryProvider) {
        return new AddReviewRepositoryFactory(repositoryProvider);
    }
}
