/*
 * An empty Dagger module that declares no bindings or providers.
 */
package com.zalvovik.di

import dagger.Module

/**
 * Its class body is empty, so including it adds nothing to a component.
 */
@Module
class DataModule
