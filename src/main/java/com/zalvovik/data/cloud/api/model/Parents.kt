package com.zalvovik.data.cloud.api.model

/**
 * A parent of a category. No caller reads its fields.
 */
class Parents
