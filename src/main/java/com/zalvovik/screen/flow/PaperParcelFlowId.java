/*
 * Writes a FlowId to a Parcel and rebuilds one from it, storing the value string first and then
 * the FlowType enum. createFromParcel must read in exactly the order writeToParcel writes, or the
 * string and the enum would be read from the wrong positions.
 */
package com.zalvovik.screen.flow;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFlowId {
  /**
   * One enum adapter is shared by reading and writing, so FlowType is encoded the same way in both
   * directions.
   */
  static final TypeAdapter<FlowType> typeAdapter = new EnumAdapter<FlowType>(FlowType.class);

  static final Parcelable.Creator<FlowId> CREATOR = new Parcelable.Creator<FlowId>() {
    @Override
    public FlowId createFromParcel(Parcel parcel) {
      FlowId instance;
      String value;
      FlowType type;
      value = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      type = PaperParcelFlowId.typeAdapter.readFromParcel(parcel);
      instance = new FlowId(value, type);
      return instance;
    }

    @Override
    public FlowId[] newArray(int size) {
      // Returns an array of nulls of the requested size; the elements are filled in later by the
      // caller.
      return new FlowId[size];
    }
  };

  static void writeToParcel(FlowId value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getValue(), parcel, flags);
    typeAdapter.writeToParcel(value.getType(), parcel, flags);
  }
}
