/*
 * Wires the app's domain layer into a Dagger dependency graph. Each provider method takes
 * already-built dependencies as parameters and passes them to a constructor, so Dagger, not this
 * class, decides the order in which objects are created. StationDomain has no domain dependencies,
 * PlayerDomain is built from the station, live, actuality and embed domains, and KirbyDomain,
 * AnalyticDomain, StandbyDomain and ShowUseCase in turn consume PlayerDomain. Every binding except
 * DeviceDomain is scoped with @Singleton, so one shared instance backs each of those types for the
 * life of the component.
 */
package com.talviren.radio.francebleu.android.di.modules

import android.content.Context

import com.talviren.player.PlayerConnector
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.ActualityRepository
import com.talviren.radio.francebleu.android.domain.ads.AdConfig
import com.talviren.radio.francebleu.android.domain.ads.AdDomain
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticDomain
import com.talviren.radio.francebleu.android.domain.analytic.config.AnalyticConfig
import com.talviren.radio.francebleu.android.domain.applink.AppLinkDomain
import com.talviren.radio.francebleu.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.francebleu.android.domain.crashlytics.usecase.CrashlyticsAdsDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.date.DateDomain
import com.talviren.radio.francebleu.android.domain.deeplink.DeepLinkDomain
import com.talviren.radio.francebleu.android.domain.device.DeviceDomain
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository
import com.talviren.radio.francebleu.android.domain.embed.EmbedDomain
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import com.talviren.radio.francebleu.android.domain.folder.FolderUseCase
import com.talviren.radio.francebleu.android.domain.highlight.HighlightDomain
import com.talviren.radio.francebleu.android.domain.highlight.HighlightRepository
import com.talviren.radio.francebleu.android.domain.kirby.KirbyDomain
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain
import com.talviren.radio.francebleu.android.domain.live.LiveNowRepository
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.util.BleuMediaProviderInterface
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.share.ShareDomain
import com.talviren.radio.francebleu.android.domain.show.ShowUseCase
import com.talviren.radio.francebleu.android.domain.standby.StandbyDomain
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.sudoku.ResolverDomain
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuDomain
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.tag.GetSpecialTagsUseCase
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DomainModule {

    @Provides
    @Singleton
    fun provideStationDomain(
        stationRepository: StationRepository
    ): StationDomain {
        // Needs only its repository, so it can be created before any other domain; most providers
        // below take this same instance.
        return StationDomain(stationRepository)
    }

    /**
     * Dagger builds StationDomain, LiveMetadataDomain, ActualityDomain and EmbedDomain before
     * calling this, and because they are singletons, PlayerDomain shares the very instances other
     * consumers receive.
     */
    @Provides
    @Singleton
    fun providePlayerDomain(
        context: Context,
        stationDomain: StationDomain,
        liveDomain: LiveMetadataDomain,
        actualityDomain: ActualityDomain,
        embedDomain: EmbedDomain,
        playerConnector: PlayerConnector,
        mediaProviderInterface: BleuMediaProviderInterface
    ): PlayerDomain {
        return PlayerDomain(
            context,
            stationDomain,
            liveDomain,
            actualityDomain,
            embedDomain,
            playerConnector,
            mediaProviderInterface
        )
    }

    /**
     * KirbyDomain depends on PlayerDomain, so PlayerDomain's own dependency chain can never
     * include KirbyDomain; Dagger reports such a cycle as a compile error.
     */
    @Provides
    @Singleton
    fun provideKirbyDomain(
        context: Context,
        playerDomain: PlayerDomain
    ): KirbyDomain {
        return KirbyDomain(context, playerDomain)
    }

    @Provides
    @Singleton
    fun provideActualityDomain(
        stationDomain: StationDomain,
        actualityRepository: ActualityRepository
    ): ActualityDomain {
        // StationDomain is built first; this ActualityDomain is then the one instance handed to
        // PlayerDomain, ShareDomain, ShowUseCase and FolderUseCase.
        return ActualityDomain(stationDomain, actualityRepository)
    }

    @Provides
    @Singleton
    fun provideEmbedDomain(
        embedRepository: EmbedRepository
    ): EmbedDomain {
        return EmbedDomain(embedRepository)
    }

    @Provides
    @Singleton
    fun provideDeepLinkDomain(
        context: Context
    ): DeepLinkDomain {
        return DeepLinkDomain(context)
    }

    @Provides
    @Singleton
    fun provideAppLinkDomain(
        context: Context
    ): AppLinkDomain {
        return AppLinkDomain(context)
    }

    /**
     * The DeviceDomain received here is created for this call, because that binding is unscoped;
     * as AdDomain is a singleton it keeps that one DeviceDomain for the component's lifetime.
     */
    @Provides
    @Singleton
    fun providAdDomain(
        adConfig: AdConfig,
        appLaunchRepository: AppLaunchRepository,
        remoteConfigUseCase: RemoteConfigUseCase,
        deviceDomain: DeviceDomain,
        crashlyticsAdsDisplayedUseCase: CrashlyticsAdsDisplayedUseCase,
    ): AdDomain = AdDomain(
        adConfig,
        appLaunchRepository,
        remoteConfigUseCase,
        deviceDomain,
        crashlyticsAdsDisplayedUseCase
    )

    @Provides
    @Singleton
    fun provideDateDomain(): DateDomain {
        // With no dependencies, the single instance is created the first time anything injects
        // DateDomain.
        return DateDomain()
    }

    @Provides
    @Singleton
    fun provideShareDomain(
        actualityDomain: ActualityDomain,
        analyticDomain: AnalyticDomain,
        deviceDomain: DeviceDomain
    ): ShareDomain {
        // AnalyticDomain needs PlayerDomain, so requesting ShareDomain transitively builds the
        // whole player chain before this constructor runs.
        return ShareDomain(actualityDomain, analyticDomain, deviceDomain)
    }

    @Provides
    @Singleton
    fun provideConnectivityDomain(
        context: Context
    ): ConnectivityDomain {
        return ConnectivityDomain(context)
    }

    @Provides
    @Singleton
    fun provideAnalyticDomain(
        analyticConfig: AnalyticConfig,
        playerDomain: PlayerDomain,
        stationDomain: StationDomain,
        appLinkDomain: AppLinkDomain
    ): AnalyticDomain {
        // Requesting AnalyticDomain forces PlayerDomain, StationDomain and AppLinkDomain to exist
        // first.
        return AnalyticDomain(analyticConfig, playerDomain, stationDomain, appLinkDomain)
    }

    @Provides
    @Singleton
    fun provideStandbyDomain(
        context: Context,
        standbyRepository: StandbyRepository,
        playerDomain: PlayerDomain
    ): StandbyDomain {
        return StandbyDomain(context, standbyRepository, playerDomain)
    }

    @Provides
    @Singleton
    fun provideShowUseCase(
        actualityDomain: ActualityDomain,
        stationDomain: StationDomain,
        playerDomain: PlayerDomain,
        shareDomain: ShareDomain,
        remoteConfigUseCase: RemoteConfigUseCase,
    ): ShowUseCase {
        // Both ShowUseCase and FolderUseCase take RemoteConfigUseCase, and each gets whatever that
        // binding provides.
        return ShowUseCase(
            actualityDomain,
            stationDomain,
            playerDomain,
            shareDomain,
            remoteConfigUseCase,
        )
    }

    @Provides
    @Singleton
    fun provideHighlightDomain(
        highlightRepository: HighlightRepository
    ): HighlightDomain {
        return HighlightDomain(highlightRepository)
    }

    @Provides
    @Singleton
    fun provideFolderUseCase(
        actualityDomain: ActualityDomain,
        stationDomain: StationDomain,
        getTimeUseCase: GetTimeUseCase,
        remoteConfigUseCase: RemoteConfigUseCase,
        getSpecialTagsUseCase: GetSpecialTagsUseCase,
        highlightRepository: HighlightRepository
    ): FolderUseCase {
        // FolderUseCase receives HighlightRepository directly rather than HighlightDomain, so it
        // shares the repository binding but not the HighlightDomain singleton.
        return FolderUseCase(
            actualityDomain,
            stationDomain,
            getTimeUseCase,
            remoteConfigUseCase,
            getSpecialTagsUseCase,
            highlightRepository
        )
    }

    @Provides
    @Singleton
    fun provideLiveMetadataDomain(
        liveNowRepository: LiveNowRepository,
        stationDomain: StationDomain,
        context: Context
    ): LiveMetadataDomain {
        // Dagger matches parameters by type, so the provider's parameter order matters only for
        // this constructor call, which must follow LiveMetadataDomain's own argument order.
        return LiveMetadataDomain(liveNowRepository, stationDomain, context)
    }

    @Provides
    fun provideDeviceDomain(deviceRepository: DeviceRepository): DeviceDomain {
        return DeviceDomain(deviceRepository)
    }

    @Provides
    @Singleton
    fun provideSudokuDomain(repository: SudokuRepository): SudokuDomain {
        // SudokuDomain is built from its repository alone and does not receive ResolverDomain from
        // this module.
        return SudokuDomain(repository)
    }

    /**
     * Takes no dependencies, so the single instance is created lazily on first injection.
     */
    @Provides
    @Singleton
    fun provideResolverDomain(): ResolverDomain = ResolverDomain()
}
