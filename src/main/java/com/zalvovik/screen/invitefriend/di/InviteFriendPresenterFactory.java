/*
 * Supplies the InviteFriendView produced by an InviteFriendModule through Dagger's Factory
 * interface. get delegates to provide, which asks the module on each call and rejects a null
 * result with a NullPointerException.
 */
package com.zalvovik.screen.invitefriend.di;

import com.zalvovik.screen.invitefriend.view.InviteFriendView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFriendPresenterFactory implements Factory {
  private final InviteFriendModule module;

  public InviteFriendPresenterFactory(InviteFriendModule module) {
    this.module = module;
  }

  /**
   * Factory is used as a raw type, so the view comes back typed as Object.
   */
  @Override public Object get() {
    return provide();
  }

  public InviteFriendView provide() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InviteFriendPresenterFactory create(InviteFriendModule module) {
    return new InviteFriendPresenterFactory(module);
  }
}
