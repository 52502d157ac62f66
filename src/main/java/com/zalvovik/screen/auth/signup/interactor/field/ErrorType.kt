/*
 * Tags each validation failure as either missing input or invalid input.
 */
package com.zalvovik.screen.auth.signup.interactor.field

enum class ErrorType(val value: String) {
    EMPTY("empty"),
    WRONG("wrong");

}
