package com.zalvovik.data.cloud.api.model

/**
 * The order a basket belongs to, and the answer of an instant order. No caller reads its fields.
 */
class Order
