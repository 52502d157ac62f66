/*
 * Runs a barcode and QR scanner screen as an Elm-style loop: update turns each Message and the
 * current ScannerState into a new state plus a Command, call runs that Command as a Single that
 * yields the next Message, and render pushes each state to the view. onInit starts stateStore with
 * three streams: permission results, store locations (only once location permission is recorded),
 * and offline cart items. The Init batch finds a matching store and then loads all stores. That
 * can lead to a nearest-store confirmation or a manual store picker. Scans are routed only after a
 * store is selected and while no dialog is flagged.
 */
package com.zalvovik.screen.profile.scanner.contract

import android.Manifest
import timber.log.Timber
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.allNull
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.domain.repository.CartRepository
import com.zalvovik.domain.repository.MapRepository
import com.zalvovik.domain.repository.OfflineStoreRepository
import com.zalvovik.domain.repository.ProductRepository
import com.zalvovik.domain.repository.impl.validateSource
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.cart2.OfflineCartSync
import com.zalvovik.domain.cart2.StoreMatcher
import com.zalvovik.elm.Batch
import com.zalvovik.elm.Command
import com.zalvovik.elm.NoCommand
import com.zalvovik.elm.MviPresenter
import com.zalvovik.effects.queue.EffectQueue
import com.zalvovik.elm.CommandResult
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Init
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.elm.ProgramBuilder
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.main.localstore.commands.StoresLoadedMsg
import com.zalvovik.screen.offline.store.command.GoBackCmd
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.profile.scanner.messages.ClearCartCmd
import com.zalvovik.screen.profile.scanner.messages.DismissDialogCmd
import com.zalvovik.screen.profile.scanner.messages.EanCodeCmd
import com.zalvovik.screen.profile.scanner.messages.InStoreCartResultMsg
import com.zalvovik.screen.profile.scanner.messages.LocationMsg
import com.zalvovik.screen.profile.scanner.messages.OfflineCartItemsMsg
import com.zalvovik.screen.profile.scanner.messages.OnCodeScannedMsg
import com.zalvovik.screen.profile.scanner.messages.OnStoreConfirmSelectMsg
import com.zalvovik.screen.profile.scanner.messages.OnStoreIdSelectMsg
import com.zalvovik.screen.profile.scanner.messages.OpenStoreSelectCmd
import com.zalvovik.screen.profile.scanner.messages.PermissionsDeniedMsg
import com.zalvovik.screen.profile.scanner.messages.PermissionsResultMsg
import com.zalvovik.screen.profile.scanner.messages.QrCodeCmd
import com.zalvovik.screen.profile.scanner.messages.ResetScannerCmd
import com.zalvovik.screen.profile.scanner.messages.ResumeScanCmd
import com.zalvovik.screen.profile.scanner.messages.SaveUserStoreCmd
import com.zalvovik.screen.profile.scanner.messages.ScanErrorMsg
import com.zalvovik.screen.profile.scanner.messages.ScannerState
import com.zalvovik.screen.profile.scanner.messages.ShowConfirmCmd
import com.zalvovik.screen.profile.scanner.messages.ShowScannerCmd
import com.zalvovik.screen.profile.scanner.messages.StartScannerCmd
import com.zalvovik.screen.profile.scanner.messages.StopScanCmd
import com.zalvovik.screen.profile.scanner.messages.ToggleModalCmd
import com.zalvovik.screen.profile.scanner.view.StoreConfirmationListener
import com.zalvovik.utils.isAppLink
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result

/**
 * Implements StoreConfirmationListener so the confirmation dialog opened by ShowConfirmCmd reports
 * back through onStoreConfirmed and onStoreRejected.
 */
