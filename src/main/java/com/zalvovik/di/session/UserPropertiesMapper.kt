/*
 * Unwraps the statistics response envelope and passes its data payload on as a UserStatisticsMsg.
 */
package com.zalvovik.di.session

import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.UserProperties
import io.reactivex.functions.Function

object UserPropertiesMapper :  Function<ResponseEnvelope<UserProperties>, UserStatisticsMsg> {
    override fun apply(resp: ResponseEnvelope<UserProperties>) = UserStatisticsMsg(resp.data)
}
