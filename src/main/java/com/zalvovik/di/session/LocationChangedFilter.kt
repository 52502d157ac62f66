/*
 * Treats two location permission results as equal when their granted flags match, so
 * distinctUntilChanged drops the repeats.
 */
package com.zalvovik.di.session

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.BiPredicate

object LocationChangedFilter : BiPredicate<Permission, Permission> {
    override fun test(t1: Permission, t2: Permission): Boolean {
        return t1.granted == t2.granted
    }
}
