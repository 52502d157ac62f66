/*
 * Gives a ViewPager one image page per URL. setPhotoUrls replaces the list and notifies the pager.
 * instantiateItem inflates a view, loads the URL at that position and adds it to the container.
 * destroyItem removes it again. The page view itself is returned as the page key.
 */
package com.zalvovik.screen.reviews

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.utils.setImageUri

class PhotoPagerAdapter : PagerAdapter() {

    private var photoUrls: List<String> = emptyList()

    fun setPhotoUrls(value: List<String>) {
        photoUrls = value
        notifyDataSetChanged()
    }

    /**
     * Works only because instantiateItem returns the inflated view as the key, so the pager's key
     * and the page view are the same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.view_review_photo, container, false) as SimpleDraweeView

        view.setImageUri(photoUrls[position])

        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        return photoUrls.size
    }
}
