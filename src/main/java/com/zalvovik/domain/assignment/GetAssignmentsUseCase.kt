/*
 * Fetches assignments from the cloud API, reports failed requests to analytics, and turns the
 * response into badge sources. The envelope's data list is unwrapped, reordered so block items
 * come first, then mapped item by item, dropping any item the mapper returns null for.
 */
package com.zalvovik.domain.assignment

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.AssignmentItem
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.mapper.AssignmentMapper
import com.zalvovik.domain.model.badge.BadgeSource
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.net.UnknownHostException
import java.util.Comparator

class GetAssignmentsUseCase(
        private val apiService: CloudApi,
        private val assignmentMapper: AssignmentMapper,
        private val analytics: AnalyticsTracker
) {

    fun getAssignments(): Single<List<BadgeSource>> {
        return apiService.getAssignment("1.37.1")
                .doOnError {
                    // Only HTTP errors (tracked with their status code) and unknown-host errors
                    // (tracked with 0) are reported; doOnError does not consume the error, so
                    // subscribers still receive it.
                    when (it) {
                        is HttpException -> analytics.trackRequestFailed(it.code(), "get assignments")
                        is UnknownHostException -> analytics.trackRequestFailed(0, "get assignments")
                    }
                }
                .map(UnwrapEnvelopeFunction)
                .map(SortAssignmentsFunction)
                .map { list: List<AssignmentItem> -> list.mapNotNull(assignmentMapper::map) }
    }

    private object UnwrapEnvelopeFunction : Function<ResponseEnvelope<List<AssignmentItem>>, List<AssignmentItem>> {
        override fun apply(envelope: ResponseEnvelope<List<AssignmentItem>>): List<AssignmentItem> {
            return envelope.data
        }
    }

    private object SortAssignmentsFunction : Function<List<AssignmentItem>, List<AssignmentItem>> {
        override fun apply(list: List<AssignmentItem>): List<AssignmentItem> {
            return list.sortedWith(BlockFirstComparator)
        }
    }

    private object BlockFirstComparator : Comparator<AssignmentItem> {
        override fun compare(o1: AssignmentItem, o2: AssignmentItem): Int {
            // Blocks get key 1 and all others 2; sortedWith is stable, so [A, blockB, C] becomes
            // [blockB, A, C], with order kept inside each group.
            return compareValues(if (o1.isBlock) 1 else 2, if (o2.isBlock) 1 else 2)
        }
    }
}
