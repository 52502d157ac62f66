package com.zalvovik.elm

/**
 * Supertype of every program state.
 */
abstract class BaseState
