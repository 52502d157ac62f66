/*
 * Parcels a LocalPriceItem as two values in a fixed order: the integer price value, then the
 * currency key string. CREATOR reads them back in that same order and passes both to the item's
 * constructor.
 */
package com.zalvovik.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLocalPriceItem {
  static final Parcelable.Creator<LocalPriceItem> CREATOR = new Parcelable.Creator<LocalPriceItem>() {
    @Override
    public LocalPriceItem createFromParcel(Parcel in) {
      return readFromParcel(in);
    }

    @Override
    public LocalPriceItem[] newArray(int size) {
      return newLocalPriceItemArray(size);
    }

    public LocalPriceItem readFromParcel(Parcel in) {
      // The value is a primitive int, read directly from the parcel with no null marker. It must
      // come before the currency key because writeToParcel writes it first.
      int value = in.readInt();
      String currencyKey = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      return new LocalPriceItem(value, currencyKey);
    }

    public LocalPriceItem[] newLocalPriceItemArray(int size) {
      return new LocalPriceItem[size];
    }
  };

  /**
   * Order is value then currency key, mirroring readFromParcel; changing one side alone corrupts
   * the pair.
   */
  static void writeToParcel(LocalPriceItem item, Parcel dest, int flags) {
    dest.writeInt(item.getValue());
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getCurrencyKey(), dest, flags);
  }
}
