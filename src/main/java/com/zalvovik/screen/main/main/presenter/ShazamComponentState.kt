package com.zalvovik.screen.main.main.presenter

import com.zalvovik.screen.main.page.feed.RefreshState

/**
 * All fields have defaults, so a no-argument instance is the initial hidden state; being vals,
 * updates go through copy.
 */
data class ShazamComponentState(
  // by defalult Shazam is hidden
  val state: RefreshState = RefreshState.HIDDEN,

  // shazam action implies its source category id
  val selectedCategoryId: String? = null,

  // indicates when shazam was showed after earlier refresh
  val didShowShazamAfterLastRefresh: Boolean = false,

  // indicates when a product was opened from Shazam feed
  val didOpenAnyProduct: Boolean = false,

  // indicates wether shazam temporarily disabled after error
  val isHiddenAfterError: Boolean = false
)
