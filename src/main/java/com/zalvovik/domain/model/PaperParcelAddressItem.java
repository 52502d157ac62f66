package com.zalvovik.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvovik.domain.model.country.CountryItem;

import paperparcel.a.d;
import paperparcel.a.e;

final class PaperParcelAddressItem {
  /**
   * One adapter instance serves both country fields, for reading and for writing alike.
   */
  static final paperparcel.a_2<CountryItem> countryItemAdapter = new paperparcel.a.b_2<>(null);

  static final paperparcel.a_2<org.joda.time.DateTime> dateTimeAdapter = new paperparcel.a.c_2<>();

  static final Parcelable.Creator<AddressItem> CREATOR = new Parcelable.Creator<AddressItem>() {
    @Override
    public AddressItem createFromParcel(Parcel in) {
      return readFromParcel(in);
    }

    @Override
    public AddressItem[] newArray(int size) {
      return newAddressItemArray(size);
    }

    // Reads must follow the exact order writeToParcel writes: id, country, phone country, ten
    // strings from region to phone, two timestamps, then company. Swapping any pair shifts every
    // later field.
    public AddressItem readFromParcel(Parcel in) {
      String id = d.x.a(in);
      CountryItem country = PaperParcelAddressItem.countryItemAdapter.a(in);
      CountryItem phoneCountry = PaperParcelAddressItem.countryItemAdapter.a(in);
      String region = d.x.a(in);
      String city = d.x.a(in);
      String zip = d.x.a(in);
      String email = d.x.a(in);
      String firstName = d.x.a(in);
      String lastName = d.x.a(in);
      String street = d.x.a(in);
      String streetNo = d.x.a(in);
      String apartment = d.x.a(in);
      String phone = d.x.a(in);
      // The two timestamps go through dateTimeAdapter rather than the string reader. Keep
      // createdAt before updatedAt to match the writes.
      org.joda.time.DateTime createdAt = e.a(in, PaperParcelAddressItem.dateTimeAdapter);
      org.joda.time.DateTime updatedAt = e.a(in, PaperParcelAddressItem.dateTimeAdapter);
      String company = d.x.a(in);

      AddressItem addressItem = new AddressItem();
      addressItem.setId(id);
      addressItem.setCountry(country);
      addressItem.setPhoneCountry(phoneCountry);
      addressItem.setRegion(region);
      addressItem.setCity(city);
      addressItem.setZip(zip);
      addressItem.setEmail(email);
      addressItem.setFirstName(firstName);
      addressItem.setLastName(lastName);
      addressItem.setStreet(street);
      addressItem.setStreetNo(streetNo);
      addressItem.setApartment(apartment);
      addressItem.setPhone(phone);
      addressItem.setCreatedAt(createdAt);
      addressItem.setUpdatedAt(updatedAt);
      addressItem.setCompany(company);
      return addressItem;
    }

    public AddressItem[] newAddressItemArray(int size) {
      return new AddressItem[size];
    }
  };

  /**
   * This write order is the parcel layout. A new field has to be added at the same position here
   * and in readFromParcel, or every following field is read misaligned.
   */
  static void writeToParcel(AddressItem item, Parcel dest, int flags) {
    d.x.a(item.getId(), dest, flags);
    countryItemAdapter.a(item.getCountry(), dest, flags);
    countryItemAdapter.a(item.getPhoneCountry(), dest, flags);
    d.x.a(item.getRegion(), dest, flags);
    d.x.a(item.getCity(), dest, flags);
    d.x.a(item.getZip(), dest, flags);
    d.x.a(item.getEmail(), dest, flags);
    d.x.a(item.getFirstName(), dest, flags);
    d.x.a(item.getLastName(), dest, flags);
    d.x.a(item.getStreet(), dest, flags);
    d.x.a(item.getStreetNo(), dest, flags);
    d.x.a(item.getApartment(), dest, flags);
    d.x.a(item.getPhone(), dest, flags);
    e.a(item.getCreatedAt(), dest, flags, dateTimeAdapter);
    e.a(item.getUpdatedAt(), dest, flags, dateTimeAdapter);
    d.x.a(item.getCompany(), dest, flags);
  }
}
