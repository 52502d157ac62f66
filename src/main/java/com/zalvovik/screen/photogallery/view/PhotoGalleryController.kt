package com.zalvovik.screen.photogallery.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.utils.SimplePageChangeListener

class PhotoGalleryController(bundle: Bundle): BaseController(bundle) {

    /**
     * Packs both arguments into the Bundle so the controller can be rebuilt from the Bundle alone.
     */
    constructor(images: List<String>, selectedItem: Int) : this(Bundle().apply {
        putStringArrayList(KEY_IMAGES, ArrayList(images))
        putInt(KEY_SELECTED_ITEM, selectedItem)
    })

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.tv_photos_counter) lateinit var tvPhotosCounter: TextView
    @BindView(R.id.photos_pager) lateinit var viewPager: HackyViewPager

    private val adapter = PhotoPagerAdapter()

    private val selectedItem: Int
    private val images: List<String>

    init {
        // Both keys are always set by the secondary constructor; getInt falls back to 0 when its
        // key is missing.
        images = args.getStringArrayList(KEY_IMAGES)
        selectedItem = args.getInt(KEY_SELECTED_ITEM)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_products_images, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewBound(view: View) {
        super.onViewBound(view)

        controllerComponent.inject(this)

        toolbar.setNavigationOnClickListener { router.handleBack() }

        viewPager.offscreenPageLimit = 0

        // The counter is 1-based: page 0 of 5 images shows "1/5".
        viewPager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                tvPhotosCounter.text = (position + 1).toString() + "/" + images.size
            }
        })

        viewPager.adapter = adapter

        // Photos are set after the adapter is attached, so the pager is notified of the new count.
        adapter.setPhotos(images)
        // Jumps to the page without a scroll animation.
        viewPager.setCurrentItem(selectedItem, false)
        // Written directly so the counter is right even if no page-change callback runs for the
        // first page.
        tvPhotosCounter.text = (selectedItem + 1).toString() + "/" + images.size

    }

    companion object {

        private const val KEY_SELECTED_ITEM = "selectedItem"
        private const val KEY_IMAGES = "images"
    }
}
