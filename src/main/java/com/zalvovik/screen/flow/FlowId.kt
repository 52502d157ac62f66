/*
 * Parcelable identifier pairing a string value with a FlowType. Both parcel writing and CREATOR
 * are delegated to the PaperParcel-generated PaperParcelFlowId class.
 */
package com.zalvovik.screen.flow

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class FlowId(
    val value: String,
    val type: FlowType
) : PaperParcelable {

    override fun describeContents() = super<PaperParcelable>.describeContents()
    override fun writeToParcel(dest: Parcel, flags: Int) = super<PaperParcelable>.writeToParcel(dest, flags)

    companion object {
        // JvmField exposes CREATOR as a static field, where Android looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<FlowId> = PaperParcelFlowId.CREATOR
    }
}
