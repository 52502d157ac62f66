/*
 * Writes a fully built AddressItem into an Android Parcel and reads it back through
 * AddressItem.CREATOR. The read copy must equal the original and keep the second country's phone
 * code and the null updatedAt. The parcel is recycled once the read is done.
 */
package com.zalvovik.domain.model

import android.os.Parcel
import com.zalvovik.domain.model.country.CountryItem
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An address survives the parcel its screens hand it on in: both countries, the timestamps and
 * the nullable fields come back in place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressItemParcelTest {

    @Test
    fun addressComesBackFromItsParcel() {
        val country = CountryItem("de", "Germany", null, "49", "\\d{5}", "00000", null, "flag.png", 1, "de")
        // The second country is a copy with another id and phone code, so a mix-up between the two
        // countries would show after reading.
        val address = AddressItem(
            "a1", false, country, country.copy(id = "at", phoneCode = "43"), null, "Berlin", "10115", "x@y.z",
            "Ann", "Lee", "Main", "5", null, "123", DateTime(1_500_000_000_000L), null, "ACME"
        )

        val parcel = Parcel.obtain()
        address.writeToParcel(parcel, 0)
        // Rewinds the parcel to the start; otherwise createFromParcel would read from past the
        // written data.
        parcel.setDataPosition(0)
        val read = AddressItem.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // The comparison relies on AddressItem's equals, so every field it compares must survive
        // the round trip.
        assertEquals(address, read)
        assertEquals("43", read.phoneCountry?.phoneCode)
        assertNull(read.updatedAt)
    }
}
