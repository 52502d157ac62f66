/*
 * Push created for the signUp type; holds just title and body.
 */
package com.zalvovik.firebase.push

class RegistrationPush(title: String, body: String) : Push(title, body)
