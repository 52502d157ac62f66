package com.zalvovik.screen.address.inject;

import com.zalvovik.screen.address.AddressField;
import com.zalvovik.screen.address.SelectionType;

// Maps AddressField and SelectionType ordinals to switch case indices.
public final class AddressFieldSwitchMap {
    /**
     * Case numbers follow this map's own listing order, not the enum order. The widget's field map
     * numbers the same constants differently, so the two maps cannot stand in for each other.
     */
    public static final int[] $SwitchMap$com$zalvovik$screen$address$AddressField = new int[AddressField.values().length];
    public static final int[] $SwitchMap$com$zalvovik$screen$address$SelectionType;

    static {
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.FIRST_NAME.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.LAST_NAME.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.EMAIL.ordinal()] = 3;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.PHONE.ordinal()] = 4;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.CITY.ordinal()] = 5;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.POSTCODE.ordinal()] = 6;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.REGION.ordinal()] = 7;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.STREET.ordinal()] = 8;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.STREETNO.ordinal()] = 9;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.APARTMENT.ordinal()] = 10;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.COMPANY.ordinal()] = 11;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.PHONE_CODE.ordinal()] = 12;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.COUNTRY.ordinal()] = 13;
        // UNKNOWN gets its own case too, so every constant listed here is non-zero. A constant
        // added to the enum later would read 0 and hit no case.
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressField.UNKNOWN.ordinal()] = 14;
        // Sized from SelectionType.values(). Only Phone and Country get cases; any other selection
        // type maps to 0.
        $SwitchMap$com$zalvovik$screen$address$SelectionType = new int[SelectionType.values().length];
        $SwitchMap$com$zalvovik$screen$address$SelectionType[SelectionType.Phone.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$SelectionType[SelectionType.Country.ordinal()] = 2;
    }
}
