/*
 * Holds a table that maps each FilterFlagType constant's ordinal to a case number. The table is
 * filled once, when the class is first initialized.
 */
package com.zalvovik.screen.filter.filters.panel;

import com.zalvovik.screen.widget.filter.FilterFlagType;

/**
 * Ordinal lookup table for switches over {@link FilterFlagType}.
 */
public final class FilterFlagTypeSwitchMap {
  /**
   * The array is sized to the whole enum, so an ordinal not assigned below keeps the default 0.
   * The seven listed constants get the distinct values 1 to 7.
   */
  public static final int[] $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType = new int[FilterFlagType.values().length];

  static {
    // For example, a switch on FilterFlagType.Gold reads index Gold.ordinal() and gets 5, whatever
    // position Gold holds in the enum's declaration order.
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.Bestsellers.ordinal()] = 1;
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.Freeshipping.ordinal()] = 2;
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.HighRatedMerchants.ordinal()] = 3;
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.HighRatedProducts.ordinal()] = 4;
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.Gold.ordinal()] = 5;
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.Silver.ordinal()] = 6;
    $SwitchMap$com$zalvovik$screen$widget$filter$FilterFlagType[FilterFlagType.NewProduct.ordinal()] = 7;
  }
}
