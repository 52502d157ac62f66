/*
 * Shows a list of image URLs in a RecyclerView, loading each into a SimpleDraweeView, and opens an
 * ImageViewerDialog over the whole list when an item is tapped.
 */
package com.zalvovik.screen.widget.review

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.reviews.imageviewer.ImageViewerDialog
import com.zalvovik.utils.setImageUri

class ReviewImagesAdapter : RecyclerView.Adapter<ReviewImagesAdapter.ReviewImagesViewHolder>() {

    /**
     * Replacing the list triggers a full rebind through notifyDataSetChanged.
     */
    var images: List<String> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ReviewImagesViewHolder, position: Int) {
        holder.bind(images[position])
        // The listener is reset on every bind, so a recycled holder opens the viewer at the
        // position it was last bound to; tapping the third image starts the dialog at index 2.
        holder.itemView?.setOnClickListener {
            ImageViewerDialog(holder.imageView.context, images, position, R.style.MyDialogTheme).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewImagesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review_image, parent, false)
        return ReviewImagesViewHolder(view)
    }

    override fun getItemCount(): Int = images.size

    class ReviewImagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.item_review_image)

        fun bind(url: String) {
            imageView.setImageUri(url)
        }
    }
}
