/*
 * Holds a table that maps each FilterFlag constant's ordinal to a case number. The static block
 * fills it once, at class initialization.
 */
package com.zalvovik.screen.filter.filters.panel;

import com.zalvovik.screen.filter.filters.view.FilterFlag;

/**
 * Ordinal lookup table for switches over {@link FilterFlag}.
 */
public final class FilterFlagViewSwitchMap {
  /**
   * The length equals the number of FilterFlag constants, so every ordinal is a valid index. Any
   * constant not set below reads as 0, and the seven listed ones read 1 through 7.
   */
  public static final int[] $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag = new int[FilterFlag.values().length];

  static {
    // For example, FilterFlag.GOLD_FLAG looks up its own ordinal and finds 5, so the case number
    // stays tied to the constant, not to its position.
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.FREE_SHIPPING_FLAG.ordinal()] = 1;
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.BEST_SELLER_FLAG.ordinal()] = 2;
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.MERCHANT_RATING_FLAG.ordinal()] = 3;
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.PRODUCT_RATING_FLAG.ordinal()] = 4;
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.GOLD_FLAG.ordinal()] = 5;
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.SILVER_FLAG.ordinal()] = 6;
    $SwitchMap$com$zalvovik$screen$filter$filters$view$FilterFlag[FilterFlag.NEW_PRODUCT_FLAG.ordinal()] = 7;
  }
}
