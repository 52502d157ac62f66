/*
 * Message sent on a merchant click; update answers it with GoToMerchantCmd for that id.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.elm.Message

data class MerchantClickMsg(val merchantId: String) : Message()
