/*
 * Builds two lookup tables when the class loads. Each table turns an enum constant's ordinal into
 * a small case number: one table covers AddressFieldType and the other covers PhoneOrCountryMode.
 * Callers index an array with constant.ordinal() and switch on the stored int. The case numbers
 * therefore stay fixed if the enum constants are reordered, because only the ordinals move and the
 * static block reads them afresh.
 */
package com.zalvovik.screen.address.inject;

import com.zalvovik.screen.address.AddressFieldType;
import com.zalvovik.screen.address.PhoneOrCountryMode;

// Maps AddressField and SelectionType ordinals to switch case indices.
public final class AddressFieldSwitchMap {
    /**
     * Sized by the enum's own constant count, so every current ordinal is a valid index. A
     * constant with no assignment below reads as 0, a value none of these assignments uses.
     */
    public static final int[] $SwitchMap$com$zalvovik$screen$address$AddressField = new int[AddressFieldType.values().length];
    public static final int[] $SwitchMap$com$zalvovik$screen$address$SelectionType;

    static {
        // Case numbers follow the order of these lines, not the enum's declaration order.
        // FIRST_NAME gets 1 and UNKNOWN gets 14 whatever their ordinals are.
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.FIRST_NAME.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.LAST_NAME.ordinal()] = 2;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.EMAIL.ordinal()] = 3;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.PHONE.ordinal()] = 4;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.CITY.ordinal()] = 5;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.POSTCODE.ordinal()] = 6;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.REGION.ordinal()] = 7;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.STREET.ordinal()] = 8;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.STREETNO.ordinal()] = 9;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.APARTMENT.ordinal()] = 10;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.COMPANY.ordinal()] = 11;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.PHONE_CODE.ordinal()] = 12;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.COUNTRY.ordinal()] = 13;
        $SwitchMap$com$zalvovik$screen$address$AddressField[AddressFieldType.UNKNOWN.ordinal()] = 14;
        // Sized from PhoneOrCountryMode.values(). Only Phone and Country get cases; any other selection
        // type maps to 0.
        $SwitchMap$com$zalvovik$screen$address$SelectionType = new int[PhoneOrCountryMode.values().length];
        $SwitchMap$com$zalvovik$screen$address$SelectionType[PhoneOrCountryMode.Phone.ordinal()] = 1;
        $SwitchMap$com$zalvovik$screen$address$SelectionType[PhoneOrCountryMode.Country.ordinal()] = 2;
    }
}
