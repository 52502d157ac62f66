package com.zalvovik.screen.profile.settings.view;

import com.zalvovik.domain.model.User;

public final class GenderSwitchMap {
  /**
   * Unlike SettingsSwitchMaps.GENDER, UNKNOWN gets its own label 3 here.
   */
  public static final int[] GENDER = new int[User.Gender.values().length];

  static {
    GENDER[User.Gender.MALE.ordinal()] = 1;
    GENDER[User.Gender.FEMALE.ordinal()] = 2;
    GENDER[User.Gender.UNKNOWN.ordinal()] = 3;
  }
}
