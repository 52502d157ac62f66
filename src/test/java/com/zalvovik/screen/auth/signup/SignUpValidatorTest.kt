/*
 * Runs SignUpValidator on whole SignUpBody values and compares the ordered field and error pairs
 * it returns. A stub ResourceManager means no Android resources are needed.
 */
package com.zalvovik.screen.auth.signup

import com.zalvovik.data.cloud.api.model.SignUpBody
import com.zalvovik.screen.auth.signup.interactor.field.ErrorType
import com.zalvovik.screen.auth.signup.interactor.field.SignUpField
import com.zalvovik.screen.auth.signup.interactor.field.SignUpValidator
import com.zalvovik.screen.core.ResourceManager
import org.junit.Assert.assertEquals
import org.junit.Test

class SignUpValidatorTest {

    /**
     * getString answers s followed by the id, so every message is distinct without real strings.
     * The other members answer empty or zero.
     */
    private val validator = SignUpValidator(object : ResourceManager {
        override fun getString(resId: Int) = "s$resId"
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?) = ""
        override fun getFormattedString(resId: Int, vararg formatArgs: Any?) = ""
        override fun getDisplayWidth() = 0
    })

    /**
     * Each error becomes a field and error-type pair, and the validator's order is kept.
     */
    private fun errors(body: SignUpBody) = validator.validate(body).map { it.field to it.errorType }

    @Test
    fun emptyFormFlagsEveryRequiredField() {
        // A default SignUpBody leaves every field empty. The errors come in form order, from email
        // first to last name last.
        assertEquals(
            listOf(SignUpField.Email to ErrorType.EMPTY, SignUpField.Password to ErrorType.EMPTY,
                SignUpField.ConfirmPassword to ErrorType.EMPTY, SignUpField.FirstName to ErrorType.EMPTY,
                SignUpField.LastName to ErrorType.EMPTY),
            errors(SignUpBody())
        )
    }

    @Test
    fun emailIsCheckedWithoutSpacesAndConfirmationMustMatch() {
        // An email with a space inside still counts as valid. With matching passwords and both
        // names given, the list is empty.
        val ok = SignUpBody(email = "a b@shop.com", password = "pw", passwordConfirmation = "pw", firstName = "A", lastName = "B")
        assertEquals(emptyList<Any>(), errors(ok))
        // Only the two changed fields fail, and each fails as WRONG rather than EMPTY because they
        // hold text.
        assertEquals(
            listOf(SignUpField.Email to ErrorType.WRONG, SignUpField.ConfirmPassword to ErrorType.WRONG),
            errors(ok.copy(email = "nope", passwordConfirmation = "other"))
        )
    }
}
