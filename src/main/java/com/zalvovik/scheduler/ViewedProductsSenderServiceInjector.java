/*
 * Lets Dagger write the viewed-products repository and the send use case directly into a
 * ViewedProductsSenderService's fields, one static method per field. Both must run before the
 * service relies on them.
 */
package com.zalvovik.scheduler;

import com.zalvovik.domain.feed.ViewedProductsSync;
import com.zalvovik.domain.repository.ViewedProductRepository;

public final class ViewedProductsSenderServiceInjector {
    public static void injectViewedFeedProductsRepository(ViewedProductsSenderService instance, ViewedProductRepository viewedFeedProductsRepository) {
        instance.viewedFeedProductsRepository = viewedFeedProductsRepository;
    }

    public static void injectSendViewedProductsUseCase(ViewedProductsSenderService instance, ViewedProductsSync sendViewedProductsUseCase) {
        instance.sendViewedProductsUseCase = sendViewedProductsUseCase;
    }
}
