/*
 * Flattens an AddressItem into an Android Parcel and rebuilds it, using PaperParcel type adapters
 * for each field. writeToParcel emits the fields in a fixed sequence, and CREATOR's readFromParcel
 * consumes them in exactly that sequence. Strings go through the library's string adapter, the two
 * country fields through a Parcelable adapter, and the two timestamps through a custom DateTime
 * adapter. The timestamps are wrapped with nullable helpers. The rebuilt object is filled through
 * its no-argument constructor and setters rather than a full constructor.
 */
package com.zalvovik.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvovik.domain.model.country.CountryItem;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAddressItem {
  /**
   * One adapter instance handles both the country and the phone-country fields. It is stateless
   * from the caller's view and shared across all reads and writes.
   */
  static final paperparcel.TypeAdapter<CountryItem> countryItemAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  /**
   * Converts joda DateTime values to and from the parcel. It is only invoked through Utils'
   * nullable helpers.
   */
  static final paperparcel.TypeAdapter<org.joda.time.DateTime> dateTimeAdapter = new DateTimeAdapter();

  /**
   * The Android creator used when an AddressItem is read back from a Parcel or an array of them is
   * needed.
   */
  static final Parcelable.Creator<AddressItem> CREATOR = new Parcelable.Creator<AddressItem>() {
    @Override
    public AddressItem createFromParcel(Parcel in) {
      return readFromParcel(in);
    }

    @Override
    public AddressItem[] newArray(int size) {
      return newAddressItemArray(size);
    }

    // Reads must follow the exact order of writeToParcel: id, country, phone country, region,
    // city, zip, email, first name, last name, street, street number, apartment, phone, created,
    // updated, company. Reordering either side shifts every later field onto the wrong slot.
    public AddressItem readFromParcel(Parcel in) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      CountryItem country = PaperParcelAddressItem.countryItemAdapter.readFromParcel(in);
      CountryItem phoneCountry = PaperParcelAddressItem.countryItemAdapter.readFromParcel(in);
      String region = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String city = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String zip = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String email = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String firstName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String lastName = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String street = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String streetNo = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String apartment = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String phone = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // The timestamps use readNullable, paired with writeNullable, so a missing date round-trips
      // as null instead of reaching the DateTime adapter.
      org.joda.time.DateTime createdAt = Utils.readNullable(in, PaperParcelAddressItem.dateTimeAdapter);
      org.joda.time.DateTime updatedAt = Utils.readNullable(in, PaperParcelAddressItem.dateTimeAdapter);
      String company = StaticAdapters.STRING_ADAPTER.readFromParcel(in);

      // Fields are applied through setters, so the object must offer a no-argument constructor and
      // a setter for every field read above.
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
   * Field order here defines the parcel layout that readFromParcel relies on. Any added field must
   * be appended in the same position on both sides.
   */
  static void writeToParcel(AddressItem item, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getId(), dest, flags);
    countryItemAdapter.writeToParcel(item.getCountry(), dest, flags);
    countryItemAdapter.writeToParcel(item.getPhoneCountry(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getRegion(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getCity(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getZip(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getEmail(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getFirstName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getLastName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getStreet(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getStreetNo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getApartment(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getPhone(), dest, flags);
    // writeNullable lets a null created or updated date be written without passing it to the
    // DateTime adapter.
    Utils.writeNullable(item.getCreatedAt(), dest, flags, dateTimeAdapter);
    Utils.writeNullable(item.getUpdatedAt(), dest, flags, dateTimeAdapter);
    StaticAdapters.STRING_ADAPTER.writeToParcel(item.getCompany(), dest, flags);
  }
}
