/*
 * Gives the Online, Offline and Reservation PurchaseType constants the case numbers 1, 2 and 3 by
 * ordinal, while any other constant keeps 0.
 */
package com.zalvovik.domain.repository.impl;

import com.zalvovik.domain.model.PurchaseType;

public final class ModelSwitchMap {
  public static final int[] $SwitchMap$com$zalvovik$domain$model$SaleChannel = new int[PurchaseType.values().length];

  static {
    $SwitchMap$com$zalvovik$domain$model$SaleChannel[PurchaseType.Online.ordinal()] = 1;
    $SwitchMap$com$zalvovik$domain$model$SaleChannel[PurchaseType.Offline.ordinal()] = 2;
    $SwitchMap$com$zalvovik$domain$model$SaleChannel[PurchaseType.Reservation.ordinal()] = 3;
  }
}
