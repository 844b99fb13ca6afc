/*
 * Supplies UpdateStandbyUseCase instances through the Dagger Factory contract, reading the stored
 * StandbyDomain provider only when get() runs and passing its value straight into the use case
 * constructor.
 */
package com.talviren.radio.francebleu.android.domain.standby.usecase;

import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStandbyUseCase_Factory implements Factory<UpdateStandbyUseCase> {
  private final Provider<StandbyDomain> standbyDomainProvider;

  public UpdateStandbyUseCase_Factory(Provider<StandbyDomain> standbyDomainProvider) {
    this.standbyDomainProvider = standbyDomainProvider;
  }

  @Override
  public UpdateStandbyUseCase get() {
    return newInstance(standbyDomainProvider.get());
  }

  public static UpdateStandbyUseCase_Factory create(Provider<StandbyDomain> standbyDomainProvider) {
    return new UpdateStandbyUseCase_Factory(standbyDomainProvider);
  }

  /**
   * Being static, this can be called without any provider to build the use case around a
   * StandbyDomain the caller already holds.
   */
  public static UpdateStandbyUseCase newInstance(StandbyDomain standbyDomain) {
    return new UpdateStandbyUseCase(standbyDomain);
  }
}
