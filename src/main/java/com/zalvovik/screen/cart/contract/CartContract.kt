/*
 * Declares the inputs and outputs of the cart screen's elm program: messages that its update step
 * receives and commands it returns for effects to run. Objects carry no data and match by
 * identity; data classes carry only the values the update step reads, and their generated equality
 * compares those values. A change to any field here must be made in CartPresenter too, since it
 * builds and destructures these types.
 */
package com.zalvovik.screen.cart.contract

import com.bluelinelabs.conductor.Controller
import com.zalvovik.CheckoutInfo
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.CartItem
import com.zalvovik.elm.Command
import com.zalvovik.elm.Message
import com.zalvovik.screen.address.AddressMode
import com.zalvovik.screen.cart.ChangeCartItemCountPayload
import com.zalvovik.screen.cart.view.voucher.VoucherUiModel

/*
 * The messages and commands of the cart program (CartPresenter's update and call), with the
 * fields CartPresenter reads from them. The removal and wishlist steps' merchantId is the item's
 * isForPoints flag, as the count payload hands it on.
 */

// Messages
data class AddressesReceivedMsg(val addresses: List<AddressItem>) : Message()
object ApplyPromocodeClickedMsg : Message()
object BuyClickedMsg : Message()
object ChangeCartCountReceived : Message()
/**
 * The payload holds the item and its flag, which later becomes merchantId in the removal and
 * wishlist steps.
 */
data class ChangeItemCountClickedMsg(val payload: ChangeCartItemCountPayload) : Message()
object CheckoutSyncedMsg : Message()
object CompletedRemovingCheckedItems : Message()
object HideBannerMsg : Message()
/**
 * Same fields as SetItemCheckedCmd, so the update step can hand the tap straight on as a command.
 */
data class ItemCheckedChangedMsg(val item: CartItem, val isChecked: Boolean) : Message()
data class LoyaltyPointsReceivedMsg(val points: Int) : Message()
/**
 * merchantId is a Boolean flag, not an id string, despite its name.
 */
data class MoveToWishlistConfirmedMsg(val cartItemId: String, val merchantId: Boolean) : Message()
object OnCartSyncedMsg : Message()
object OnPaymentFlowStarted : Message()
object OnPromocodeRemovedMsg : Message()
object OneHourTimerFinishedMsg : Message()
data class OneHourTimerTickMsg(val timeLeft: Long) : Message()
data class PromocodeApplyResponseReceivedMsg(val promoCode: String) : Message()
data class PromocodeChangedMsg(val promocode: String) : Message()
data class RemoveCartItemConfirmedMsg(val cartItemId: String) : Message()
object RemoveCartItemResponseReceivedMsg : Message()
object RemoveCheckedClickedMsg : Message()
object RemoveCheckedConfirmedMsg : Message()
data class SelectAllChangedMsg(val isChecked: Boolean) : Message()
/**
 * address is nullable, so the update step must handle a cart with no selected address;
 * hasPaymentMethods arrives in the same message.
 */
data class SelectedAddressReceivedMsg(val address: AddressItem?, val hasPaymentMethods: Boolean) : Message()
object StartPaymentFlowMsg : Message()
object ValidatePromocodeMsg : Message()
object VoucherApplyResponseReceivedMsg : Message()
data class VoucherClickedMsg(val voucherUiModel: VoucherUiModel) : Message()

// Commands
data class ApplyPromocodeCmd(val promoCode: String) : Command()
object CheckAllCmd : Command()
object InvalidateVouchersCmd : Command()
object LoadDefaultAddressCmd : Command()
object LoadVouchersCmd : Command()
object MarkCartOpenedCmd : Command()
/**
 * Both trailing fields are Booleans in the order merchantId then isOffline; RequestItemRemovalCmd
 * uses the reverse order, so positional arguments can be swapped without a compile error.
 */
data class MoveToWishlistCmd(val cartItemId: String, val merchantId: Boolean, val isOffline: Boolean) : Command()
/**
 * Carries a Controller instance, so two NavigateCmd values are equal only if their controllers are
 * equal.
 */
data class NavigateCmd(val screen: Controller) : Command()
data class OpenAddressEditorCmd(val mode: AddressMode) : Command()
object RefreshCartDelayedCmd : Command()
object RemoveCheckedItemsCmd : Command()
object RemoveExtraTenPromoCmd : Command()
object RemoveOneHourVoucherCmd : Command()
object RemovePromocodeCmd : Command()
/**
 * isOffline comes before merchantId here, the reverse of MoveToWishlistCmd; named arguments avoid
 * mixing the two Booleans.
 */
data class RequestItemRemovalCmd(val cartItemId: String, val isOffline: Boolean, val merchantId: Boolean) : Command()
data class SetItemCheckedCmd(val item: CartItem, val isChecked: Boolean) : Command()
object ShowExtraTenDialogCmd : Command()
object ShowFreeItemExpiredCmd : Command()
data class ShowMessageCmd(val text: String) : Command()
object ShowNotEnoughPointsCmd : Command()
object ShowRemoveCheckedConfirmationCmd : Command()
object StartInStorePaymentFlowCmd : Command()
object StartStandardPaymentFlowCmd : Command()
data class SyncCartCmd(val isOffline: Boolean) : Command()
object SyncCheckoutCmd : Command()
/**
 * Product and variant ids travel as single strings, already joined by the sender, beside the item
 * count and the total.
 */
data class TrackCartViewedCmd(val itemsCount: Int, val total: Double, val productIds: String, val variantIds: String) : Command()
data class TrackCheckoutCmd(val source: String) : Command()
data class TrackRemovedCheckedItemsCmd(val count: Int) : Command()
object UncheckAllCmd : Command()
/**
 * count is the new quantity for the item; loyaltyProgram marks a points item.
 */
data class UpdateCartItemCountCmd(val cartItemId: String, val count: Int, val loyaltyProgram: Boolean) : Command()
data class UpdateCheckoutDataCmd(val checkoutData: CheckoutInfo) : Command()
