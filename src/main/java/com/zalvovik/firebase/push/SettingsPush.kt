/*
 * Push for the settings type, carrying only the shared title and body.
 */
package com.zalvovik.firebase.push

class SettingsPush(title: String, body: String) : Push(title, body)
