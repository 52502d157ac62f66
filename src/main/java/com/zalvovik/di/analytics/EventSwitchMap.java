/*
 * Maps EventName SEND_USER_STATISTICS, UPDATE_FIREBASE_TOKEN and FIRST_APP_OPEN to cases 1, 2 and
 * 3 by ordinal; unlisted constants keep 0. This table is separate from the pushwoosh one, where
 * FIRST_APP_OPEN maps to 1.
 */
package com.zalvovik.di.analytics;

import com.zalvovik.analytics.event.EventName;

// Ordinal lookup table for switches over AnalyticsEvent.
public final class EventSwitchMap {
  public static final int[] $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent =
      new int[EventName.values().length];

  static {
    $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent[EventName.SEND_USER_STATISTICS.ordinal()] = 1;
    $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent[EventName.UPDATE_FIREBASE_TOKEN.ordinal()] = 2;
    $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent[EventName.FIRST_APP_OPEN.ordinal()] = 3;
  }
}
