/*
 * Saves a PreloadedProductModel into a Parcel and rebuilds it. writeToParcel writes the id, name,
 * rating, rates count, image and price item in a fixed order, and CREATOR reads them back in that
 * same order. The three strings go through the shared string adapter, and the price item goes
 * through a ParcelableAdapter. A Parcel carries no field names, so the write and read sequences
 * must match field for field.
 */
package com.zalvovik.screen.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvovik.domain.model.LocalPriceItem;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelPreloadedProductModel {
  /**
   * Both directions use this one adapter, so the price item is written and read the same way. It
   * is built with a null argument.
   */
  static final TypeAdapter<LocalPriceItem> localPriceItemAdapter =
      new ParcelableAdapter<LocalPriceItem>(null);

  static final Parcelable.Creator<PreloadedProductModel> CREATOR
      = new Parcelable.Creator<PreloadedProductModel>() {
    @Override
    public PreloadedProductModel createFromParcel(Parcel source) {

      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Read as raw primitives between the strings because writeToParcel writes the rating and
      // rates count at exactly these positions.
      float rating = source.readFloat();
      int ratesCount = source.readInt();
      String image = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Read last because it is written last. Swapping any two reads here would misread every
      // value after them.
      LocalPriceItem priceDto = localPriceItemAdapter.readFromParcel(source);

      return new PreloadedProductModel(
          id,
          name,
          rating,
          ratesCount,
          image,
          priceDto
      );
    }

    @Override
    public PreloadedProductModel[] newArray(int size) {
      // Only the array is allocated; its elements start as null.
      return new PreloadedProductModel[size];
    }
  };

  /**
   * The order of these writes defines the layout that createFromParcel expects.
   */
  static void writeToParcel(PreloadedProductModel value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
    dest.writeFloat(value.getRating());
    dest.writeInt(value.getRatesCount());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImage(), dest, flags);
    localPriceItemAdapter.writeToParcel(value.getPriceDto(), dest, flags);
  }
}
