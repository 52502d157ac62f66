/*
 * Static setters that place a ResetPasswordUseCase and a ResourceManager into a
 * RestorePasswordController. Each writes one independent field, so they can run in any order.
 */
package com.zalvovik.screen.profile.restorepassword;

import com.zalvovik.screen.core.ResourceManager;


public final class RestorePasswordController_MembersInjector {
  public static void injectResetPasswordUseCase(RestorePasswordController instance,
                                     ResetPasswordUseCase resetPasswordUseCase) {
    instance.resetPasswordUseCase = resetPasswordUseCase;
  }

  public static void injectResourceManager(RestorePasswordController instance,
                                           ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
