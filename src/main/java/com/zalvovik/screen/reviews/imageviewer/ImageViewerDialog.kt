/*
 * Shows review photos in a full-screen dialog. onCreate inflates the layout, binds the pager and
 * the close button, and makes the close button dismiss the dialog. It then fills a new
 * PhotoPagerAdapter with the URLs and opens the pager at startIndex.
 */
package com.zalvovik.screen.reviews.imageviewer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.zalvovik.R
import com.zalvovik.screen.reviews.PhotoPagerAdapter

class ImageViewerDialog(context: Context, private val imagesUrl: List<String>,
                        private val startIndex: Int,
                        themeResId: Int)
    : Dialog(context, themeResId) {

    /**
     * Assigned in onCreate, so touching either field before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagesPager: ViewPager
    private lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_image_viewer)

        imagesPager = findViewById(R.id.images_pager)
        closeButton = findViewById(R.id.button_close)
        closeButton.setOnClickListener { dismiss() }

        setupPager()
    }

    private fun setupPager() {
        val adapter = PhotoPagerAdapter()

        adapter.setPhotoUrls(imagesUrl)
        imagesPager.adapter = adapter
        // The adapter is attached before currentItem is set, so the pager already has pages to
        // choose from; ViewPager clamps an out-of-range index to the valid page range.
        imagesPager.currentItem = startIndex
    }


}
