/*
 * Command holding a merchant id, which the presenter's call turns into navigation.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.elm.Command

data class GoToMerchantCmd(val merchantId: String) : Command()
