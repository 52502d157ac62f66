package com.zalvovik.domain.model

import android.os.Bundle
import com.google.gson.Gson

private const val KEY_FILTER_PAYLOAD = "filter_payload"

/** The whole filter as JSON in a Bundle, so a screen or a notification can hand it on. */
fun FilterPayload.toBundle(): Bundle = Bundle().apply { putString(KEY_FILTER_PAYLOAD, Gson().toJson(this@toBundle)) }

/** The filter [toBundle] stored, or null when the bundle holds none. */
fun FilterPayload.Companion.fromBundle(bundle: Bundle?): FilterPayload? =
    bundle?.getString(KEY_FILTER_PAYLOAD)?.let { Gson().fromJson(it, FilterPayload::class.java) }
