/*
 * Marker value for the spinner row, which adapters match by equality.
 */
package com.zalvovik.screen.core.spinner.model

object SpinnerItem
