/*
 * Holds a lookup table sized to the number of RecommendationType constants and filled once when
 * the class loads, so a switch can index it by a constant's ordinal.
 */
package com.zalvovik.domain.catalog;

/** Maps RecommendationType ordinals to switch case indices. */
public final class ProductTypeSwitchMap {
  public static final int[] $SwitchMap$com$zalvovik$domain$usecase$catalog$RecommendationType =
      new int[RecommendationType.values().length];

  static {
    $SwitchMap$com$zalvovik$domain$usecase$catalog$RecommendationType[RecommendationType.Undefined.ordinal()] = 1;
    $SwitchMap$com$zalvovik$domain$usecase$catalog$RecommendationType[RecommendationType.Similar.ordinal()] = 2;
    $SwitchMap$com$zalvovik$domain$usecase$catalog$RecommendationType[RecommendationType.AlsoBought.ordinal()] = 3;
  }
}
