package com.zalvovik.domain.model.country;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.d;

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

    // Read order mirrors writeToParcel: eight strings, then the addressFormType int, then
    // language. Moving the int breaks alignment for everything after it.
    public CountryItem readFromParcel(Parcel in) {
      String id = d.x.a(in);
      String name = d.x.a(in);
      String fips = d.x.a(in);
      String phoneCode = d.x.a(in);
      String zipRegex = d.x.a(in);
      String zipTemplate = d.x.a(in);
      String phoneRegex = d.x.a(in);
      String flag = d.x.a(in);
      int addressFormType = in.readInt();
      String language = d.x.a(in);

      return new CountryItem(id, name, fips, phoneCode, zipRegex, zipTemplate, phoneRegex, flag, addressFormType, language);
    }

    public CountryItem[] newCountryItemArray(int size) {
      return new CountryItem[size];
    }
  };

  static void writeToParcel(CountryItem item, Parcel dest, int flags) {
    d.x.a(item.getId(), dest, flags);
    d.x.a(item.getName(), dest, flags);
    d.x.a(item.getFips(), dest, flags);
    d.x.a(item.getPhoneCode(), dest, flags);
    d.x.a(item.getZipRegex(), dest, flags);
    d.x.a(item.getZipTemplate(), dest, flags);
    d.x.a(item.getPhoneRegex(), dest, flags);
    d.x.a(item.getFlag(), dest, flags);
    // This is the only int field, written between flag and language. The reader expects it exactly
    // at this position.
    dest.writeInt(item.getAddressFormType());
    d.x.a(item.getLanguage(), dest, flags);
  }
}
