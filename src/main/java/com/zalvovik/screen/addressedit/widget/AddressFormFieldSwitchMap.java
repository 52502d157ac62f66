package com.zalvovik.screen.addressedit.widget;

import com.zalvovik.screen.address.AddressField;

// Maps AddressField ordinals to switch case indices.
public final class AddressFormFieldSwitchMap {
    /**
     * Covers the same enum as the inject-side field map, but with different numbers: STREET is 5
     * here and 8 there. Each map is valid only for the switch it was built for.
     */
    public static final int[] $SwitchMap$com$zalvovik$screen$address$AddressField = new int[AddressField.values().length];

    static {
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.FIRST_NAME.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.LAST_NAME.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.EMAIL.ordinal()] = 3;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.PHONE.ordinal()] = 4;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.STREET.ordinal()] = 5;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.APARTMENT.ordinal()] = 6;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.STREETNO.ordinal()] = 7;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.COUNTRY.ordinal()] = 8;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.COMPANY.ordinal()] = 9;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.REGION.ordinal()] = 10;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.CITY.ordinal()] = 11;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.POSTCODE.ordinal()] = 12;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.PHONE_CODE.ordinal()] = 13;
        // Every constant gets a non-zero case, UNKNOWN included. An enum constant added later
        // would read 0 and match no case.
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.UNKNOWN.ordinal()] = 14;
    }
}
