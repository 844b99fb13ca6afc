/*
 * Declares a Koin module that binds each domain repository interface to a definition value
 * supplied elsewhere, registering every one with single so one shared instance exists per
 * container. When a consumer asks Koin for an interface such as HomeRepository, Koin runs the
 * matching definition on that first request and returns the cached object to every later request.
 * Any lookups a definition makes are resolved when it runs, so the order of lines here does not
 * fix construction order. The bindings take effect only once this module is loaded into Koin when
 * the container starts.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.domain.address.AddressRepository
import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.antenna.AntennaRepository
import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import com.talviren.radio.francebleu.android.domain.articles.ArticleDetailsRepository
import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.deeplink.DeeplinkRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.device.DeviceRepository
import com.talviren.radio.francebleu.android.domain.embed.EmbedRepository
import com.talviren.radio.francebleu.android.domain.engage.EngageInteractionRepository
import com.talviren.radio.francebleu.android.domain.ephemeris.EphemerisRepository
import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.folders.FoldersRepository
import com.talviren.radio.francebleu.android.domain.ftvreplay.FtvReplayRepository
import com.talviren.radio.francebleu.android.domain.home.HomeRepository
import com.talviren.radio.francebleu.android.domain.horoscope.HoroscopeRepository
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.InfoPullToRefreshRepository
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.migration.MigrationRepository
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.network.NetworkRepository
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.notification.NotificationRepository
import com.talviren.radio.francebleu.android.domain.podcasts.PodcastsRepository
import com.talviren.radio.francebleu.android.domain.program.ProgramRepository
import com.talviren.radio.francebleu.android.domain.region.RegionRepository
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import com.talviren.radio.francebleu.android.domain.replay.ReplayRepository
import com.talviren.radio.francebleu.android.domain.rubric.RubricRepository
import com.talviren.radio.francebleu.android.domain.standby.StandbyRepository
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.sudoku.SudokuRepository
import com.talviren.radio.francebleu.android.domain.time.TimeRepository
import com.talviren.radio.francebleu.android.domain.tolisten.ToListenRepository
import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import com.talviren.radio.francebleu.android.domain.update.UpdateRepository
import com.talviren.radio.francebleu.android.domain.user.UserRepository
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import com.talviren.radio.francebleu.android.domain.webradio.WebRadioDetailsRepository

import org.koin.dsl.module

/**
 * repositoryModule is a top-level val, so the module object is created once, when this file's
 * class is initialized. The single calls inside only record definitions and build no repository
 * yet, because Koin singles are lazy unless marked to be created at start.
 */
val repositoryModule = module {
    // Koin stores the entry under the type argument, not under the class the definition returns. A
    // lookup by a concrete implementation class therefore would not match this entry. The
    // definition is typed for EmbedRepository, so a value producing any other type fails to
    // compile.
    single<EmbedRepository>(definition = embedRepositoryDefinition)
    single<EngageInteractionRepository>(definition = engageInteractionRepositoryDefinition)
    single<StationRepository>(definition = StationRepositoryDefinition)
    single<HoroscopeRepository>(definition = HoroscopeRepositoryDefinition)
    // WeatherRepositoryFactory, and every other value named Factory here, is passed to single
    // rather than to factory. Despite the name, Koin runs it at most once per container and caches
    // the result.
    single<WeatherRepository>(definition = WeatherRepositoryFactory)
    single<SudokuRepository>(definition = SudokuRepositoryFactory)
    single<DepartmentRepository>(definition = DepartmentRepositoryFactory)
    single<AddressRepository>(definition = AddressRepositoryFactory)
    single<InfoPullToRefreshRepository>(definition = InfoPullToRefreshRepositoryFactory)
    // Because every line uses single, any state a repository keeps, such as an in-memory cache, is
    // shared by all of its consumers for the container's lifetime.
    single<RegionRepository>(definition = regionRepositoryDefinition)
    single<EphemerisRepository>(definition = ephemerisRepositoryDefinition)
    single<RemoteConfigRepository>(definition = remoteConfigRepositoryDefinition)
    single<DeviceRepository>(definition = deviceRepositoryDefinition)
    single<LiveRepository>(definition = liveRepositoryDefinition)
    // This is registered as ArticleListRepository, so callers ask for ArticleListRepository.
    single<ArticleListRepository>(definition = articleListRepositoryDefinition)
    single<UserRepository>(definition = userRepositoryDefinition)
    single<TimeRepository>(definition = timeRepositoryDefinition)
    single<StandbyRepository>(definition = standbyRepositoryDefinition)
    // AppLaunchRepository lives in the ads domain package. Inject it by the AppLaunchRepository type.
    single<AppLaunchRepository>(definition = appLaunchRepositoryDefinition)
    single<CrashlyticsRepository>(definition = crashlyticsRepositoryDefinition)
    // Adding a repository means adding one line with its interface type and its definition.
    // Without that line, asking Koin for the interface fails at runtime with a missing-definition
    // error, not at compile time.
    single<MigrationRepository>(definition = MigrationRepositoryDefinition)
    single<NextRepository>(definition = NextRepositoryDefinition)
    single<ArticleDetailsRepository>(definition = ArticleDetailsRepositoryDefinition)
    single<AppConfigRepository>(definition = AppConfigRepositoryDefinition)
    single<DeeplinkRepository>(definition = DeeplinkRepositoryDefinition)
    single<NotificationRepository>(definition = NotificationRepositoryDefinition)
    single<MunicipalityRepository>(definition = MunicipalityRepositoryDefinition)
    single<UpdateRepository>(definition = UpdateRepositoryDefinition)
    single<PodcastsRepository>(definition = PodcastsRepositoryDefinition)
    single<FoldersRepository>(definition = FoldersRepositoryDefinition)
    single<FtvReplayRepository>(definition = FtvReplayRepositoryDefinition)
    single<ProgramRepository>(definition = ProgramRepositoryDefinition)
    single<FavoriteRepository>(definition = FavoriteRepositoryDefinition)
    single<ConceptRepository>(definition = ConceptRepositoryDefinition)
    single<ExpressionRepository>(definition = ExpressionRepositoryDefinition)
    // If a definition throws, Koin reports an instance creation error at the first request for
    // that interface, not when the module is loaded. The next request runs the definition again,
    // because no instance was cached.
    single<HomeRepository>(definition = HomeRepositoryDefinition)
    single<RubricRepository>(definition = RubricRepositoryDefinition)
    single<ReplayRepository>(definition = ReplayRepositoryDefinition)
    single<ToListenRepository>(definition = ToListenRepositoryDefinition)
    single<AnalyticRepository>(definition = AnalyticRepositoryDefinition)
    single<TrackingRepository>(definition = TrackingRepositoryDefinition)
    single<TrafficInfoRepository>(definition = TrafficInfoRepositoryDefinition)
    single<AntennaRepository>(definition = AntennaRepositoryDefinition)
    // NetworkRepository is one shared object like the rest, so any network state it tracks is seen
    // the same way by every class that injects it.
    single<NetworkRepository>(definition = NetworkRepositoryFactory)
    single<WebRadioDetailsRepository>(definition = WebRadioDetailsRepositoryFactory)
    // Worked case: the first get<AudiosRepository>() runs AudiosRepositoryFactory and caches its
    // result. A second get<AudiosRepository>() from any other class returns that same instance
    // without running the definition again.
    single<AudiosRepository>(definition = AudiosRepositoryFactory)
}
