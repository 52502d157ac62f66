/*
 * Supplies the SettingsView held by a SettingsViewProvider module, asking the module again on
 * every get call and rejecting null.
 */
package com.zalvovik.screen.profile.settings.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.profile.settings.view.SettingsView;

public final class SettingsViewFactory implements Factory<SettingsView> {
  private final SettingsViewProvider module;

  @Override
  public SettingsView get() {
    return createView();
  }

  public SettingsViewFactory(SettingsViewProvider module) {
    this.module = module;
  }

  public SettingsView createView() {
    // checkNotNull throws NullPointerException with this message when getView returns null, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsViewFactory create(SettingsViewProvider module) {
    return new SettingsViewFactory(module);
  }
}
