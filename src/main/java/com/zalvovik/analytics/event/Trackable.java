package com.zalvovik.analytics.event;

/**
 * Marker interface.
 */
public interface Trackable {

}
