/*
 * Push for the reserve type, adding the reservation id to title and body.
 */
package com.zalvovik.firebase.push

class ReservationPush(var reservationId: String, title: String, body: String) : Push(title, body)
