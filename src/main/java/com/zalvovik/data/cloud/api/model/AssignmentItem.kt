/*
 * Typed assignment entry with a free-form payload; EMPTY is one shared instance holding a mutable
 * map.
 */
package com.zalvovik.data.cloud.api.model

import java.util.HashMap

class AssignmentItem(
    val type: String,
    val isBlock: Boolean,
    val message: String,
    val payload: HashMap<String, Any>
) {

    companion object {
        val EMPTY = AssignmentItem("", false, "", HashMap())
    }

}
