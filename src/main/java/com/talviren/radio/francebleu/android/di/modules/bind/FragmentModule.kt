/*
 * Lists the fragments, plus one video activity, that receive a generated dagger.android injector.
 * Each annotated abstract method makes Dagger build a subcomponent whose only job is injecting the
 * returned class, and registers that subcomponent's factory under the class. Lookups use the exact
 * runtime class. A fragment that asks to be injected without an entry here fails with an
 * IllegalArgumentException from the dispatching injector. The order of the methods has no effect.
 */
package com.talviren.radio.francebleu.android.di.modules.bind

import com.talviren.radio.francebleu.android.present.screen.article.ArticleFragment
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionFragment
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment
import com.talviren.radio.francebleu.android.present.screen.folders.FolderFragment
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerFragment
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouListFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderFragment
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridFragment
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerFragment
import com.talviren.radio.francebleu.android.present.screen.settings.fragment.SettingsFragment
import com.talviren.radio.francebleu.android.present.screen.show.ShowFragment
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchFragment
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionVideoActivity
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger ignores the method names and uses only the return types. Those types must be unique
 * within the component that includes this module, or the build fails with a duplicate binding.
 */
@Module
abstract class FragmentModule {

    /**
     * Without a modules argument the subcomponent installs nothing extra, so ArticleFragment can
     * receive only the bindings visible from the parent component.
     */
    @ContributesAndroidInjector
    abstract fun bindArticleFragment(): ArticleFragment

    @ContributesAndroidInjector
    abstract fun bindArticleDetailsFragment(): ArticleDetailsFragment

    /**
     * The return type alone decides which class the generated injector serves. This entry
     * therefore registers DailyMotionVideoActivity the same way the neighbouring entries register
     * fragments.
     */
    @ContributesAndroidInjector
    abstract fun bindDailyMotionVideoActivity(): DailyMotionVideoActivity

    @ContributesAndroidInjector
    abstract fun bindDiffusionFragment(): DiffusionFragment

    @ContributesAndroidInjector
    abstract fun bindEventListFragment(): EventListFragment

    @ContributesAndroidInjector
    abstract fun bindFavoritesFragment(): FavoritesFragment

    @ContributesAndroidInjector
    abstract fun bindFavoriteNewEpisodesFragment(): FavoriteNewEpisodesFragment

    /**
     * Each of the four For You screens needs its own entry. A class that shares a package with
     * another still has a separate key and gets no injector from its neighbours.
     */
    @ContributesAndroidInjector
    abstract fun bindForYouFragment(): ForYouFragment

    @ContributesAndroidInjector
    abstract fun bindForYouListFragment(): ForYouListFragment

    @ContributesAndroidInjector
    abstract fun bindForYouOnboardingFragment(): ForYouOnboardingFragment

    @ContributesAndroidInjector
    abstract fun bindForYouRegionsFragment(): ForYouRegionsFragment

    @ContributesAndroidInjector
    abstract fun bindPathFinderFragment(): PathFinderFragment

    @ContributesAndroidInjector
    abstract fun bindFolderFragment(): FolderFragment

    /**
     * FolderViewPagerFragment and FolderWebViewFragment are registered separately from
     * FolderFragment for the same reason: registering one folder screen does not cover the others.
     */
    @ContributesAndroidInjector
    abstract fun bindFolderViewPagerFragment(): FolderViewPagerFragment

    @ContributesAndroidInjector
    abstract fun bindFolderWebViewFragment(): FolderWebViewFragment

    @ContributesAndroidInjector
    abstract fun bindHoroscopeFragment(): HoroscopeFragment

    @ContributesAndroidInjector
    abstract fun bindHoroscopeListFragment(): HoroscopeListFragment

    @ContributesAndroidInjector
    abstract fun bindLiveFragment(): LiveFragment

    @ContributesAndroidInjector
    abstract fun bindLocalActualitiesFragment(): LocalActualitiesFragment

    @ContributesAndroidInjector
    abstract fun bindPodcastsListFragment(): PodcastsListFragment

    @ContributesAndroidInjector
    abstract fun bindProgramGridFragment(): ProgramGridFragment

    /**
     * No scope is declared here, so unscoped bindings are created anew for each injected instance,
     * including each ProgramGridViewPagerFragment.
     */
    @ContributesAndroidInjector
    abstract fun bindProgramGridViewPagerFragment(): ProgramGridViewPagerFragment

    @ContributesAndroidInjector
    abstract fun bindReplayFragment(): ReplayFragment

    @ContributesAndroidInjector
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun bindShowFragment(): ShowFragment

    @ContributesAndroidInjector
    abstract fun bindShowsSearchFragment(): ShowsSearchFragment

    @ContributesAndroidInjector
    abstract fun bindSudokuLobbyFragment(): SudokuLobbyFragment

    /**
     * Adding a new injected screen means adding one more method of this shape. Removing one makes
     * that screen's injection call fail at runtime.
     */
    @ContributesAndroidInjector
    abstract fun bindWeatherDetailFragment(): WeatherDetailFragment
}
