/*
 * Adapts the cloud API's voucher endpoints to LocationRemoteSource by unwrapping response
 * envelopes and converting DTOs to VoucherItem with the injected mapper. The single-voucher path
 * reads the envelope's data and maps it. The list path flattens nested envelopes, maps all DTOs at
 * once, then drops null results.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.auth.signin.VoucherMapper
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.VoucherDataEnvelope
import com.zalvovik.data.cloud.api.model.VoucherDto
import com.zalvovik.data.cloud.sources.LocationRemoteSource
import com.zalvovik.domain.model.VoucherItem
import io.reactivex.Single

internal class CloudVoucherRepository(
    private val apiService: CloudApi,
    private val voucherDtoToVoucherMapper: VoucherMapper
): LocationRemoteSource {


    override fun getVoucher(): Single<VoucherItem> = apiService.getPersonalVoucher()
        .map(ResponseEnvelope<VoucherDto>::data)
        .map(voucherDtoToVoucherMapper::map)


    private object VoucherListFlattener {
        // An inner envelope with null data contributes nothing, so inner lists [a, b], null, [c]
        // flatten to [a, b, c].
        fun flattenVouchers(it: ResponseEnvelope<List<VoucherDataEnvelope>>): List<VoucherDto> =
            it.data.flatMap { envelope ->
                envelope.data.orEmpty()
            }
    }

    /**
     * The mapper's mapAll output can hold nulls, which the final step removes rather than passing
     * them to callers.
     */
    override fun getVouchers(): Single<List<VoucherItem>> = apiService.getVouchers()
        .map( VoucherListFlattener::flattenVouchers )
        .map( voucherDtoToVoucherMapper::mapAll )
        .map { it.filterNotNull() }
}
