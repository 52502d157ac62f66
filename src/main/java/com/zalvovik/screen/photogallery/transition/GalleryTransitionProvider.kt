package com.zalvovik.screen.photogallery.transition

import com.a.a.a.e
import com.zalvovik.screen.core.view.changehandler.ScreenViewStateHandler

/**
 * Pairs the gallery transition with ScreenViewStateHandler for gallery navigation.
 */
class GalleryTransitionProvider : e(GalleryTransition(), ScreenViewStateHandler())
