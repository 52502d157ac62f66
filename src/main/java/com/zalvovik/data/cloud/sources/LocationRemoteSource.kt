package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.VoucherItem
import io.reactivex.w

interface LocationRemoteSource {

    fun getVouchers(): w<List<VoucherItem>>

    /**
     * getVoucher takes no id. getVouchers returns the full list.
     */
    fun getVoucher(): w<VoucherItem>
}
