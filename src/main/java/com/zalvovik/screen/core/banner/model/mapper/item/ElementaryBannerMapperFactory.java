/*
 * Assembles an ElementaryBannerMapper for a Dagger graph from nine banner mappers: image,
 * announcement, category image, text, image with text, product slider, product slider with timer,
 * and a placeholder for each of the two slider kinds. The constructor and create() only keep the
 * nine providers. get() resolves every one of them and hands the nine results positionally to a
 * new ElementaryBannerMapper. Nothing is cached, so each get() yields a separate mapper built from
 * whatever the providers return at that moment.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.AnnouncementBannerMapper;
import com.zalvovik.screen.core.banner.model.CategoryImageBannerMapper;
import com.zalvovik.screen.core.banner.model.ElementaryBannerMapper;
import com.zalvovik.screen.core.banner.model.ImageBannerMapper;
import com.zalvovik.screen.core.banner.model.ImageWithTextBannerMapper;
import com.zalvovik.screen.core.banner.model.ProductSliderBannerMapper;
import com.zalvovik.screen.core.banner.model.ProductSliderPlaceholderBannerMapper;
import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerMapper;
import com.zalvovik.screen.core.banner.model.ProductSliderTimerPlaceholderBannerMapper;
import com.zalvovik.screen.core.banner.model.TextBannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElementaryBannerMapperFactory implements Factory<ElementaryBannerMapper> {
  private final Provider<ImageBannerMapper> imageBannerMapperProvider;

  private final Provider<AnnouncementBannerMapper> announcementBannerMapperProvider;

  private final Provider<CategoryImageBannerMapper> categoryImageBannerMapperProvider;

  private final Provider<TextBannerMapper> textBannerMapperProvider;

  private final Provider<ImageWithTextBannerMapper> imageWithTextBannerMapperProvider;

  /**
   * The placeholder mappers for the two slider kinds come from providers separate from the slider
   * mappers themselves. Their factories here take no dependencies.
   */
  private final Provider<ProductSliderPlaceholderBannerMapper> productSliderPlaceholderBannerMapperProvider;

  /**
   * This provider and the timer one below are the only two of the nine whose factories here need
   * inputs: a BannerProductUiMapper and AppPreferences2. Resolving them in get() therefore also
   * resolves those, and through BannerProductUiMapper a SettingsRepository and a ResourceManager.
   */
  private final Provider<ProductSliderBannerMapper> productSliderBannerMapperProvider;

  private final Provider<ProductSliderTimerBannerMapper> productSliderTimerBannerMapperProvider;

  private final Provider<ProductSliderTimerPlaceholderBannerMapper> productSliderTimerPlaceholderBannerMapperProvider;

  /**
   * Each parameter is a Provider of a different type, so passing two of them in swapped positions
   * fails to compile. The same holds for create().
   */
  public ElementaryBannerMapperFactory(Provider<ImageBannerMapper> imageBannerMapperProvider,
      Provider<AnnouncementBannerMapper> announcementBannerMapperProvider,
      Provider<CategoryImageBannerMapper> categoryImageBannerMapperProvider,
      Provider<TextBannerMapper> textBannerMapperProvider,
      Provider<ImageWithTextBannerMapper> imageWithTextBannerMapperProvider,
      Provider<ProductSliderPlaceholderBannerMapper> productSliderPlaceholderBannerMapperProvider,
      Provider<ProductSliderBannerMapper> productSliderBannerMapperProvider,
      Provider<ProductSliderTimerBannerMapper> productSliderTimerBannerMapperProvider,
      Provider<ProductSliderTimerPlaceholderBannerMapper> productSliderTimerPlaceholderBannerMapperProvider) {
    this.imageBannerMapperProvider = imageBannerMapperProvider;
    this.announcementBannerMapperProvider = announcementBannerMapperProvider;
    this.categoryImageBannerMapperProvider = categoryImageBannerMapperProvider;
    this.textBannerMapperProvider = textBannerMapperProvider;
    this.imageWithTextBannerMapperProvider = imageWithTextBannerMapperProvider;
    this.productSliderPlaceholderBannerMapperProvider = productSliderPlaceholderBannerMapperProvider;
    this.productSliderBannerMapperProvider = productSliderBannerMapperProvider;
    this.productSliderTimerBannerMapperProvider = productSliderTimerBannerMapperProvider;
    this.productSliderTimerPlaceholderBannerMapperProvider = productSliderTimerPlaceholderBannerMapperProvider;
  }

  @Override
  public ElementaryBannerMapper get() {
    // Java evaluates arguments left to right, so the nine providers are asked in the listed order.
    // A provider that throws stops the call before the ElementaryBannerMapper constructor runs.
    return new ElementaryBannerMapper(imageBannerMapperProvider.get(), announcementBannerMapperProvider.get(), categoryImageBannerMapperProvider.get(), textBannerMapperProvider.get(), imageWithTextBannerMapperProvider.get(), productSliderPlaceholderBannerMapperProvider.get(), productSliderBannerMapperProvider.get(), productSliderTimerBannerMapperProvider.get(), productSliderTimerPlaceholderBannerMapperProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on each call. The no-dependency
   * factories instead hand out a single static INSTANCE.
   */
  public static ElementaryBannerMapperFactory create(Provider<ImageBannerMapper> imageBannerMapperProvider,
      Provider<AnnouncementBannerMapper> announcementBannerMapperProvider,
      Provider<CategoryImageBannerMapper> categoryImageBannerMapperProvider,
      Provider<TextBannerMapper> textBannerMapperProvider,
      Provider<ImageWithTextBannerMapper> imageWithTextBannerMapperProvider,
      Provider<ProductSliderPlaceholderBannerMapper> productSliderPlaceholderBannerMapperProvider,
      Provider<ProductSliderBannerMapper> productSliderBannerMapperProvider,
      Provider<ProductSliderTimerBannerMapper> productSliderTimerBannerMapperProvider,
      Provider<ProductSliderTimerPlaceholderBannerMapper> productSliderTimerPlaceholderBannerMapperProvider) {
    return new ElementaryBannerMapperFactory(imageBannerMapperProvider, announcementBannerMapperProvider, categoryImageBannerMapperProvider, textBannerMapperProvider, imageWithTextBannerMapperProvider, productSliderPlaceholderBannerMapperProvider, productSliderBannerMapperProvider, productSliderTimerBannerMapperProvider, productSliderTimerPlaceholderBannerMapperProvider);
  }
}
