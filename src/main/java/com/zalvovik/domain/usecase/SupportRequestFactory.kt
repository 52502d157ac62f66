/*
 * Builds a support Email with a fixed address, a subject and body from resources, and one text
 * attachment of account diagnostics. Each call rewrites the attachment from the current session
 * values before returning the Email, so the file reflects the state at build time.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.R
import com.zalvovik.data.cache.store.FileCache
import com.zalvovik.domain.model.Email
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import java.io.File

class SupportRequestFactory(
    private val userPreferences: SessionStore,
    private val resourceManager: ResourceManager,
    private val fileDataStore: FileCache
) {

    fun buildSupportRequest(): Email = Email(
        SUPPORT_EMAIL, getProblemSubject(), getErrorDescription(), listOf(createAttachment())
    )

    private fun getProblemSubject() = resourceManager.getString(R.string.i_have_a_problem_with_android_app)

    private fun getErrorDescription() = resourceManager.getString(R.string.what_went_wrong)

    /**
     * The file comes from FileCache under a fixed name, and writeText replaces whatever it held
     * before.
     */
    private fun createAttachment(): File {
        val attachment = fileDataStore.getFile(ATTACHMENT_NAME)
        attachment.writeText(buildDiagnostics())
        return attachment
    }

    /**
     * Session values that are missing appear as the text null in the output. trimMargin strips the
     * indentation up to each pipe and drops the blank first and last lines.
     */
    private fun buildDiagnostics(): String {
        val userId = userPreferences.user?.id
        val fuserId = userPreferences.authToken
        val numericalUserId = userPreferences.numericUserId
        val email = userPreferences.user?.email
        val adjustIdfa: String? = null
        val adjustGpsAdid: String? = com.adjust.sdk.Adjust.getAdid()
        return """
            |userId: $userId
            |fuserId: $fuserId
            |numericalUserId: $numericalUserId
            |email: $email
            |idfa: $adjustIdfa
            |gpsadid: $adjustGpsAdid
        """.trimMargin()
    }

    companion object {
        private const val ATTACHMENT_NAME = "attachment.txt"
        private const val SUPPORT_EMAIL = "support@company.example"
    }
}
