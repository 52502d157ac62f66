/*
 * Declares an interface with no members, so it only tags types.
 */
package com.zalvovik.screen.core.view

interface BackHandler
