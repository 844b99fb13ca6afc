/*
 * Supplies a CreditsActivity with its screen display binding and a LegalNoticeClickUseCase. The
 * injector keeps one provider per field. injectMembers pulls a value from each provider and writes
 * it through the matching static setter, so the activity must already be constructed when it is
 * called.
 */
package com.talviren.radio.francebleu.android.present.screen.settings.credits;

import com.talviren.radio.francebleu.android.domain.settings.about.LegalNoticeClickUseCase;
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsActivity_MembersInjector implements MembersInjector<CreditsActivity> {
  private final Provider<ScreenDisplayBinding> screenDisplayBindingProvider;

  private final Provider<LegalNoticeClickUseCase> legalNoticeClickUseCaseProvider;

  public CreditsActivity_MembersInjector(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<LegalNoticeClickUseCase> legalNoticeClickUseCaseProvider) {
    this.screenDisplayBindingProvider = screenDisplayBindingProvider;
    this.legalNoticeClickUseCaseProvider = legalNoticeClickUseCaseProvider;
  }

  /**
   * The result is typed as MembersInjector, so callers holding it see only injectMembers.
   */
  public static MembersInjector<CreditsActivity> create(
      Provider<ScreenDisplayBinding> screenDisplayBindingProvider,
      Provider<LegalNoticeClickUseCase> legalNoticeClickUseCaseProvider) {
    return new CreditsActivity_MembersInjector(screenDisplayBindingProvider, legalNoticeClickUseCaseProvider);
  }

  @Override
  public void injectMembers(CreditsActivity instance) {
    // The two fields are filled one after the other. If the second provider throws, the binding is
    // already set and the use case field is left untouched.
    injectScreenDisplayBinding(instance, screenDisplayBindingProvider.get());
    injectLegalNoticeClickUseCase(instance, legalNoticeClickUseCaseProvider.get());
  }

  public static void injectScreenDisplayBinding(CreditsActivity instance,
      ScreenDisplayBinding screenDisplayBinding) {
    instance.screenDisplayBinding = screenDisplayBinding;
  }

  public static void injectLegalNoticeClickUseCase(CreditsActivity instance,
      LegalNoticeClickUseCase legalNoticeClickUseCase) {
    instance.legalNoticeClickUseCase = legalNoticeClickUseCase;
  }
}
