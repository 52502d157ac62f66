/*
 * Returns the wheel game summary, taken from observeSummary when observe is true and from
 * getSummary otherwise.
 */
package com.zalvovik.domain.factories.scheduling

import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.repository.OrderRepository
import io.reactivex.Single
class WheelGameProvider(private val wheelGameRepository: OrderRepository) {

    fun getWheelGame(observe: Boolean): Single<GameItem> {
        return when (observe) {
            true -> wheelGameRepository.observeSummary()
            else -> wheelGameRepository.getSummary()
        }
    }
}
