/*
 * Marker object acting as the single list item for button rows.
 */
package com.zalvovik.screen.core.button.model

object ButtonItem {

}
