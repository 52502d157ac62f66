/*
 * Turns loyalty operation records into display rows: a title, a body saying how many points can be
 * earned, and the points count as text. transformList drops check-out records, passes the rest
 * through transform, and keeps only the non-null results. transform picks localized strings from
 * ResourceManager by operation type. For the two order types, it also formats the spend amount as
 * currency using the session's currency key and country language.
 */
package com.zalvovik.screen.loyalty.getpoints.presentation

import com.zalvovik.R
import com.zalvovik.domain.model.loyalty.LoyaltyOperationItem
import com.zalvovik.domain.model.loyalty.LoyaltyOperationType
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.utils.presentation.PriceFormatter

class LoyaltyGetPointsMapper(
        private val resourceManager: ResourceManager,
        private val userPreferences: SessionStore
) {

    fun transformList(items: List<LoyaltyOperationItem>): List<LoyaltyGetPointsUiModel> {
        // Check-out is covered by the shared check-in entry
        return items
                .filter { it.type != LoyaltyOperationType.CHECK_OUT }
                .mapNotNull {
                    // transform returns null for any type without a branch, and mapNotNull drops
                    // those, so the result can be shorter than the input.
                    transform(it)
                }
    }

    fun transform(item: LoyaltyOperationItem): LoyaltyGetPointsUiModel? {
        // Each branch yields a title-to-body pair, which is destructured here; the else branch
        // leaves the whole method early instead.
        val (title, body) = when (item.type) {
            LoyaltyOperationType.REGISTRATION -> {
                resourceManager.getString(R.string.sign_up) to resourceManager.getFormattedString(R.string.receive_n_points, item.points)
            }
            LoyaltyOperationType.REVIEW -> {
                resourceManager.getString(R.string.write_a_review) to resourceManager.getFormattedString(R.string.receive_n_points, item.points)
            }
            LoyaltyOperationType.ORDER -> {
                // item.points and the currency-formatted item.amount fill the two format slots of
                // the body string, in that order.
                resourceManager.getString(R.string.purchase_products) to resourceManager.getFormattedString(R.string.receive_n_points_for_every_x, item.points, formatNumber(item.amount))
            }
            LoyaltyOperationType.ORDER_OFFLINE -> {
                resourceManager.getString(R.string.purchase_products_in_store) to resourceManager.getFormattedString(R.string.receive_n_points_for_every_x, item.points, formatNumber(item.amount))
            }
            // transformList filters CHECK_OUT out before calling transform, so the CHECK_OUT case
            // here is only reached when transform is called directly.
            LoyaltyOperationType.CHECK_IN,
            LoyaltyOperationType.CHECK_OUT -> {
                resourceManager.getString(R.string.check_in_or_check_out_in_store) to resourceManager.getFormattedString(R.string.receive_n_points, item.points)
            }
            LoyaltyOperationType.OPEN_APP -> {
                resourceManager.getString(R.string.open_app_daily_points) to resourceManager.getFormattedString(R.string.receive_n_points_daily, item.points)
            }
            else -> return null
        }
        // Points are stringified as is, so 0 becomes "0" rather than an empty field.
        return LoyaltyGetPointsUiModel(title, body, item.points.toString())
    }

    /**
     * Currency and language are read from SessionStore on each call, so a change in the session
     * affects the next mapping.
     */
    private fun formatNumber(number: Int): String = PriceFormatter.formatCurrencyInteger(number, userPreferences.currency.key, userPreferences.country.language)
}
