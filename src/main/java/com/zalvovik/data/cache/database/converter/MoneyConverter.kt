/*
 * Converts between stored Long amounts in hundredths and BigDecimal values, passing null through;
 * for example, 1234 becomes 12.34.
 */
package com.zalvovik.data.cache.database.converter

import java.math.BigDecimal

class MoneyConverter {

    fun toBigDecimal(value: Long?): BigDecimal? {
        return value?.let {
            BigDecimal(it).divide(BigDecimal(100))
        }
    }

    fun toLong(value: BigDecimal?): Long? {
        return value?.let {
            it.multiply(BigDecimal(100)).toLong()
        }
    }
}
