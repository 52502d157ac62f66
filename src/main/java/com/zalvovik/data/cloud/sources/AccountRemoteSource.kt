/*
 * Declares remote calls that fetch and update the account's AccessToken, plus a stream of account
 * errors.
 */
package com.zalvovik.data.cloud.sources

import com.zalvovik.domain.model.AccessToken
import io.reactivex.Observable
import io.reactivex.Single
interface AccountRemoteSource {

    fun getAccount(): Single<AccessToken>

    fun updateAccount(account: AccessToken): Single<AccessToken>

    fun accountErrors(): Observable<Throwable>
}
