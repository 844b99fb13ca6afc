/*
 * Supplies PlayerDomain objects through Dagger's Factory interface by passing seven dependencies
 * to DomainModule.providePlayerDomain: a Context, station, live-metadata, actuality and embed
 * domains, a PlayerConnector and a BleuMediaProviderInterface. The constructor or create() only
 * stores providers. get() resolves all of them in constructor order and forwards them positionally
 * to the static helper, which throws on a null result. Within this module, LiveMetadataDomain and
 * EmbedDomain must exist before a PlayerDomain, and a PlayerDomain before a KirbyDomain.
 */
package com.talviren.radio.francebleu.android.di.modules;

import android.content.Context;

import com.talviren.player.PlayerConnector;
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain;
import com.talviren.radio.francebleu.android.domain.embed.EmbedDomain;
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain;
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain;
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface;
import com.talviren.radio.francebleu.android.domain.station.StationDomain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidePlayerDomainFactory implements Factory<PlayerDomain> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StationDomain> stationDomainProvider;

  /**
   * Supplies the LiveMetadataDomain argument even though the field is called liveDomainProvider.
   */
  private final Provider<LiveMetadataDomain> liveDomainProvider;

  private final Provider<ActualityDomain> actualityDomainProvider;

  private final Provider<EmbedDomain> embedDomainProvider;

  private final Provider<PlayerConnector> playerConnectorProvider;

  /**
   * Supplies the argument the static helper calls bleuMediaProviderInterface; the names differ but
   * the position is what links them.
   */
  private final Provider<BleuMediaProviderInterface> mediaProviderInterfaceProvider;

  /**
   * Storing providers instead of instances means none of the seven dependencies is created when
   * the factory is built, only when get() runs.
   */
  public DomainModule_ProvidePlayerDomainFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<StationDomain> stationDomainProvider,
      Provider<LiveMetadataDomain> liveDomainProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<EmbedDomain> embedDomainProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<BleuMediaProviderInterface> mediaProviderInterfaceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stationDomainProvider = stationDomainProvider;
    this.liveDomainProvider = liveDomainProvider;
    this.actualityDomainProvider = actualityDomainProvider;
    this.embedDomainProvider = embedDomainProvider;
    this.playerConnectorProvider = playerConnectorProvider;
    this.mediaProviderInterfaceProvider = mediaProviderInterfaceProvider;
  }

  @Override
  public PlayerDomain get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // media-provider interface last; if any provider throws, the later ones are not resolved and
    // the module method is not called.
    return providePlayerDomain(module, contextProvider.get(), stationDomainProvider.get(), liveDomainProvider.get(), actualityDomainProvider.get(), embedDomainProvider.get(), playerConnectorProvider.get(), mediaProviderInterfaceProvider.get());
  }

  public static DomainModule_ProvidePlayerDomainFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<StationDomain> stationDomainProvider,
      Provider<LiveMetadataDomain> liveDomainProvider,
      Provider<ActualityDomain> actualityDomainProvider,
      Provider<EmbedDomain> embedDomainProvider,
      Provider<PlayerConnector> playerConnectorProvider,
      Provider<BleuMediaProviderInterface> mediaProviderInterfaceProvider) {
    return new DomainModule_ProvidePlayerDomainFactory(module, contextProvider, stationDomainProvider, liveDomainProvider, actualityDomainProvider, embedDomainProvider, playerConnectorProvider, mediaProviderInterfaceProvider);
  }

  /**
   * Also usable without a factory instance when the caller already holds all seven dependencies;
   * the argument order must match DomainModule.providePlayerDomain exactly, since several
   * parameters are distinct domain types passed by position.
   */
  public static PlayerDomain providePlayerDomain(DomainModule instance, Context context,
      StationDomain stationDomain, LiveMetadataDomain liveMetadataDomain,
      ActualityDomain actualityDomain, EmbedDomain embedDomain, PlayerConnector playerConnector,
      BleuMediaProviderInterface bleuMediaProviderInterface) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // PlayerDomain consumer never receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerDomain(context, stationDomain, liveMetadataDomain, actualityDomain, embedDomain, playerConnector, bleuMediaProviderInterface));
  }
}
