package com.zalvovik.screen.photogallery.transition

import com.bluelinelabs.conductor.changehandler.TransitionChangeHandlerCompat
import com.zalvovik.screen.core.view.transition.ScreenViewStateHandler

/**
 * Wraps GalleryTransition in Conductor's compat handler, with ScreenViewStateHandler as the
 * alternative handler.
 */
class GalleryTransitionProvider : TransitionChangeHandlerCompat(GalleryTransition(), ScreenViewStateHandler())
