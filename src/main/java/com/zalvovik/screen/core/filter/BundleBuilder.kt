/*
 * Fluent wrapper that fills one Bundle; every put returns this same builder via apply, and build
 * hands back the same Bundle instance, so later puts still change a Bundle already returned.
 */
package com.zalvovik.screen.core.filter

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class BundleBuilder(val bundle: Bundle = Bundle()) {
    fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }

    /**
     * A null value writes nothing, so the key stays absent instead of reading as false.
     */
    fun putBooleanIfNotNull(key: String, value: Boolean?) =
        apply { value?.let { bundle.putBoolean(key, it) } }

    fun putDouble(key: String, value: Double) = apply { bundle.putDouble(key, value) }

    fun putString(key: String, value: String) = putStringUnchecked(key, value)

    /**
     * A null value stores a null mapping under the key, unlike the IfNotNull variants, which skip
     * it.
     */
    fun putStringUnchecked(key: String, value: String?) = apply { bundle.putString(key, value) }

    fun putBundle(key: String, value: Bundle) = putBundleUnchecked(key, value)

    fun putBundleUnchecked(key: String, value: Bundle?) = apply { bundle.putBundle(key, value) }

    fun putInt(key: String, value: Int) = apply { bundle.putInt(key, value) }

    fun putParcelableIfNotNull(key: String, value: Parcelable?) =
        apply { value?.let { bundle.putParcelable(key, it) } }

    fun putSerializable(key: String, value: Serializable?) =
        apply { bundle.putSerializable(key, value) }

    /**
     * Null is stored as -1, which getIntOrNull reads back as null; putInt returns this builder, so
     * a non-null value is written as given, and a real -1 also reads back as null.
     */
    fun putIntOrMinusOne(key: String, value: Int?) = apply {
        if (value == null || putInt(key, value) == null) {
            putInt(key, -1)
        }
    }

    /** The puts above under the short names the controllers chain. */
    fun put(key: String, value: String?) = putStringUnchecked(key, value)

    fun put(key: String, value: Bundle?) = putBundleUnchecked(key, value)

    fun putNullableString(key: String, value: String?) = putStringUnchecked(key, value)

    fun add(key: String, value: String) = putString(key, value)

    fun add(key: String, value: Int) = putInt(key, value)

    fun addNullable(key: String, value: String?) = putStringUnchecked(key, value)

    fun build(): Bundle = bundle
}
