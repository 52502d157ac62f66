/*
 * Registers a new email account, then signs in with the same email and password, stores the
 * session, token and signup method in preferences, clears the catalog and finishes by syncing the
 * profile. Each step starts only after the one before it succeeds, so a failed registration or
 * login writes nothing to preferences. createUser wraps a blocking register call in a Single and
 * turns an unsuccessful response into an AuthApiException built from the error body's "meta"
 * object.
 */
package com.zalvovik.domain.auth

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.exception.AuthApiException
import com.zalvovik.data.cloud.api.model.ResponseMeta
import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.data.cloud.api.model.UserEnvelope
import com.zalvovik.data.mapper.token.AccessTokenMapper
import com.zalvovik.domain.factory.cache.ProfileSyncUseCase
import com.zalvovik.domain.model.auth.AuthProvider
import com.zalvovik.domain.model.auth.actions.UserSession
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.preferences.AppPreferences2
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single

class SignUpUseCase(
    private val apiService: CloudApi,
    private val userPrefs: AppPreferences2,
    private val getPersonalizationUseCase: ProfileSyncUseCase,
    private val loyaltyRepository: CatalogRepository

) {
    fun signUp(model: SignUpBody): Completable {

        // The login token is paired with the registered user so that both are saved together in
        // doOnSuccess; the user is not taken from the login response.
        return createUser(model).map { it.user }.flatMap { user ->

            // password grant: grant type, client id, client secret
            apiService.login(model.email, model.password, "password", "1", "CLIENT_SECRET_PLACEHOLDER").map {
                AccessTokenMapper.toDomain(it)
            }.map { user to it }
        }.doOnSuccess {
            userPrefs.setAuthCredentials(UserSession.LoggedIn(user = it.first))
            userPrefs.setAccessToken(it.second)
            userPrefs.setSignupMethod(AuthProvider.EMAIL.normalizedKey)
        }.toCompletable().doOnComplete {
            loyaltyRepository.clearCatalog()
        }.andThen(getPersonalizationUseCase.syncProfile())

    }


    private fun createUser(model: SignUpBody): Single<UserEnvelope> {
        // The request runs synchronously on the subscribing thread when the Single is subscribed;
        // the isDisposed checks skip emitting once the subscriber has gone.
        return Single.create { e ->
            val response = apiService.register(
                model.email,
                model.password,
                model.passwordConfirmation,
                model.firstName,
                model.lastName
            )
            try {
                val r = response.execute()

                val body = r.body()
                if (r.isSuccessful && body != null) {
                    if (!e.isDisposed) e.onSuccess(body)
                } else {
                    // With no error body this is empty, and an empty body, a body without "meta"
                    // or a missing field makes the parsing below throw, so the catch reports that
                    // exception instead of an AuthApiException.
                    val metaRawJson = r.errorBody()?.charStream()?.readText() ?: ""

                    val meta: ResponseMeta = JsonParser().parse(metaRawJson).asJsonObject.run {
                        get("meta").asJsonObject.run {
                            ResponseMeta(
                                errorCode = getAsJsonPrimitive("error_code").asInt,
                                code = getAsJsonPrimitive("code").asInt,
                                errorMessage = getAsJsonPrimitive("error_message").asString,
                                message = getAsJsonPrimitive("message").asString
                            )
                        }
                    }

                    if (!e.isDisposed) e.onError(AuthApiException(meta))
                }
            } catch (ex: Exception) {
                // This catches network failures from execute() as well as the parsing failures
                // above.
                if (!e.isDisposed) e.onError(ex)
            }
        }
    }

}
