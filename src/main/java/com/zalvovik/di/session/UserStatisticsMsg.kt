/*
 * Message that carries fetched user statistics into the store's update function.
 */
package com.zalvovik.di.session

import com.zalvovik.data.cloud.api.model.UserProperties
import com.zalvovik.elm.Message

data class UserStatisticsMsg(val properties: UserProperties) : Message()
