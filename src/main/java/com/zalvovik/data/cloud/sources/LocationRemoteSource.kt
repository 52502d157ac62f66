/*
 * Declares remote calls for the list of vouchers and for a single voucher.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.VoucherItem
import io.reactivex.Single
interface LocationRemoteSource {

    fun getVouchers(): Single<List<VoucherItem>>

    fun getVoucher(): Single<VoucherItem>
}
