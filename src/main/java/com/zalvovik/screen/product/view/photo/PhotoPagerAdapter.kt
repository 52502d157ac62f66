/*
 * Pages a list of photo URLs, with one SimpleDraweeView per page and a click callback that reports
 * the page position. Assigning photoUrls swaps the list and notifies the pager, and getCount and
 * instantiateItem read from that list.
 */
package com.zalvovik.screen.product.view.photo

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.utils.setImageUri

class PhotoPagerAdapter : PagerAdapter() {

    private var _photoUrls: List<String> = emptyList()

    var photoUrls: List<String>
        get() = _photoUrls
        set(value) {
            _photoUrls = value
            notifyDataSetChanged()
        }

    var onPhotoClickListener: ((position: Int) -> Unit)? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Because instantiateItem returns the view itself as the page key, an identity comparison
        // is enough.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.view_product_photo, container, false) as SimpleDraweeView

        // Blank URLs leave the page without an image instead of loading an empty URI.
        if (!photoUrls[position].isBlank()) {
            view.setImageUri(photoUrls[position])
        }

        // The captured position is fixed when the page is created.
        view.setOnClickListener { onPhotoClickListener?.invoke(position) }

        // The view must be added to the container by the adapter itself, because the inflate call
        // passes false for attaching.
        container.addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = photoUrls.size
}
