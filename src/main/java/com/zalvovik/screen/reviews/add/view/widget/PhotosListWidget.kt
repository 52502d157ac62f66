/*
 * Shows four photo slots, each with its own remove button, plus an add button. setPhotos fills the
 * slots in order from a URL list, and a blank or missing URL gets a placeholder with its remove
 * button hidden. Clicks go to the callbacks set through the two setters, and remove clicks carry
 * the slot index, 0 to 3. The layout must be inflated and the views bound in init before any slot
 * is touched.
 */
package com.zalvovik.screen.reviews.add.view.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.widget.button.LoadableButton
import com.zalvovik.utils.setActualImage
import com.zalvovik.utils.setImageUri

class PhotosListWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var addPhotoListener: (() -> Unit)? = null

    private var imageRemoveListener: ((Int) -> Unit)? = null

    @BindViews(R.id.imgOrderPhoto1, R.id.imgOrderPhoto2, R.id.imgOrderPhoto3, R.id.imgOrderPhoto4)
    lateinit var imageViews: List<SimpleDraweeView>

    @BindViews(R.id.btnRemovePhoto1, R.id.btnRemovePhoto2, R.id.btnRemovePhoto3, R.id.btnRemovePhoto4)
    lateinit var removeImageButtons: List<ImageView>

    @BindView(R.id.btnAddPhoto)
    lateinit var btnAddPhoto: LoadableButton

    /**
     * Order matters: inflate first, then ButterKnife.bind, which must finish before setPhotos
     * reads the bound view lists.
     */
    init {
        View.inflate(context, R.layout.view_photos_list, this)

        ButterKnife.bind(this)

        setPhotos(listOf())

        btnAddPhoto.setOnClickListener {
            addPhotoListener?.invoke()
        }

        // Button i reports index i, which matches photos[i] from the latest setPhotos call.
        removeImageButtons.forEachIndexed { index, button ->
            button.setOnClickListener(RemoveClickListener(index, this))
        }
    }

    fun setOnAddPhotoClickListener(listener: () -> Unit) {
        addPhotoListener = listener
    }

    fun setOnImageRemoveListener(listener: (Int) -> Unit) {
        imageRemoveListener = listener
    }

    fun setPhotos(photos: List<String>) {
        // Walks four slots: with photos ["a"], slot 0 shows "a" and slots 1 to 3 show the
        // placeholder. Entries after the fourth are ignored.
        for(i in 0 until 4) {
            imageViews[i].bindPhoto(photos.getOrNull(i), removeImageButtons[i])
        }
    }

    fun setAddPhotoButtonVisible(visible: Boolean) = btnAddPhoto.setVisible(visible)

    private fun SimpleDraweeView.bindPhoto(
            imageUrl: String?,
            imageRemoveButton: ImageView
    ) {
        if(imageUrl.isNullOrBlank()) {
            setActualImage(R.drawable.placeholder_no_photo_85dp)
            imageRemoveButton.setVisible(false)
        } else {
            setImageUri(imageUrl)
            imageRemoveButton.setVisible(true)
        }
    }

    private class RemoveClickListener(private val index: Int,
                                      private val widget: PhotosListWidget
    ) : OnClickListener {
        override fun onClick(view: View) {
            widget.imageRemoveListener?.invoke(index)
        }
    }

    companion object

}
