/*
 * A runtime-retained scope: each component annotated with it keeps one instance per scoped
 * binding.
 */
package com.zalvovik.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
