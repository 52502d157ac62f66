package com.zalvovik.screen.address

/**
 * Tells the address screen whether it adds a new address or edits one.
 */
enum class AddressMode {
    Add,
    AddFromList,
    Edit;
}
