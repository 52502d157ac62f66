/*
 * Turns merchant-screen commands into side effects and answers each with one follow-up message.
 * handleCommand dispatches on the command's runtime type. Navigation runs on the main thread,
 * while repository calls and logging run on the io scheduler; most branches discard their result
 * and emit Idle. Loading a merchant differs: its messages are pushed straight into the running
 * Program, and the returned Single only reports Idle.
 */
package com.zalvovik.screen.merchant.contract

import com.zalvovik.domain.factory.cloud.MerchantDetailsUseCase
import com.zalvovik.domain.factory.store.GetAvailableColorsParams
import com.zalvovik.domain.factory.store.GetAvailableColorsUseCase
import com.zalvovik.domain.repository.PriceCalculator
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.elm.Command
import com.zalvovik.elm.Idle
import com.zalvovik.elm.Message
import com.zalvovik.elm.Program
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.paging.LogThrowableCommand
import com.zalvovik.screen.core.paging.NoOpCommand
import com.zalvovik.screen.core.data.PagingStartMsg as LoadPageMessage
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.utils.ErrorUtils.logException
import com.zalvovik.utils.ErrorUtils.logNetworkError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MerchantEffects(
    private val getAvailableColorsUseCase: GetAvailableColorsUseCase,
    private val navigator: Navigator,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val getMerchantUseCase: MerchantDetailsUseCase,
    private val filterPayloadRepository: PriceCalculator,
) {

    fun handleCommand(
        program: Program<MerchantState>,
        cmd: Command,
    ): Single<Message> =
        when {
            // This Single only runs the merchant stream through program on the main thread.
            // OnMerchantLoadedMsg or OnFailedToLoadMerchant reaches the state through program.run,
            // not through this Single's value.
            cmd is MerchantCommands.LoadMerchant -> Single.fromCallable { program.run(loadMerchant(cmd.merchantId)) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }

            // Here the loaded colors come back as the message itself. No scheduler or error
            // fallback is set in this branch, so a failure from the use case reaches the caller as
            // an error.
            cmd is MerchantCommands.LoadAvailableColors -> getAvailableColorsUseCase.getAvailableColors(
                GetAvailableColorsParams(null, cmd.filter)
            ).map { MerchantMessages.OnAvailableColorsLoaded(it) }

            cmd is MerchantCommands.GoToProduct -> Single.fromCallable {
                val productSource = ProductSource.Merchant(cmd.merchantId)
                // meta is nullable, so a product without meta navigates with a null bucketId; the
                // listing id is always "merchant".
                val bucketId = cmd.product.meta?.bucketId
                navigator.goToProduct(
                    cmd.product,
                    productSource,
                    null,
                    null,
                    cmd.position,
                    listingId = "merchant",
                    bucketId = bucketId,
                )
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }

            cmd is MerchantCommands.GoToFilter -> Single.fromCallable { navigator.goToFilter(cmd.filterKey) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }

            cmd is MerchantCommands.SendViewedProducts -> Single.fromCallable { viewedFeedProductsRepository.setItems(cmd.viewedProducts) }
                .subscribeOn(Schedulers.io())
                .map { Idle }

            // Reset does no work of its own; it answers with a paging-start message so page
            // loading starts again.
            cmd is MerchantCommands.Reset -> Single.just(LoadPageMessage())

            cmd is MerchantCommands.UpdateFilter -> Single.fromCallable {
                // The returned value is not used, because the map below replaces it with Idle.
                filterPayloadRepository.calculateTotalWithDiscount(cmd.filterKey, cmd.filterPayload)
            }
                .subscribeOn(Schedulers.io())
                .map { Idle }

            cmd is RemoveFilter -> Single.fromCallable { filterPayloadRepository.isEligible(cmd.filterKey) }
                .subscribeOn(Schedulers.io())
                .map { Idle }

            cmd is LogThrowableCommand -> Single.fromCallable { logNetworkError(cmd.error) }
                .subscribeOn(Schedulers.io())
                .map { Idle }

            cmd is NoOpCommand -> Single.fromCallable { navigator.clearBackStack() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .map { Idle }

            else -> {
                // Logging instead of throwing keeps the command stream alive when a command type
                // has no branch.
                logException(IllegalArgumentException("Unsupported cmd $cmd"))
                Single.just(Idle)
            }
        }

    /**
     * Errors are first written to Timber. After the switch to the main thread, they are reported
     * through logNetworkError and replaced by OnFailedToLoadMerchant, so the stream ends with one
     * failure message instead of an error.
     */
    private fun loadMerchant(merchantId: String): Observable<Message> =
        getMerchantUseCase.getMerchantDetails(
            merchantId
        )
            .doOnError(Timber::e)
            .map<Message>(MerchantMessages::OnMerchantLoadedMsg)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::logNetworkError)
            .onErrorReturn { MerchantMessages.OnFailedToLoadMerchant }
}
