/*
 * Two static int tables, filled once when the class initializes, turn enum ordinals into small
 * case numbers. Gender MALE, FEMALE and UNKNOWN map to 1, 2 and 3. RecommendationType Undefined,
 * Similar and AlsoBought also map to 1, 2 and 3.
 */
package com.zalvovik.analytics.event;

import com.zalvovik.domain.model.user.Gender;
import com.zalvovik.domain.catalog.RecommendationType;

// Ordinal lookup tables for switches over Gender and RecommendationType.
public final class ModelSwitchMap {
  /**
   * Sized by the enum's constant count, so every ordinal is a valid index; any constant not
   * assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$zalvovik$domain$model$user$Gender =
      new int[Gender.values().length];
  public static final int[] $SwitchMap$com$zalvovik$domain$usecase$recommendation$RecommendationType;

  static {
    $SwitchMap$com$zalvovik$domain$model$user$Gender[Gender.MALE.ordinal()] = 1;
    $SwitchMap$com$zalvovik$domain$model$user$Gender[Gender.FEMALE.ordinal()] = 2;
    $SwitchMap$com$zalvovik$domain$model$user$Gender[Gender.UNKNOWN.ordinal()] = 3;
    $SwitchMap$com$zalvovik$domain$usecase$recommendation$RecommendationType =
        new int[RecommendationType.values().length];
    $SwitchMap$com$zalvovik$domain$usecase$recommendation$RecommendationType[RecommendationType.Undefined.ordinal()] = 1;
    $SwitchMap$com$zalvovik$domain$usecase$recommendation$RecommendationType[RecommendationType.Similar.ordinal()] = 2;
    $SwitchMap$com$zalvovik$domain$usecase$recommendation$RecommendationType[RecommendationType.AlsoBought.ordinal()] = 3;
  }
}
