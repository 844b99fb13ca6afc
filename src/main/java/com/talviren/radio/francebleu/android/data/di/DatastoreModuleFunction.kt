/*
 * Adds one Koin singleton definition for each datastore class listed in invoke to whatever module
 * it is handed. The object implements (Module) -> Unit, so it can be passed anywhere a function of
 * that type is expected, or called directly with a module. Calling it only records definitions in
 * that module. No datastore is built until Koin first resolves it, and each one is then resolved
 * from the definitions of the Koin application the module was loaded into.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import com.talviren.radio.francebleu.android.data.analytic.atinternet.AtInternetDatastore
import com.talviren.radio.francebleu.android.data.analytic.batch.BatchDatastore
import com.talviren.radio.francebleu.android.data.analytic.firebase.FirebaseDatastore
import com.talviren.radio.francebleu.android.data.analytic.kirby.KirbyDatastore
import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesDetailsDatastore
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesListDatastore
import com.talviren.radio.francebleu.android.data.articles.datastore.ArticlesRubricDatastore
import com.talviren.radio.francebleu.android.data.concept.datastore.ConceptDatastore
import com.talviren.radio.francebleu.android.data.crashlytics.CrashlyticsDatastore
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleAppLinkDatastore
import com.talviren.radio.francebleu.android.data.deeplink.datastore.HandleDeeplinkDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.ephemeris.datastore.EphemerisDatastore
import com.talviren.radio.francebleu.android.data.episodes.EpisodesDatastore
import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.data.folders.datastore.HighlightArticlesDatastore
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeDatastore
import com.talviren.radio.francebleu.android.data.horoscope.datastore.HoroscopeRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.live.datastore.LiveMetadataDatastore
import com.talviren.radio.francebleu.android.data.migration.MigrationDatastore
import com.talviren.radio.francebleu.android.data.municipality.datastore.MunicipalityDatastore
import com.talviren.radio.francebleu.android.data.network.datastore.NetworkDatastore
import com.talviren.radio.francebleu.android.data.notification.datastore.NotificationChannelDatastore
import com.talviren.radio.francebleu.android.data.podcasts.datastore.PodcastsDatastore
import com.talviren.radio.francebleu.android.data.program.datastore.ProgramDateDatastore
import com.talviren.radio.francebleu.android.data.program.datastore.ProximityProgramDatastore
import com.talviren.radio.francebleu.android.data.region.datastore.RegionsDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AccessibilityRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AdvertisingRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.ElectionRemoteConfigDataStore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.MakeOrgRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.StationRemoteConfigDatastore
import com.talviren.radio.francebleu.android.data.rubric.datastore.RubricDatastore
import com.talviren.radio.francebleu.android.data.standby.datastore.StandbyDatastore
import com.talviren.radio.francebleu.android.data.station.datastore.StationsDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuMakerDatastore
import com.talviren.radio.francebleu.android.data.sudoku.datastore.SudokuStoreDatastore
import com.talviren.radio.francebleu.android.data.time.datastore.TimeDatastore
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateDatastore
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateTimeDatastore
import com.talviren.radio.francebleu.android.data.user.datastore.UserDatastore
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

// Registers every datastore as a root-scope singleton.
internal object DatastoreModuleFunction : (Module) -> Unit {
    /**
     * The caller owns the module and must load it into a Koin application before any of these
     * datastores can be injected. Invoking this with a module that is never loaded leaves every
     * definition unreachable.
     */
    override fun invoke(module: Module) {
        // The order of these lines does not set the order in which instances are created. Koin
        // builds a single definition lazily on first lookup and keeps that one instance for the
        // life of the Koin application. Its dependencies are resolved at that moment, so a
        // datastore may be listed before the datastores it needs.
        // singleOf(::X) registers X under its own class only. A caller that injects an interface
        // or supertype of one of these datastores gets no match unless a bind is added to that
        // definition.
        module.singleOf(::AtInternetDatastore)
        // singleOf with a constructor reference resolves each constructor parameter with a plain
        // get of that parameter's type. Every parameter type therefore needs its own definition in
        // some loaded module. A missing one does not fail here but when this datastore is first
        // resolved, for example on the first injection of BatchDatastore.
        module.singleOf(::BatchDatastore)
        module.singleOf(::FirebaseDatastore)
        module.singleOf(::KirbyDatastore)

        // A singleton means every consumer holds the same RegionsDatastore instance, so any state
        // it keeps in fields is shared by all of its callers for as long as the Koin application
        // runs.
        module.singleOf(::RegionsDatastore)

        module.singleOf(::AccessibilityRemoteConfigDatastore)
        module.singleOf(::StationRemoteConfigDatastore)
        module.singleOf(::MakeOrgRemoteConfigDatastore)
        // The class name is written with DataStore casing, unlike its neighbours. The import and
        // the reference here must match that exact spelling.
        module.singleOf(::ElectionRemoteConfigDataStore)
        module.singleOf(::AdvertisingRemoteConfigDatastore)
        module.singleOf(::HoroscopeRemoteConfigDatastore)

        module.singleOf(::MunicipalityDatastore)
        module.singleOf(::DepartmentDatastore)

        module.singleOf(::PodcastsDatastore)
        module.singleOf(::EphemerisDatastore)
        module.singleOf(::WeatherDatastore)
        module.singleOf(::StationsDatastore)

        // Parameters are filled only through get, so a constructor default value is ignored. A
        // datastore such as EpisodesDatastore whose constructor relies on a default for a
        // parameter with no definition fails at resolution time.
        module.singleOf(::EpisodesDatastore)
        module.singleOf(::LiveMetadataDatastore)

        module.singleOf(::ProximityProgramDatastore)
        module.singleOf(::ProgramDateDatastore)
        module.singleOf(::TimeDatastore)

        module.singleOf(::AppLaunchDatastore)
        module.singleOf(::FavoritesDatastore)

        module.singleOf(::ArticlesDetailsDatastore)
        module.singleOf(::ArticlesListDatastore)
        module.singleOf(::ArticlesRubricDatastore)

        module.singleOf(::ConceptDatastore)
        // Because the singletons are built on first lookup, CrashlyticsDatastore and its
        // dependencies are created on the thread that first asks for it, not when this function
        // runs.
        module.singleOf(::CrashlyticsDatastore)

        module.singleOf(::HandleAppLinkDatastore)
        module.singleOf(::HandleDeeplinkDatastore)

        module.singleOf(::HighlightArticlesDatastore)
        module.singleOf(::HoroscopeDatastore)

        // A datastore that needs runtime parameters at creation cannot be registered with singleOf
        // alone, since this form passes no parameters to the constructor.
        module.singleOf(::MigrationDatastore)
        module.singleOf(::NotificationChannelDatastore)

        module.singleOf(::RubricDatastore)
        module.singleOf(::StandbyDatastore)

        // Each class appears once here. Adding a second singleOf for the same class in these
        // modules gives that class a second definition under the same key.
        module.singleOf(::SudokuMakerDatastore)

        module.singleOf(::UpdateDatastore)
        module.singleOf(::UpdateTimeDatastore)
        module.singleOf(::UserDatastore)
        // The one instance built for SudokuStoreDatastore is kept until the Koin application is
        // stopped. Code that needs a fresh instance per use cannot get one from this definition.
        module.singleOf(::SudokuStoreDatastore)
    }
}
