/*
 * Supplies a pager with one zoomable Fresco view per image URI string. setPhotos replaces the list
 * and notifies the pager. instantiateItem builds a view, gives it a controller whose listener
 * passes the final image size to the zoom view, adds the view to the container and returns it as
 * the page key. destroyItem removes that same view again.
 */
package com.zalvovik.screen.photogallery.view

import android.graphics.drawable.Animatable
import android.net.Uri
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import me.relex.photodraweeview.PhotoDraweeView

class PhotoPagerAdapter : PagerAdapter() {

    private var photos: List<String> = emptyList()

    fun setPhotos(value: List<String>) {
        photos = value
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the view itself as the page object, so a page matches only its
        // own view.
        return view == obj
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val zoomable = PhotoDraweeView(container.context)

        val controller = Fresco.newDraweeControllerBuilder()
        // The view's current controller is handed to the builder as the old controller it may
        // reuse.
        controller.oldController = zoomable.controller
        controller.controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                // Without image info there is no size to pass on, so the zoom view keeps its
                // previous bounds.
                if (imageInfo == null) {
                    return
                }
                // Passing the real pixel size lets the zoom view scale against the image's actual
                // dimensions.
                zoomable.update(imageInfo.width, imageInfo.height)
            }
        }

        zoomable.setController(controller.build())
        zoomable.setPhotoUri(Uri.parse(photos[position]))
        container.addView(zoomable, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return zoomable
    }

    override fun destroyItem(container: ViewGroup, position: Int, `obj`: Any) {
        // obj is the view that instantiateItem returned for this position.
        container.removeView(`obj` as? View)
    }

}
