/*
 * Push for the qrCode type, carrying only title and body.
 */
package com.zalvovik.firebase.push

class QrCodePush(title: String, body: String) : Push(title, body)
