/*
 * Holds two lookup tables, indexed by each constant's ordinal, that turn SettingsItem and Gender
 * constants into small case numbers.
 */
package com.zalvovik.screen.profile.settings.command;

import com.zalvovik.domain.model.user.Gender;
import com.zalvovik.screen.profile.settings.state.SettingsItem;

public final class SettingsSwitchMaps {
  /**
   * Sized to every SettingsItem constant; any constant not numbered 1 to 9 below keeps the default
   * 0, which matches none of the numbered values.
   */
  public static final int[] SETTINGS_ITEM = new int[SettingsItem.values().length];

  public static final int[] GENDER;

  static {
    SETTINGS_ITEM[SettingsItem.SIGN_OUT.ordinal()] = 1;
    SETTINGS_ITEM[SettingsItem.COUNTRY.ordinal()] = 2;
    SETTINGS_ITEM[SettingsItem.ADDRESS.ordinal()] = 3;
    SETTINGS_ITEM[SettingsItem.ORDERS.ordinal()] = 4;
    SETTINGS_ITEM[SettingsItem.INVITE_FRIEND.ordinal()] = 5;
    SETTINGS_ITEM[SettingsItem.CHOOSE_GENDER.ordinal()] = 6;
    SETTINGS_ITEM[SettingsItem.DEVELOPER.ordinal()] = 7;
    SETTINGS_ITEM[SettingsItem.CURRENCY.ordinal()] = 8;
    SETTINGS_ITEM[SettingsItem.LEGAL.ordinal()] = 9;
    // Only MALE and FEMALE get numbers; any other Gender constant reads 0.
    GENDER = new int[Gender.values().length];
    GENDER[Gender.MALE.ordinal()] = 1;
    GENDER[Gender.FEMALE.ordinal()] = 2;
  }
}
