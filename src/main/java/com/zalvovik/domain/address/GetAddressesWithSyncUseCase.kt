/*
 * Exposes the repository's address stream as an Observable, and when sync is requested also starts
 * a background cloud refresh. The refresh goes through CLOUD_UPDATE_CACHE and its result is
 * dropped by an EmptySubscriber, so new data reaches callers only through later emissions of the
 * observed stream.
 */
package com.zalvovik.domain.address

import com.zalvovik.data.CachePolicy
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.repository.AddressRepository
import com.zalvovik.screen.core.rx.EmptySubscriber
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class GetAddressesWithSyncUseCase(private val repository: AddressRepository) {

    /**
     * Starts true and is never reset, so the one-time refresh covers every sync call made on this
     * instance.
     */
    private val syncPending = AtomicBoolean(true)

    fun execute(sync: Boolean = false): Observable<List<AddressItem>> {
        return if (sync) {
            repository.observeAddresses()
                    .doOnNext {
                        // Refresh from the cloud only once, on the first emission
                        if (syncPending.get()) {
                            repository.getAddresses(CachePolicy.CLOUD_UPDATE_CACHE)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(EmptySubscriber())
                            syncPending.set(false)
                        }
                    }.toObservable()
        } else {
            repository.observeAddresses().toObservable()
        }
    }

}
