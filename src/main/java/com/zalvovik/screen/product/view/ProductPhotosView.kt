/*
 * Shows product photos in a swipeable pager with an "n/total" counter on top. Both page selection
 * and setImages call updateCounter. A click on the pager reports the current page index through
 * itemClickListener, and setImage moves the pager to the page holding a given URL.
 */
package com.zalvovik.screen.product.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.screen.product.view.photo.PhotoPagerAdapter
import com.zalvovik.utils.addOnPageSelectedListener

class ProductPhotosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val photosCounter: TextView
    private val pager: ViewPager
    private val adapter: PhotoPagerAdapter

    /**
     * The setter also passes the callback to the adapter, so the pager's own click handler and the
     * adapter's photo clicks use the same listener.
     */
    var itemClickListener: ((Int) -> Unit)? = null
        set(value) {
            adapter.onPhotoClickListener = value
            field = value
        }

    init {
        View.inflate(context, R.layout.view_product_photos, this)

        photosCounter = findViewById(R.id.tvPhotosCounter)
        pager = findViewById(R.id.photos_pager)
        adapter = PhotoPagerAdapter()
        pager.adapter = adapter
        pager.addOnPageSelectedListener {
            updateCounter(it)
        }
        pager.setOnClickListener {
            itemClickListener?.invoke(pager.currentItem)
        }

        updateCounter(0)
    }

    fun setImages(images: List<String>) {
        // Blank URLs are dropped, so page indices and the counter cover only the remaining ones.
        // For example, ["a", " ", "b"] gives 2 pages.
        adapter.photoUrls = (
            images
                .filter { it.isNotBlank() }
                .toList()
        )

        updateCounter(0)
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounter(position: Int) {
        // With one photo or none, the counter is hidden. With 3 photos at position 1, it reads
        // "2/3".
        if (adapter.count > 1) {
            photosCounter.text = "${position + 1}/${adapter.count}"
            photosCounter.visibility = View.VISIBLE
        } else {
            photosCounter.visibility = View.GONE
        }
    }

    fun setImage(imageUrl: String) {
        // getOrNull keeps an empty or short list from throwing. The check skips changing the page
        // when the current page already shows that URL.
        if (adapter.photoUrls.getOrNull(pager.currentItem) != imageUrl) {
            pager.currentItem = adapter.photoUrls.indexOf(imageUrl)
        }
    }
}
