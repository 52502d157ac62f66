/*
 * Snapshot of the screen: loading, error and rows; the defaults mean idle and empty.
 */
package com.zalvovik.screen.loyalty.pointshistory.presenter

import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel

data class PointsHistoryState(
		val isLoading: Boolean = false,
		val isAfterError: Boolean = false,
		val items: List<PointsHistoryUiModel> = emptyList()
)
