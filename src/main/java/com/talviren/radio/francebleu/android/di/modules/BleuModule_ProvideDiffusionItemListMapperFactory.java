/*
 * Provides the DiffusionItemListMapper that BleuModule.provideDiffusionItemListMapper returns,
 * with no inputs. Each get() calls the module again, and a null result raises
 * NullPointerException.
 */
package com.talviren.radio.francebleu.android.di.modules;

import com.talviren.radio.francebleu.android.present.screen.show.mappers.DiffusionItemListMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleuModule_ProvideDiffusionItemListMapperFactory implements Factory<DiffusionItemListMapper> {
  private final BleuModule module;

  public BleuModule_ProvideDiffusionItemListMapperFactory(BleuModule module) {
    this.module = module;
  }

  @Override
  public DiffusionItemListMapper get() {
    return provideDiffusionItemListMapper(module);
  }

  public static BleuModule_ProvideDiffusionItemListMapperFactory create(BleuModule module) {
    return new BleuModule_ProvideDiffusionItemListMapperFactory(module);
  }

  /**
   * Being static, this can be called with just a module instance and no factory object, and the
   * same null check still applies.
   */
  public static DiffusionItemListMapper provideDiffusionItemListMapper(BleuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiffusionItemListMapper());
  }
}
