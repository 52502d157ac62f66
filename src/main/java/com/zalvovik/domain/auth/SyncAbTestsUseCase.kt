/*
 * Runs the settings repository's sync only after both the access token and the fuser id have been
 * fetched; the two values themselves are discarded.
 */
package com.zalvovik.domain.auth

import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.utils.reactive.zipToPair
import io.reactivex.Completable

class SyncAbTestsUseCase(
        private val abTestRepository: SettingsRepository,
        private val getAccessTokenUseCase: AccessTokenUseCase,
        private val getFuserUseCase: FuserRepository
) {

    fun execute(): Completable = zipToPair(getAccessTokenUseCase.getAccessToken(), getFuserUseCase.fetchFuserId())
            .toCompletable()
            .andThen(abTestRepository.sync())

}
