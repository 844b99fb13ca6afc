/*
 * Injects a BleuMediaProvider into an already constructed BleuPlayerService. injectMembers
 * resolves the provider once per call and hands the value to the static injectBleuMediaProvider,
 * which assigns the field directly.
 */
package com.talviren.radio.francebleu.android.present.player;

import com.talviren.radio.francebleu.android.present.player.provider.BleuMediaProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleuPlayerService_MembersInjector implements MembersInjector<BleuPlayerService> {
  private final Provider<BleuMediaProvider> bleuMediaProvider;

  public BleuPlayerService_MembersInjector(Provider<BleuMediaProvider> bleuMediaProvider) {
    this.bleuMediaProvider = bleuMediaProvider;
  }

  public static MembersInjector<BleuPlayerService> create(Provider<BleuMediaProvider> bleuMediaProvider) {
    return new BleuPlayerService_MembersInjector(bleuMediaProvider);
  }

  @Override
  public void injectMembers(BleuPlayerService instance) {
    injectBleuMediaProvider(instance, bleuMediaProvider.get());
  }

  public static void injectBleuMediaProvider(BleuPlayerService instance,
      BleuMediaProvider bleuMediaProvider) {
    // This is a direct write from the same package, so the service field must not be private.
    // Calling it again replaces the earlier value.
    instance.bleuMediaProvider = bleuMediaProvider;
  }
}
