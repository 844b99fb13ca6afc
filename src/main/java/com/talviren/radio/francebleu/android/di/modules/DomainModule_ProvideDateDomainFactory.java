/*
 * Supplies DateDomain objects through Dagger's Factory interface from
 * DomainModule.provideDateDomain, which takes no dependencies. The factory therefore holds only
 * the module, and each get() delegates straight to the static null-checking helper.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.domain.date.DateDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideDateDomainFactory implements Factory<DateDomain> {
  private final DomainModule module;

  public DomainModule_ProvideDateDomainFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public DateDomain get() {
    return provideDateDomain(module);
  }

  public static DomainModule_ProvideDateDomainFactory create(DomainModule module) {
    return new DomainModule_ProvideDateDomainFactory(module);
  }

  /**
   * Callable without a factory instance, and throws instead of returning null.
   */
  public static DateDomain provideDateDomain(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateDomain());
  }
}
