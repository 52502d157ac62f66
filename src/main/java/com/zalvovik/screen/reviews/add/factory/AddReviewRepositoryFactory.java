/*
 * Supplies a new ImageUploader wired to a CloudApi for dependency injection; the CloudApi provider
 * is stored at construction and queried on every get call, so this class caches no uploader.
 */
package com.zalvovik.screen.reviews.add.factory;

import dagger.internal.Factory;
import com.zalvovik.data.cloud.api.CloudApi;
import javax.inject.Provider;

public final class AddReviewRepositoryFactory implements Factory<ImageUploader> {
    private final Provider<CloudApi> apiServiceProvider;

    public AddReviewRepositoryFactory(Provider<CloudApi> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ImageUploader get() {
        return new ImageUploader(this.apiServiceProvider.get());
    }

    public static AddReviewRepositoryFactory create(Provider<CloudApi> apiServiceProvider) {
        return new AddReviewRepositoryFactory(apiServiceProvider);
    }
}
