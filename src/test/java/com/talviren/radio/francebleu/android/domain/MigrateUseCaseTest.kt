/*
 * Starts a Koin context that holds the real useCaseModule plus recording repositories, then runs
 * the migration use case once from an old stored version and once from the current one. The
 * recorders are created per test instance, so each test sees only its own calls. Koin is stopped
 * before and after each test, so the global context never carries over from one test to the next.
 */
package com.talviren.radio.francebleu.android.domain

import com.talviren.radio.francebleu.android.common.provider.TimberProviderImpl
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.crashlytics.CrashlyticsRepository
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.model.Biome
import com.talviren.radio.francebleu.android.domain.department.model.Department
import com.talviren.radio.francebleu.android.domain.department.model.DepartmentCity
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.live.LiveRepository
import com.talviren.radio.francebleu.android.domain.migration.MigrationRepository
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start's migration, as registered in useCaseModule: from an old version it moves the
 * listener of a merged station to its successor, migrates the station storage and trims the
 * favourites to 100, then records the latest version; an up-to-date install is left alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MigrateUseCaseTest {

    private val migration = Recorder()
    /**
     * Only currentStation, allFavorites and selected have answers; every other repository call
     * gets false, 0 or null from the recorder.
     */
    private val stations = Recorder().apply { answers["currentStation"] = RadioStation.PROVENCE }
    /**
     * 102 favourites, two more than the migration keeps; the expected removals are show1 and
     * show2, the first two in list order.
     */
    private val favorites = Recorder().apply { answers["allFavorites"] = (1..102).map { "show$it" } }
    private val player = Recorder()
    private val departments = Recorder().apply {
        answers["selected"] = Department("06", "Alpes-Maritimes", 93, 3, DepartmentCity("Nice", 43.7, 7.26), Biome.SEA)
    }

    @Before
    fun startKoinWithTheUseCases() {
        // startKoin fails when a global context already exists, so any earlier context is stopped
        // first.
        stopKoin()
        startKoin {
            modules(
                useCaseModule,
                module {
                    // Each single wraps a recorder proxy, so calls made through the resolved use
                    // case land in the recorders the tests read.
                    single<MigrationRepository> { migration.of() }
                    single<StationRepository> { stations.of() }
                    single<DepartmentRepository> { departments.of() }
                    single<FavoriteRepository> { favorites.of() }
                    single<PlayerProvider> { player.of() }
                    // Repositories whose calls are not checked get throwaway recorders.
                    single<AnalyticRepository> { Recorder().of() }
                    single<CrashlyticsRepository> { Recorder().of() }
                    single<LiveRepository> { Recorder().of() }
                    single<TimberProvider> { TimberProviderImpl() }
                },
            )
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun oldInstall_isMigratedToTheLatestVersion() {
        // Version 3 is below the latest, so the migration steps run.
        migration.answers["getCurrentMigrationVersion"] = 3
        getKoin().get<MigrateUseCase>().exec()

        // Moving the listener pauses the player exactly once.
        assertEquals(listOf("pause()"), player.calls)
        // Only change calls are compared, so reads of the current station do not affect the
        // result.
        assertEquals(listOf("changeCurrentStation(AZUR)"), stations.calls.filter { it.startsWith("change") })
        assertEquals(listOf("removeFavorite(show1)", "removeFavorite(show2)"), favorites.calls.filter { it.startsWith("remove") })
        // The version is read first, then the storage is migrated, then 6 is written as the new
        // version.
        assertEquals(
            listOf("getCurrentMigrationVersion()", "migrationStationStorageMethod()", "setUpToDateMigrationVersion(6)"),
            migration.calls
        )
    }

    @Test
    fun upToDateInstall_isLeftAlone() {
        // At version 6, nothing happens beyond reading the version.
        migration.answers["getCurrentMigrationVersion"] = 6
        getKoin().get<MigrateUseCase>().exec()

        assertEquals(listOf("getCurrentMigrationVersion()"), migration.calls)
        // Concatenating the three lists asserts that none of these repositories was called.
        assertEquals(emptyList<String>(), stations.calls + favorites.calls + player.calls)
    }
}
