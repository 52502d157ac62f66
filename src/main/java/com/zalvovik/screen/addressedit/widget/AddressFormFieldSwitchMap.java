/*
 * Builds a table when the class loads that maps an AddressFieldType ordinal to a case number for
 * the form widget's switches. Its numbering differs from AddressFieldSwitchMap: STREET is 5 here
 * but 8 there, and CITY is 11 here but 5 there. A case number from one table therefore names a
 * different field in the other. Field types without an entry read as 0.
 */
package com.zalvovik.screen.addressedit.widget;

import com.zalvovik.screen.address.AddressFieldType;

// Maps AddressField ordinals to switch case indices.
public final class AddressFormFieldSwitchMap {
    /**
     * Sized from values(), so any current ordinal is within range.
     */
    public static final int[] $SwitchMap$com$zalvovik$screen$address$AddressField = new int[AddressFieldType.values().length];

    static {
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.FIRST_NAME.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.LAST_NAME.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.EMAIL.ordinal()] = 3;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.PHONE.ordinal()] = 4;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.STREET.ordinal()] = 5;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.APARTMENT.ordinal()] = 6;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.STREETNO.ordinal()] = 7;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.COUNTRY.ordinal()] = 8;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.COMPANY.ordinal()] = 9;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.REGION.ordinal()] = 10;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.CITY.ordinal()] = 11;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.POSTCODE.ordinal()] = 12;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.PHONE_CODE.ordinal()] = 13;
        // UNKNOWN takes the last number, 14, in both tables.
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.UNKNOWN.ordinal()] = 14;
    }
}
