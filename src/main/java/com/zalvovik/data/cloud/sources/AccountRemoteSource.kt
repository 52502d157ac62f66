package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AccessToken2
import io.reactivex.r
import io.reactivex.w

interface AccountRemoteSource {

    fun getAccount(): w<AccessToken2>

    fun updateAccount(account: AccessToken2): w<AccessToken2>

    /**
     * Errors are exposed apart from the getAccount and updateAccount results.
     */
    fun accountErrors(): r<Throwable>
}
