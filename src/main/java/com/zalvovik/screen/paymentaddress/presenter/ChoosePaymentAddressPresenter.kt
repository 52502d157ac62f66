/*
 * Drives the payment address screen. It loads saved addresses and stores, lets the user choose
 * one, and on apply makes the chosen address current before navigating by entry point. Every
 * change goes through updateState, which replaces the immutable state and re-renders the whole
 * view, so handlers copy the current state rather than mutate it. Rx work runs on io, results
 * arrive on the main thread, and each subscription is handed to bind. Deleting removes the address
 * from the screen first and puts it back if the request fails.
 */
package com.zalvovik.screen.paymentaddress.presenter

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.analytics.UserTagsTracker
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.address.DeleteAddressUseCase
import com.zalvovik.domain.address.GetAddressesWithSyncUseCase
import com.zalvovik.domain.address.UpdateAddressUseCase
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.paymentaddress.view.PaymentAddressView
import com.zalvovik.utils.exhaustive
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ChoosePaymentAddressPresenter(
    view: PaymentAddressView,
    private val flowId: FlowId?,
    private val navMode: AddressEntryPoint,
    private val storeRepository: ProductRepository,
    private val observeAddressesUseCase: GetAddressesWithSyncUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val navigator: Navigator,
    private val resourceManager: ResourceManager,
    private val tagsAnalytics: UserTagsTracker,
    private val analytics: AnalyticsTracker
) : BasePresenter<PaymentAddressView>(view) {

    /**
     * Starts with apply enabled, no selection and null lists; a null list means not loaded yet,
     * and render skips drawing it.
     */
    private var state: ChoosePaymentAddressState = ChoosePaymentAddressState()

    override fun onInit() {
        super.onInit()
        view()?.setButtonText(getTitle())
        analytics.trackSelectAddress()
        loadAddresses()
        // Both loads run at once; each callback copies the state current at its emission, so
        // neither overwrites the other's list.
        loadStores()
    }

    private fun render(state: ChoosePaymentAddressState) {
        view()?.run {
            setSubmitEnabled(state.isApplyButtonEnabled)
            setLoadingVisible(state.isApplyButtonLoading)
            // The selected store id lets the view mark that store; after an address is picked
            // selectedStore is null, so no store is marked.
            state.stores?.let {
                showStoreList(it, state.selectedStore?.id)
            }
            state.deliveryAddresses?.let {
                showAddresses(it)
            }
        }
    }

    private fun updateState(newState: ChoosePaymentAddressState) {
        state = newState
        render(state)
    }

    fun onEditAddress(address: AddressItem) {
        navigator.goToEditAddress(null, address)
    }

    fun onAddAddress() {
        navigator.showAddressForm(null, false, AddressMode.AddFromList)
    }

    /**
     * Makes the tapped address the only local default by id match, and clears the store so apply
     * uses the address. Example: ids 1,2,3 with 1 default; selecting 3 gives default flags
     * false,false,true.
     */
    fun onSelectAddress(address: AddressItem) {
        val newDeliveryAddresses = state.deliveryAddresses?.map {
            it.copy(default = it.id == address.id)
        }
        updateState(
            state.copy(
                deliveryAddresses = newDeliveryAddresses,
                selectedDeliveryAddress = address,
                selectedStore = null
            )
        )
    }

    fun onDeleteAddress(index: Int) {
        deleteAddress(index)
    }

    /**
     * Clears the address selection so onApply takes the store branch.
     */
    fun onStoreSelected(store: StoreItem) {
        updateState(
            state.copy(
                selectedDeliveryAddress = null,
                selectedStore = store
            )
        )
    }

    fun onApply() {
        // An address takes priority; a store is used only when no address is selected; if neither
        // is selected nothing happens.
        state.selectedDeliveryAddress?.let(::updateAddress) ?: state.selectedStore?.let(::applyStore)
    }

    private fun getTitle(): String {
        // Points payment continues on to payment, so its button says "select and continue"; the
        // other entry points just save.
        return if (navMode == AddressEntryPoint.PayByPoints) {
            resourceManager.getString(R.string.select_address_and_continue)
        } else {
            resourceManager.getString(R.string.save_string)
        }
    }

    private fun loadStores() {
        val dispose = storeRepository.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateState(state.copy(stores = it))
            }, Timber::e)
        bind(dispose)
    }

    private fun updateAddress(address: AddressItem) {
        // Disables the button and shows loading before the request, blocking a second submit until
        // a result arrives.
        updateState(
            state.copy(
                isApplyButtonEnabled = false,
                isApplyButtonLoading = true
            )
        )
        val dispose = updateAddressUseCase.execute(address.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The zip tag is set only once the update has succeeded.
                tagsAnalytics.setZipCode(address.zip)
                updateState(
                    state.copy(
                        isApplyButtonEnabled = true,
                        isApplyButtonLoading = false
                    )
                )
                // Used as an expression so every entry point must be handled
                when (navMode) {
                    AddressEntryPoint.PayByPoints -> {
                        // Points payment cannot be opened without a flow id, so this throws
                        // IllegalStateException instead of navigating.
                        flowId ?: error("Flow id must be provided for points payment")
                        navigator.goToPointsPayment(flowId)
                    }
                    AddressEntryPoint.ChooseAddressFromCart -> {
                        navigator.clearBackStack()
                    }
                    AddressEntryPoint.ChooseAddressFromSettings -> {
                        navigator.clearBackStack()
                    }
                }.exhaustive
            }, {
                // On failure there is no navigation; the button is enabled again so the user can
                // retry.
                view()?.showError(resourceManager.getString(R.string.error_something_went_wrong))
                updateState(
                    state.copy(
                        isApplyButtonEnabled = true,
                        isApplyButtonLoading = false
                    )
                )
            })
        bind(dispose)
    }

    private fun applyStore(store: StoreItem) {
    }

    private fun loadAddresses() {
        // Each emission replaces the list and selects the first address flagged default; with none
        // flagged nothing is selected, so apply does nothing until the user taps one.
        val dispose = observeAddressesUseCase.execute(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                updateState(
                    state.copy(
                        deliveryAddresses = list,
                        selectedDeliveryAddress = list.firstOrNull { it.default }
                    )
                )
            }, Timber::e)

        bind(dispose)
    }

    private fun deleteAddress(index: Int) {
        // Does nothing if addresses are not loaded or the index is out of range.
        val addressList = state.deliveryAddresses ?: return
        val deletedAddress = addressList.getOrNull(index) ?: return
        val newAddressList = addressList.filterIndexed { i, _ -> i != index }
        // Remembered before the state changes so a failed delete can select the address again.
        val wasSelected = state.selectedDeliveryAddress?.id == deletedAddress.id
        updateState(
            state.copy(
                deliveryAddresses = newAddressList,
                selectedDeliveryAddress = state.selectedDeliveryAddress?.takeIf { it.id != deletedAddress.id }
            )
        )
        // Success needs no handling because the state already shows the deletion; errors are
        // logged, then rolled back below.
        val dispose = deleteAddressUseCase.execute(deletedAddress.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(Timber::e)
            .subscribe({}, {
                // Uses the list as it is now, not the snapshot from before the delete.
                val currentAddresses = state.deliveryAddresses ?: return@subscribe
                // Put the address back where it was before the failed delete, selected again if it was
                val addressCopy = currentAddresses.take(index) + deletedAddress + currentAddresses.drop(index)
                // Example: [A,B,C] with index 1 becomes [A,C]; on failure take(1)=[A] plus B plus
                // drop(1)=[C] restores [A,B,C]. It reselects only if the address was selected,
                // nothing else is selected and no store was picked since.
                updateState(state.copy(
                    deliveryAddresses = addressCopy,
                    selectedDeliveryAddress = state.selectedDeliveryAddress ?: deletedAddress.takeIf { wasSelected && state.selectedStore == null }
                ))
                view()?.showError(resourceManager.getString(R.string.error_something_went_wrong))
            })
        bind(dispose)
    }
}
