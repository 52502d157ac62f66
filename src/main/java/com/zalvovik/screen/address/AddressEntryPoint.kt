/*
 * Lists the places from which the address screen can be opened.
 */
package com.zalvovik.screen.address

enum class AddressEntryPoint {
    PayByPoints,
    ChooseAddressFromCart,
    ChooseAddressFromSettings
    ;
}
