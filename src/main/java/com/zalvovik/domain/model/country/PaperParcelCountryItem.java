/*
 * Parcels a CountryItem as ten values written and read in the same fixed order. Nine of them are
 * strings handled by PaperParcel's string adapter; the address form type is a raw int placed
 * between the flag and the language. CREATOR's readFromParcel consumes the values in write order
 * and passes them positionally to the CountryItem constructor.
 */
package com.zalvovik.domain.model.country;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCountryItem {
  static final Parcelable.Creator<CountryItem> CREATOR = new Parcelable.Creator<CountryItem>() {
    @Override
    public CountryItem createFromParcel(Parcel in) {
      return readFromParcel(in);
    }

    @Override
    public CountryItem[] newArray(int size) {
      return newCountryItemArray(size);
    }

    // Reads follow writeToParcel exactly: id, name, fips, phone code, zip regex, zip template,
    // phone regex, flag, address form type, language.
    public CountryItem readFromParcel(Parcel in) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String fips = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String phoneCode = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String zipRegex = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String zipTemplate = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String phoneRegex = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String flag = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // A primitive int read straight from the parcel, so it carries no null marker, unlike the
      // surrounding strings.
      int addressFormType = in.readInt();
      String language = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      // Constructor arguments are positional, so their order must match the constructor's
      // parameters. Most are Strings, so a mix-up among them would compile but silently swap
      // values.
      return new CountryItem(id, name, fips, phoneCode, zipRegex, zipTemplate, phoneRegex, flag, addressFormType, language);
    }

    public CountryItem[] newCountryItemArray(int size) {
      return new CountryItem[size];
    }
  };

  /**
   * Write order defines the layout readFromParcel expects, and the address form type stays in
   * ninth position as a plain int.
   */
  static void writeToParcel(CountryItem item, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getFips(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getPhoneCode(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getZipRegex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getZipTemplate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getPhoneRegex(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getFlag(), dest, flags);
    dest.writeInt(item.getAddressFormType());
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getLanguage(), dest, flags);
  }
}