class ScannerPresenter(
	view: ScannerView,
	programBuilder: ProgramBuilder,
	private val navigator: Navigator,
	private val userPreferences: SessionStore,
	private val storeRepository: ProductRepository,
	private val permissionsRepository: MapRepository,
	private val locationRepository: OfflineStoreRepository,
	private val cartRepository: CartRepository,
	private val defineOfflineStoreUseCase: StoreMatcher,
	private val clearOfflineCartUseCase: OfflineCartSync,
	private val analytics: AnalyticsTracker
) : BasePresenter<ScannerView>(view), MviPresenter<ScannerState>, StoreConfirmationListener {

	/**
	 * Built with this presenter as its handler; started in onInit and disposed in onDestroy, and
	 * every dispatch in this class goes through it.
	 */
	private val stateStore: Program<ScannerState> = programBuilder.build(this)

	override fun onInit() {
		super.onInit()
		stateStore.start(
			initialState = initialState(),
			effects = buildStateStream()
		)
	}

	fun initialState() = ScannerState()

	/**
	 * Each permission item becomes a PermissionsResultMsg that update reads as one named
	 * permission; the store stream is gated on hasLocationPermissions being exactly true, so null
	 * or false keeps it off.
	 */
	private fun buildStateStream(): EffectQueue<ScannerState> = EffectQueue<ScannerState>()
		.enqueue(
			permissionsRepository.requestPermissions(
				permissionType = arrayOf(
					Manifest.permission.CAMERA,
					Manifest.permission.ACCESS_COARSE_LOCATION
				),
				screen = ProductSource.DetectStore.title.validateSource()
			).map { PermissionsResultMsg(it) }
		)
		.enqueueWhen(
			predicate = { state: ScannerState -> state.hasLocationPermissions == true },
			observable = locationRepository.observeStores().map { LocationMsg(it) }

		)
		.enqueue(
			cartRepository.observeCartItems(PurchaseType.Offline).map { OfflineCartItemsMsg(it) }
		)


	/**
	 * Navigation and view commands run on the main thread through fromCallable and reply Idle,
	 * analytics runs on the io scheduler, and data commands map repository results into follow-up
	 * messages; any other command replies Idle at once.
	 */
	override fun call(cmd: Command): Single<Message> {
		return when (cmd) {
			is GoBackCmd -> Single.fromCallable(Callable { navigator.clearBackStack() }).subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			is QrCodeCmd -> Single.fromCallable(Callable { openScanResult(cmd.contents) })
                .subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			is EanCodeCmd -> Single.fromCallable(Callable {
				openProduct(
					cmd.contents,
					cmd.merchantId
				)
			}).subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			is StopScanCmd -> storeRepository.getAll().map { StoresLoadedMsg(it) }
			is ClearCartCmd -> defineOfflineStoreUseCase.findMatchingStore()
				.map { InStoreCartResultMsg(it) }
			is ShowConfirmCmd -> Single.fromCallable(Callable {
                navigator.showScannerStoreConfirmation(cmd.store, this)
            })
                .subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			is ResetScannerCmd -> Single.fromCallable(Callable {
				// A picked store dispatches its id and a cancel dispatches a null id, so both
				// outcomes return to update as OnStoreIdSelectMsg.
				navigator.goToSelectStore(
					onStoreSelected = { stateStore.dispatch(OnStoreIdSelectMsg(storeId = it)) },
					onSelectionCancelled = { stateStore.dispatch(OnStoreIdSelectMsg(storeId = null)) }
				)
			})
                .subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			is SaveUserStoreCmd -> storeRepository.add(cmd.store).toSingle(Callable { Idle })
			is StartScannerCmd -> Single.fromCallable(Callable<Unit> { view()?.showChangeStoreDialog() })
                .subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			is ResumeScanCmd -> clearOfflineCartUseCase.syncOfflineCart().toSingle(Callable { Idle })
			is ToggleModalCmd -> cartRepository.getCart(30, PurchaseType.Offline)
				.map { Idle }
			is OpenStoreSelectCmd -> Single.fromCallable(Callable { analytics.trackScannerScreen() })
				.subscribeOn(Schedulers.io()).map { Idle }
			is ShowScannerCmd -> Single.fromCallable(Callable<Unit> { view()?.resumeScanning() })
                .subscribeOn(AndroidSchedulers.mainThread()).map { Idle }
			else -> Single.just(Idle)
		}
	}

	override fun update(
		msg: Message,
		state: ScannerState
	): Pair<ScannerState, Command> {
		return state.updateState(msg)
	}

	private fun ScannerState.updateState(msg: Message): Pair<ScannerState, Command> {
		// Init starts a chain: ClearCartCmd yields InStoreCartResultMsg, which sets selectedStore
		// and issues StopScanCmd, which loads all stores into StoresLoadedMsg; ToggleModalCmd only
		// fetches the offline cart and discards the result.
		return when (msg) {
			is Init -> this to Batch(
				ToggleModalCmd,
				ClearCartCmd,
				OpenStoreSelectCmd
			)
			is PermissionsResultMsg -> {
				Timber.tag("ScannerState").d(msg.permission.toString())
				// A granted camera shows the scanner; a denial hides it and, when the rationale
				// flag is true, leaves the screen; permissions other than camera and coarse
				// location leave state unchanged.
				when (msg.permission.name) {
					Manifest.permission.CAMERA -> if (msg.permission.granted) this.copy(
						hasCameraPermissions = true,
						showScanner = true
					) to NoCommand else finishCameraCheck(
						msg.permission.shouldShowRequestPermissionRationale,
						this
					)
					Manifest.permission.ACCESS_COARSE_LOCATION -> if (msg.permission.granted) this.copy(
						hasLocationPermissions = true
					) to NoCommand else finishLocationCheck(this)
					else -> this to NoCommand
				}
			}
			is OfflineCartItemsMsg -> this.copy(cartSize = when {
				// cartSize is the summed quantity, for example items with quantities 2 and 3 give
				// 5; an empty cart gives null, which render treats as 0 and hides the badge.
				msg.cartItems.isNotEmpty() -> msg.cartItems.fold(0) { acc, item -> acc + item.quantity }
				else -> null
			}) to NoCommand
			is OnCodeScannedMsg -> when {
				// With no result, no selected store or a flagged dialog, the scan is dropped and
				// scanning resumes without navigating.
				msg.result == null || selectedStore == null || modalDialogIsShowing -> {
					this to ShowScannerCmd
				}
				else -> {
					val result = msg.result
					when {
						// QR codes go to the link router; EAN13 and EAN8 open a product with the
						// selected store id as merchant; any other format just resumes scanning.
						result.barcodeFormat == BarcodeFormat.QRCODE -> this to QrCodeCmd(result.contents)
						result.barcodeFormat == BarcodeFormat.EAN13 || result.barcodeFormat == BarcodeFormat.EAN8 -> this to
								EanCodeCmd(result.contents, selectedStore.id)
						else -> this to ShowScannerCmd
					}
				}
			}
			is InStoreCartResultMsg -> this.copy(selectedStore = msg.localStore) to StopScanCmd
			is StoresLoadedMsg -> this.copy(stores = msg.stores).run {
				// Decides the store once the list is loaded: a kept store needs nothing, granted
				// location without a fix waits for LocationMsg, granted location with a fix looks
				// for the nearest store, and denied location opens the picker; null permission
				// does nothing yet.
				when {
					this.selectedStore != null -> this to NoCommand
					this.hasLocationPermissions == true && this.userLocation == null -> {
						this to NoCommand
					}
					this.hasLocationPermissions == true && this.userLocation != null -> {
						findNearestStore(this)
					}
					this.hasLocationPermissions == false -> {
						this.copy(modalDialogIsShowing = true) to ResetScannerCmd
					}
					else -> this to NoCommand
				}
			}
			is OnStoreConfirmSelectMsg -> when (msg.store) {
				// A rejected suggestion opens the picker; a confirmed one is stored, saved and
				// clears the dialog flag so scans are accepted again.
				null -> this to ResetScannerCmd
				else -> this.copy(
					selectedStore = msg.store,
					modalDialogIsShowing = false
				) to SaveUserStoreCmd(msg.store)
			}
			is DismissDialogCmd -> when {
				(cartSize ?: 0) > 0 -> this to StartScannerCmd
				else -> this.copy(modalDialogIsShowing = true) to ResetScannerCmd
			}
			is ScanErrorMsg -> this.copy(modalDialogIsShowing = true) to ResetScannerCmd
			is LocationMsg -> when {
				// Only the first location fix triggers the nearest-store search; later fixes just
				// replace userLocation.
				userLocation == null -> findNearestStore(this.copy(userLocation = msg.location))
				else -> this.copy(userLocation = msg.location) to NoCommand
			}
			is OnStoreIdSelectMsg -> when {
				// A cancelled picker with no store selected leaves the screen, since scanning
				// cannot proceed without a store.
				allNull(msg.storeId, selectedStore) -> this to GoBackCmd
				else -> {

					// selectedById is null for a null id or an id missing from stores, and then
					// the previous store is kept.
					val selectedById = stores.find { it.id == msg.storeId }
					val updatedState = this.copy(
						selectedStore = selectedById ?: this.selectedStore,
						modalDialogIsShowing = false
					)

					// Compares the previous selectedStore with the pick. For example, none before
					// and store A picked saves A; A before and A picked does nothing; A before and
					// B picked, or A before and a cancel, syncs the offline cart.
					when {
						selectedStore == null && selectedById != null -> {
							updatedState to SaveUserStoreCmd(selectedById)
						}
						selectedStore?.id == selectedById?.id -> {
							updatedState to NoCommand
						}
						else -> updatedState to ResumeScanCmd
					}
				}
			}
			is CommandResult -> when (msg.command) {
				is ClearCartCmd -> this to StopScanCmd
				else -> {
					// Failures of other commands are only logged, while a failed ClearCartCmd
					// still goes on to load stores.
					Timber.e(msg.error)
					this to NoCommand
				}
			}
			else -> this to NoCommand
		}
	}

	// Offers the closest store with known coordinates when no store is selected yet.
	fun findNearestStore(state: ScannerState): Pair<ScannerState, Command> {
		// Suggests nothing when a store is already chosen, no stores or location are known, or a
		// dialog is already flagged, so one suggestion is shown at a time.
		if (state.selectedStore != null || state.stores.isEmpty() || state.userLocation == null || state.modalDialogIsShowing) {
			return state to NoCommand
		}
		// Stores without coordinates are skipped; if none have any, nearest is null and no dialog
		// is shown.
		val nearest = state.stores.filter { it.geoCoordinate != null }.minBy {
			state.userLocation.distanceTo(it.geoCoordinate!!)
		}
		return when {
			// Setting the dialog flag makes OnCodeScannedMsg ignore scans until the user answers
			// the confirmation.
			nearest != null -> state.copy(modalDialogIsShowing = true) to ShowConfirmCmd(
				nearest
			)
			else -> state to NoCommand
		}
	}

	/**
	 * The rationale flag decides the exit: true issues GoBackCmd, false keeps the screen with the
	 * scanner hidden.
	 */
	private fun finishCameraCheck(userDenied: Boolean, state: ScannerState): Pair<ScannerState, Command> =
			state.copy(
				hasCameraPermissions = false,
				showScanner = false
			) to when {
                userDenied -> GoBackCmd
                else -> NoCommand
            }

	private fun finishLocationCheck(state: ScannerState): Pair<ScannerState, Command>	= state.copy(
		hasLocationPermissions = false
	) to when {
        // The picker opens only when isReadyToConfirm is false, the camera is granted and stores
        // are loaded; otherwise the denial is just recorded.
        !state.isReadyToConfirm() && state.hasCameraPermissions == true && state.stores.isNotEmpty() -> ResetScannerCmd
        else -> NoCommand
    }

	override fun onDestroy() {
		super.onDestroy()
		stateStore.dispose()
	}

	/**
	 * The cart badge shows only for a positive cartSize, and the camera runs exactly while
	 * showScanner is true.
	 */
	override fun render(state: ScannerState) {
		Timber.tag("ScannerState").d("render:$state")
		view()?.apply {
			setStoreIconVisible(true)
			setCartVisible((state.cartSize ?: 0) > 0)
			setCartCount(state.cartSize ?: 0)
			setLoadingVisible(state.needsPermissions())
			setGoToSettingsVisible(state.isCameraPermissionDenied())
			setScannerVisible(state.showScanner)
			setCameraRunning(state.showScanner)
		}
	}

	override fun onResume() {
		super.onResume()
		stateStore.resume()
	}

	override fun onPause() {
		super.onPause()
		stateStore.dispatch(PermissionsDeniedMsg)
	}

	/**
	 * Two exact scanned values open fixed web pages with the user query appended; app links open
	 * in-app, http and https links open as is, and anything else is appended to a fixed host as a
	 * path.
	 */
	private fun openScanResult(scanned: String) {
		when {
			scanned == "https://go.shop.example/dcYn7p2xNP" -> navigator.navigateToWebView(
				url = "https://bonus.shop.example/#/checkin" + buildUidQuery()
			)
			scanned == "https://go.shop.example/hz5npACyNP" -> navigator.navigateToWebView(
				url = "https://bonus.shop.example/#/checkout" + buildUidQuery()
			)
			isAppLink(scanned) -> navigator.goToDeepLink(url = scanned)
			scanned.isHttpUrl() -> navigator.navigateToWebView(url = scanned)
			else -> navigator.navigateToWebView(url = "http://qrq.me/$scanned")
		}
	}

	/**
	 * Opens the product by its EAN as an in-store product, passing the selected store id as
	 * merchantId.
	 */
	private fun openProduct(barcode: String, merchantId: String?) {
		navigator.goToProduct(
			OpenProductParameters(
				productId = null,
				impressionSource = ProductSource.Barcode(barcode),
				impressionList = "",
				impressionListId = "",
				productPosition = 0,
				sourceCategoryTitle = null,
				listingId = null, bucketId = null,
				isInStoreProduct = true,
				isForPoints = false,
				productEan = barcode,
				merchantId = merchantId
			)
		)
	}

	private fun buildUidQuery(): String {
		// With a user present this gives "?uid=" plus numericUserId, for example "?uid=42"; with
		// no user it is empty and the URL stays unchanged.
		return userPreferences.user?.let { "${QUERY_DELIMITER}uid=${userPreferences.numericUserId}" }.orEmpty()
	}

	private fun String.isHttpUrl() = startsWith("https://") || startsWith(
		"http://"
	)

	fun close() {
		navigator.clearBackStack()
	}

	/**
	 * A null result reaches update and only resumes scanning.
	 */
	fun onBarcodeScanned(result: Result?) {
		stateStore.dispatch(OnCodeScannedMsg(result = result))
	}

	override fun onStoreConfirmed(storeItem: StoreItem) {
		stateStore.dispatch(OnStoreConfirmSelectMsg(storeItem))
	}

	override fun onStoreRejected() {
		stateStore.dispatch(OnStoreConfirmSelectMsg(store = null))
	}

	/**
	 * With items in the offline cart this shows the change-store dialog; with an empty cart it
	 * flags a dialog and opens the store picker.
	 */
	fun onReset() {
		stateStore.dispatch(DismissDialogCmd)
	}

	fun onDismissed() {
		// Opens the offline cart screen directly instead of going through stateStore.
		navigator.goToOfflineCart(true)
	}

	fun onClearCartRequested() {
		// Dispatches ScanErrorMsg, which flags a dialog and opens the store picker.
		stateStore.dispatch(ScanErrorMsg)
	}

	companion object {
		/**
		 * Prefixes the uid parameter, so the page URL must not already carry a query string.
		 */
		private const val QUERY_DELIMITER = "?"
	}
}
