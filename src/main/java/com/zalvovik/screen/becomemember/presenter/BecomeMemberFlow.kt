/*
 * Navigation and result callbacks the become-member presenter sends out of the screen.
 */
package com.zalvovik.screen.becomemember.presenter

interface BecomeMemberFlow {
    fun openMainScreen()
    fun openEmailSignUp()
    fun openMembership()
    fun setEmailRegistered(registered: Boolean)
}
