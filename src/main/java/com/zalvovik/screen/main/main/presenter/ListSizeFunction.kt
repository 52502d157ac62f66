/*
 * Maps any list to its element count and is visible only within this file.
 */
package com.zalvovik.screen.main.main.presenter

private object ListSizeFunction : (List<*>) -> Int {
    override fun invoke(list: List<*>) = list.size
}
