/*
 * Contract the authenticator relies on: observe the access token as a stream and ask for a
 * refresh, with the new token expected to arrive through that stream.
 */
package com.zalvovik.data.cloud.api.factory

import io.reactivex.Observable

interface TokenProvider {

    fun observeAccessToken(): Observable<String>

    fun requestTokenUpdate()
}
