package com.zalvovik.di.session

import com.e.a.a_2
import io.reactivex.functions.BiPredicate

/**
 * Used with distinctUntilChanged. Consecutive values with equal b count as unchanged and are
 * dropped.
 */
object LocationChangedFilter : BiPredicate<a_2, a_2> {
    override fun test(t1: a_2, t2: a_2): Boolean {
        return t1.b == t2.b
    }
}
