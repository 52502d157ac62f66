/*
 * Maps the ordinals of MALE, FEMALE and UNKNOWN to 1, 2 and 3; any other Gender constant reads 0.
 */
package com.zalvovik.screen.profile.settings.view;

import com.zalvovik.domain.model.user.Gender;

public final class GenderSwitchMap {
  public static final int[] GENDER = new int[Gender.values().length];

  static {
    GENDER[Gender.MALE.ordinal()] = 1;
    GENDER[Gender.FEMALE.ordinal()] = 2;
    GENDER[Gender.UNKNOWN.ordinal()] = 3;
  }
}
