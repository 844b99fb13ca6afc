/*
 * Assembles a DiffusionUseCases bundle from twelve separate use cases covering loading a
 * diffusion, reading and toggling playback, checking and handling sharing, remote configuration
 * and station lookup. Each use case comes from its own provider, stored once in the constructor.
 * get() resolves all twelve and passes them in a fixed order to newInstance, which calls the
 * DiffusionUseCases constructor. The class holds no other state, so each get() returns a new
 * bundle. All twelve types are distinct, so a mismatch between this order and the constructor's
 * parameter order fails to compile instead of crossing two use cases.
 */
package com.talviren.radio.francebleu.android.present.screen.diffusion;

import com.talviren.radio.francebleu.android.domain.actuality.usecase.GetDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleAodUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerToggleDiffusionUseCase;
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerTogglePlaylistUseCase;
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionEmailShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionFacebookShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionGenericShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.HandleDiffusionTwitterShareUseCase;
import com.talviren.radio.francebleu.android.domain.share.usecase.ShareAvailabilityUseCase;
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiffusionUseCases_Factory implements Factory<DiffusionUseCases> {
  /**
   * The providers below follow the same order as the DiffusionUseCases constructor's parameters.
   * Keep that order when adding or removing one, since get(), create and newInstance all pass them
   * by position.
   */
  private final Provider<GetDiffusionUseCase> getDiffusionUseCaseProvider;

  private final Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider;

  private final Provider<ShareAvailabilityUseCase> shareAvailabilityUseCaseProvider;

  /**
   * Two of the three player toggle providers sit here, for diffusions and playlists; the third,
   * for Aod, comes later beside remote config.
   */
  private final Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider;

  private final Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider;

  /**
   * Four share handlers follow, one per share channel named in its type. ShareAvailabilityUseCase
   * above is a separate provider from these.
   */
  private final Provider<HandleDiffusionFacebookShareUseCase> handleDiffusionFacebookShareUseCaseProvider;

  private final Provider<HandleDiffusionTwitterShareUseCase> handleDiffusionTwitterShareUseCaseProvider;

  private final Provider<HandleDiffusionEmailShareUseCase> handleDiffusionEmailShareUseCaseProvider;

  private final Provider<HandleDiffusionGenericShareUseCase> handleDiffusionGenericShareUseCaseProvider;

  private final Provider<PlayerToggleAodUseCase> playerToggleAodUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<GetStationUseCase> getStationUseCaseProvider;

  /**
   * Stores the twelve providers without calling them, so no use case is built until get() runs,
   * and any provider failure only surfaces at that point.
   */
  public DiffusionUseCases_Factory(Provider<GetDiffusionUseCase> getDiffusionUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<ShareAvailabilityUseCase> shareAvailabilityUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider,
      Provider<HandleDiffusionFacebookShareUseCase> handleDiffusionFacebookShareUseCaseProvider,
      Provider<HandleDiffusionTwitterShareUseCase> handleDiffusionTwitterShareUseCaseProvider,
      Provider<HandleDiffusionEmailShareUseCase> handleDiffusionEmailShareUseCaseProvider,
      Provider<HandleDiffusionGenericShareUseCase> handleDiffusionGenericShareUseCaseProvider,
      Provider<PlayerToggleAodUseCase> playerToggleAodUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider) {
    // These are plain assignments with no validation, so a null provider only fails with a
    // NullPointerException once get() calls it.
    this.getDiffusionUseCaseProvider = getDiffusionUseCaseProvider;
    this.getPlayerPlaybackStateUseCaseProvider = getPlayerPlaybackStateUseCaseProvider;
    this.shareAvailabilityUseCaseProvider = shareAvailabilityUseCaseProvider;
    this.playerToggleDiffusionUseCaseProvider = playerToggleDiffusionUseCaseProvider;
    this.playerTogglePlaylistUseCaseProvider = playerTogglePlaylistUseCaseProvider;
    this.handleDiffusionFacebookShareUseCaseProvider = handleDiffusionFacebookShareUseCaseProvider;
    this.handleDiffusionTwitterShareUseCaseProvider = handleDiffusionTwitterShareUseCaseProvider;
    this.handleDiffusionEmailShareUseCaseProvider = handleDiffusionEmailShareUseCaseProvider;
    this.handleDiffusionGenericShareUseCaseProvider = handleDiffusionGenericShareUseCaseProvider;
    this.playerToggleAodUseCaseProvider = playerToggleAodUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.getStationUseCaseProvider = getStationUseCaseProvider;
  }

  @Override
  public DiffusionUseCases get() {
    // Queries all twelve providers left to right, one get() each, on every call; if any of them
    // throws, no bundle is returned. Whether two bundles share a use case instance depends on each
    // provider's binding, not on this class.
    return newInstance(getDiffusionUseCaseProvider.get(), getPlayerPlaybackStateUseCaseProvider.get(), shareAvailabilityUseCaseProvider.get(), playerToggleDiffusionUseCaseProvider.get(), playerTogglePlaylistUseCaseProvider.get(), handleDiffusionFacebookShareUseCaseProvider.get(), handleDiffusionTwitterShareUseCaseProvider.get(), handleDiffusionEmailShareUseCaseProvider.get(), handleDiffusionGenericShareUseCaseProvider.get(), playerToggleAodUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), getStationUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same twelve parameters in the same order.
   */
  public static DiffusionUseCases_Factory create(
      Provider<GetDiffusionUseCase> getDiffusionUseCaseProvider,
      Provider<GetPlayerPlaybackStateUseCase> getPlayerPlaybackStateUseCaseProvider,
      Provider<ShareAvailabilityUseCase> shareAvailabilityUseCaseProvider,
      Provider<PlayerToggleDiffusionUseCase> playerToggleDiffusionUseCaseProvider,
      Provider<PlayerTogglePlaylistUseCase> playerTogglePlaylistUseCaseProvider,
      Provider<HandleDiffusionFacebookShareUseCase> handleDiffusionFacebookShareUseCaseProvider,
      Provider<HandleDiffusionTwitterShareUseCase> handleDiffusionTwitterShareUseCaseProvider,
      Provider<HandleDiffusionEmailShareUseCase> handleDiffusionEmailShareUseCaseProvider,
      Provider<HandleDiffusionGenericShareUseCase> handleDiffusionGenericShareUseCaseProvider,
      Provider<PlayerToggleAodUseCase> playerToggleAodUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetStationUseCase> getStationUseCaseProvider) {
    return new DiffusionUseCases_Factory(getDiffusionUseCaseProvider, getPlayerPlaybackStateUseCaseProvider, shareAvailabilityUseCaseProvider, playerToggleDiffusionUseCaseProvider, playerTogglePlaylistUseCaseProvider, handleDiffusionFacebookShareUseCaseProvider, handleDiffusionTwitterShareUseCaseProvider, handleDiffusionEmailShareUseCaseProvider, handleDiffusionGenericShareUseCaseProvider, playerToggleAodUseCaseProvider, remoteConfigUseCaseProvider, getStationUseCaseProvider);
  }

  /**
   * Builds the bundle from ready instances with no providers involved, for callers that already
   * hold all twelve use cases. The argument order matches the one get() uses.
   */
  public static DiffusionUseCases newInstance(GetDiffusionUseCase getDiffusionUseCase,
      GetPlayerPlaybackStateUseCase getPlayerPlaybackStateUseCase,
      ShareAvailabilityUseCase shareAvailabilityUseCase,
      PlayerToggleDiffusionUseCase playerToggleDiffusionUseCase,
      PlayerTogglePlaylistUseCase playerTogglePlaylistUseCase,
      HandleDiffusionFacebookShareUseCase handleDiffusionFacebookShareUseCase,
      HandleDiffusionTwitterShareUseCase handleDiffusionTwitterShareUseCase,
      HandleDiffusionEmailShareUseCase handleDiffusionEmailShareUseCase,
      HandleDiffusionGenericShareUseCase handleDiffusionGenericShareUseCase,
      PlayerToggleAodUseCase playerToggleAodUseCase, RemoteConfigUseCase remoteConfigUseCase,
      GetStationUseCase getStationUseCase) {
    // Passes every argument through unchanged; any combining of these use cases happens inside
    // DiffusionUseCases, not here.
    return new DiffusionUseCases(getDiffusionUseCase, getPlayerPlaybackStateUseCase, shareAvailabilityUseCase, playerToggleDiffusionUseCase, playerTogglePlaylistUseCase, handleDiffusionFacebookShareUseCase, handleDiffusionTwitterShareUseCase, handleDiffusionEmailShareUseCase, handleDiffusionGenericShareUseCase, playerToggleAodUseCase, remoteConfigUseCase, getStationUseCase);
  }
}
