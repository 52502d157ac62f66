package com.zalvovik.domain.model

import java.io.File

/**
 * An e-mail for the device's mail app: recipient, subject, body and files to attach.
 */
data class Email(
    val to: String,
    val subject: String,
    val body: String,
    val attachments: List<File> = emptyList()
)
