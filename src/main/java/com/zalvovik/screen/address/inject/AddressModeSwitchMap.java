/*
 * Builds a table when the class loads that turns an AddressMode ordinal into a case number:
 * AddFromList is 1, Add is 2, Edit is 3, and any other mode reads as 0.
 */
package com.zalvovik.screen.address.inject;

import com.zalvovik.screen.address.AddressMode;

// Maps AddressMode ordinals to switch case indices.
public final class AddressModeSwitchMap {
    public static final int[] $SwitchMap$com$zalvovik$screen$address$AddressMode = new int[AddressMode.values().length];

    static {
        $SwitchMap$com$zalvovik$screen$address$AddressMode[AddressMode.AddFromList.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$AddressMode[AddressMode.Add.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$address$AddressMode[AddressMode.Edit.ordinal()] = 3;
    }
}
