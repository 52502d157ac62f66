package com.zalvovik.domain.model

import java.io.File

/** An email to hand to a mail app: recipient, subject, body and any files to attach. */
data class Email(
    val address: String,
    val subject: String,
    val body: String,
    val attachments: List<File> = emptyList()
)
