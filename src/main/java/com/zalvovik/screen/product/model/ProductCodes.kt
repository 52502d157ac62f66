package com.zalvovik.screen.product.model

/**
 * Changing secondCode also changes thirdCode, e.g. 0x72 or 0x80 gives 0xF2.
 */
object ProductCodes {

    val firstCode: Int = 0xa36.toInt()
    val secondCode: Int = 0x72.toInt()

    // secondCode with the high bit (0x80) set
    val thirdCode: Int = secondCode or 128
}
