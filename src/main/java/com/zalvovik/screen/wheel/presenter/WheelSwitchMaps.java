/*
 * Static tables that turn enum ordinals into small case numbers. The first maps WheelStatus
 * NotStarted, Rolling, Listing and Ended to 1 to 4, and the second maps WheelScreen Wheel,
 * Congrats, WheelFeed and DisabledWheel to 1 to 4.
 */
package com.zalvovik.screen.wheel.presenter;

import com.zalvovik.domain.model.wheel.WheelStatus;

// Ordinal lookup tables used by switch statements over GameStatus and WheelMode.
public final class WheelSwitchMaps {
  /**
   * The array is sized by values().length, so any constant not set below reads 0, which matches
   * none of 1 to 4.
   */
  public static final int[] $SwitchMap$com$zalvovik$domain$model$game$GameStatus = new int[WheelStatus.values().length];
  public static final int[] $SwitchMap$com$zalvovik$screen$wheel$presenter$WheelMode;

  static {
    $SwitchMap$com$zalvovik$domain$model$game$GameStatus[WheelStatus.NotStarted.ordinal()] = 1;
    $SwitchMap$com$zalvovik$domain$model$game$GameStatus[WheelStatus.Rolling.ordinal()] = 2;
    $SwitchMap$com$zalvovik$domain$model$game$GameStatus[WheelStatus.Listing.ordinal()] = 3;
    $SwitchMap$com$zalvovik$domain$model$game$GameStatus[WheelStatus.Ended.ordinal()] = 4;
    // This final field has no initializer on its declaration, so it must be created here, sized by
    // WheelScreen.values().length, before its entries are set.
    $SwitchMap$com$zalvovik$screen$wheel$presenter$WheelMode = new int[WheelScreen.values().length];
    $SwitchMap$com$zalvovik$screen$wheel$presenter$WheelMode[WheelScreen.Wheel.ordinal()] = 1;
    $SwitchMap$com$zalvovik$screen$wheel$presenter$WheelMode[WheelScreen.Congrats.ordinal()] = 2;
    $SwitchMap$com$zalvovik$screen$wheel$presenter$WheelMode[WheelScreen.WheelFeed.ordinal()] = 3;
    $SwitchMap$com$zalvovik$screen$wheel$presenter$WheelMode[WheelScreen.DisabledWheel.ordinal()] = 4;
  }
}
