/*
 * Maps EventName FIRST_APP_OPEN to case 1 and APP_OPEN to case 2 by ordinal; every other EventName
 * constant stays 0 in the table.
 */
package com.zalvovik.analytics.pushwoosh;

import com.zalvovik.analytics.event.EventName;

// Ordinal lookup table for switches over AnalyticsEvent.
public final class AppOpenSwitchMap {
  public static final int[] $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent =
      new int[EventName.values().length];

  static {
    $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent[EventName.FIRST_APP_OPEN.ordinal()] = 1;
    $SwitchMap$com$zalvovik$analytics$event$AnalyticsEvent[EventName.APP_OPEN.ordinal()] = 2;
  }
}
