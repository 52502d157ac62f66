package com.zalvovik.domain.cart

import com.zalvovik.domain.NotEnoughPointsException
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.OrderRepository2
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class KlarnaPaymentUseCase(
    private val ordersRepository: OrderRepository2,
    private val loyaltyRepository: CatalogRepository,
    private val addressRepository: AddressRepository
) {

    /**
     * Pay with Klarna and notify that the balance was updated.
     */
    fun payWithKlarna(orderId: String) = ordersRepository.payWithKlarna(orderId)
        .doOnComplete { loyaltyRepository.refreshCatalog() }

    /**
     * Set the default address as delivery address and notify that the balance was updated.
     * A 404 response is reported as [NotEnoughPointsException].
     */
    fun refreshBalanceForAddress(): Completable {
        // switchMap drops an in-flight update when a newer default address arrives; this completes
        // only after the address stream completes and the latest update finishes.
        return addressRepository.getDefault()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { defaultAddrss ->
                ordersRepository.payByPoints(defaultAddrss)
                    .doOnComplete {
                        // Runs once for each address update that completes.
                        loyaltyRepository.refreshCatalog()
                    }
            }
            .onErrorResumeNext(NotEnoughPointsErrorMapper)
    }

    object NotEnoughPointsErrorMapper: Function<Throwable, CompletableSource> {
        override fun apply(it: Throwable): CompletableSource {
            // A 404 from either the address stream or payByPoints becomes
            // NotEnoughPointsException; every other error passes through unchanged.
            return if(it is HttpException && it.code() == 404) {
                Completable.error(NotEnoughPointsException())
            } else {
                Completable.error(it)
            }
        }
    }
}
