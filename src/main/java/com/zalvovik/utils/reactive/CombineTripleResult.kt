/*
 * Holds three values of independent types as one immutable, covariant result.
 */
package com.zalvovik.utils.reactive

data class CombineTripleResult<out T1, out T2, out T3>(val first: T1, val second: T2, val third: T3)
