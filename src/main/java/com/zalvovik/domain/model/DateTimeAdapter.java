package com.zalvovik.domain.model;

import android.os.Parcel;

import org.joda.time.DateTime;

import paperparcel.TypeAdapter;

/**
 * PaperParcel adapter for Joda DateTime: the instant in millis; the PaperParcel classes wrap it
 * for null values.
 */
final class DateTimeAdapter implements TypeAdapter<DateTime> {
  @Override
  public DateTime readFromParcel(Parcel in) {
    return new DateTime(in.readLong());
  }

  @Override
  public void writeToParcel(DateTime value, Parcel dest, int flags) {
    dest.writeLong(value.getMillis());
  }
}
