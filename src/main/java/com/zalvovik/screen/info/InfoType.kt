/*
 * Selects which layout InfoController inflates for its information screen.
 */
package com.zalvovik.screen.info

enum class InfoType {
    BUYER_PROTECTION, MONEY_BACK
}
