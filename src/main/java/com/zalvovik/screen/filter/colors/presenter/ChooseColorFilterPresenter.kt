/*
 * Loads the temporary filter for one key when the presenter is built and shows its available and
 * selected colors on init. On either apply action it writes a copy holding the new color selection
 * back through the repository, then closes the screen.
 */
package com.zalvovik.screen.filter.colors.presenter

import com.zalvovik.domain.model.Tag
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import javax.inject.Inject

class ChooseColorFilterPresenter @Inject constructor(view: ChooseColorFilterView,
                                 private val filterKey: FilterPayloadKey,
                                 private val filterPayloadRepo: PriceCalculator,
                                 private val navigator: Navigator) :
        BasePresenter<ChooseColorFilterView>(view) {
    /**
     * Read once at construction, so later repository changes are not seen here, and each apply
     * copies this snapshot with only selectedColors replaced.
     */
    private val filterPayload = filterPayloadRepo.calculatePrice(filterKey).temporaryFilter

    override fun onInit() {
        super.onInit()
        // If view() returns null, no items are shown.
        view()?.showItems(filterPayload.availableColors, filterPayload.selectedColors)
    }

    fun applySelection(selectedItems: List<Tag>) {
        filterPayloadRepo.calculatePriceWithDiscount(
                filterKey = filterKey,
                payload = filterPayload.copy(
                        selectedColors = selectedItems
                ))

        // The screen is closed only after the selection has been passed on.
        navigator.closeScreen()
    }

    fun applySelectionAndClose(selectedItems: List<Tag>) {
        val payload = filterPayload.copy(
                selectedColors = selectedItems
        )
        filterPayloadRepo.calculateTotalWithDiscount(filterKey, payload)

        navigator.closeScreen()
    }
}
