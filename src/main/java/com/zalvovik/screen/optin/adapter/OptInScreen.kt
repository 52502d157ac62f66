/*
 * Marker interface that adds nothing to OptInComponent; implementers only gain this type.
 */
package com.zalvovik.screen.optin.adapter

import com.zalvovik.screen.optin.view.OptInComponent

interface OptInScreen: OptInComponent
