package com.zalvovik.domain.model

/**
 * A colour a product variant can be picked in: one colour (NamedOption), two (ColorSelection),
 * a colour shown by the product picture, or the entry that opens the custom picker.
 */
sealed class ColorItem : Labeled()

/** Two colours shown side by side; the title names them, the subtitle is the preview image. */
data class ColorSelection(
    val colors: Pair<Int, Int>,
    val name: String,
    val previewImageUrl: String?
) : ColorItem() {
    override val title: String
        get() = name

    override val subtitle: String?
        get() = previewImageUrl
}

/** A colour shown by its picture: subtitle is the image URL. */
data class AsThePictureColorItem(
    override val title: String,
    override val subtitle: String
) : ColorItem()

/** The picker entry that opens the full list of colours. */
data class CustomColorPickerItem(
    override val title: String,
    override val subtitle: String? = null
) : ColorItem()
