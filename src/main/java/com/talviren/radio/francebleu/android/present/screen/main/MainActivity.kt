/*
 * Hosts the main screen: one fragment container whose content is swapped by displayFragment, a
 * bottom navigation bar with home, replay and for-you tabs, a player view and snackbars.
 * Navigation requests arrive as events from the injected MainNavigator. Fragment events reach this
 * activity through a NavigationConsumer that wraps it as a NavigationInterface, and activity
 * events go to handleActivityNavigation, which starts other activities. Each display method picks
 * a fragment, a tag and back-stack flags. displayFragment then replaces the container, records the
 * tag in lastFragmentTag (kept across recreation) and commits. The view model supplies deep-link
 * handling, error states, share intents and in-app messages, which are observed once injection has
 * run in onCreate.
 */
package com.talviren.radio.francebleu.android.present.screen.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionInflater
import android.view.KeyEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.atinternet.tracker.Debugger
import com.atinternet.tracker.Tracker
import com.batch.android.Batch
import com.batch.android.BatchMessage
import com.google.android.material.snackbar.Snackbar
import com.talviren.android.debug.DebugModule
import com.talviren.android.debug.OverlayDebugger
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.player.PlayerDomain
import com.talviren.radio.francebleu.android.domain.player.usecase.GetPlayerPlaybackStateUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.GetStationUseCase
import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuDifficulty
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ActivityMainBinding
import com.talviren.radio.francebleu.android.present.navigator.ActivityNavigationElement
import com.talviren.radio.francebleu.android.present.navigator.BleuActivity
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.NavigationConsumer
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity
import com.talviren.radio.francebleu.android.present.screen.article.ArticleFragment
import com.talviren.radio.francebleu.android.present.screen.articleDetails.ArticleDetailsFragment
import com.talviren.radio.francebleu.android.present.screen.base.BaseActivity
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.diffusion.DiffusionFragment
import com.talviren.radio.francebleu.android.present.screen.event.EventListFragment
import com.talviren.radio.francebleu.android.present.screen.favorites.FavoritesFragment
import com.talviren.radio.francebleu.android.present.screen.folders.FolderViewPagerFragment
import com.talviren.radio.francebleu.android.present.screen.home.live.LiveFragment
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ResponseState
import com.talviren.radio.francebleu.android.present.screen.home.local.LocalActualitiesFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouOnboardingFragment
import com.talviren.radio.francebleu.android.present.screen.home.regional.ForYouRegionsFragment
import com.talviren.radio.francebleu.android.present.screen.home.replay.ReplayFragment
import com.talviren.radio.francebleu.android.present.screen.home.replay.newepisodes.FavoriteNewEpisodesFragment
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeFragment
import com.talviren.radio.francebleu.android.present.screen.horoscope.HoroscopeListFragment
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity
import com.talviren.radio.francebleu.android.present.screen.pathfinder.PathFinderFragment
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastsListFragment
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridViewPagerFragment
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsActivity
import com.talviren.radio.francebleu.android.present.screen.show.ShowFragment
import com.talviren.radio.francebleu.android.present.screen.showsSearch.ShowsSearchFragment
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyActivity
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuLobbyFragment
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuWinnerActivity
import com.talviren.radio.francebleu.android.present.screen.weather.WeatherDetailFragment
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.rating.data.RfRating

import dagger.Lazy
import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

// region constants

private const val ARG_LAST_FRAGMENT_TAG = "ARG_LAST_FRAGMENT_TAG"
/**
 * Tag prefixes are joined with an id, for example "ARTICLE_" + "42" gives "ARTICLE_42", so two
 * screens of the same kind get different tags.
 */
private const val FRAGMENT_ARTICLE_TAG_PREFIX = "ARTICLE_"
private const val FRAGMENT_FOLDER_TAG_PREFIX = "FOLDER_"
private const val FRAGMENT_PATH_FINDER_TAG_PREFIX = "PATH_FINDER_"
private const val FRAGMENT_SHOW_TAG_PREFIX = "SHOW_"
private const val FRAGMENT_DIFFUSION_TAG_PREFIX = "DIFFUSION_"
/**
 * Any article id containing this marker opens ArticleDetailsFragment instead of ArticleFragment;
 * see displayArticle.
 */
private const val FTV = "FTV_"
/**
 * Passed to atLeastLaunchCount in displayRating as the launch count the rating view builder is
 * given.
 */
private const val NUMBER_OF_START_FOR_RATING = 5
/**
 * Compared with the state of each playback-state emission in subscribeToDeletePipActivity; a match
 * sends the BROADCAST_PIP broadcast.
 */
private const val STATE_PLAYING = 3
/**
 * Action string of the broadcast sent by deletePipActivity; nothing in this class receives it.
 */
private const val BROADCAST_PIP = "BROADCAST_PIP"

// endregion constants

class MainActivity : BaseActivity(), NavigationInterface {

    // region vars

    @Inject
    lateinit var getPlayerPlaybackStateUseCase: GetPlayerPlaybackStateUseCase

    @Inject
    lateinit var getStationUseCase: GetStationUseCase

    @Inject
    lateinit var mainViewModelFactory: MainViewModel.MainViewModelFactory

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    /**
     * One injected instance is reused on every displayForYouOnBoarding call; displayFragment
     * returns early while it is already added, so showing it again while attached does nothing.
     */
    @Inject
    lateinit var forYouOnboardingFragment: ForYouOnboardingFragment

    /**
     * One injected instance, reused by displayReplay and covered by the same isAdded guard in
     * displayFragment as the onboarding fragment.
     */
    @Inject
    lateinit var replayFragment: ReplayFragment

    @Inject
    lateinit var playerDomain: PlayerDomain

    @Inject
    lateinit var remoteConfigUseCase: RemoteConfigUseCase

    @Inject
    lateinit var rfRating: RfRating

    /**
     * Wrapped in Lazy so the tracker is only obtained when the overlay debug module's onInitialize
     * calls get().
     */
    @Inject
    lateinit var tracker: Lazy<Tracker>

    private lateinit var binding: ActivityMainBinding

    private lateinit var viewModel: MainViewModel

    /**
     * Holds the sticky error snackbar so dismissErrorMessage can close it; each showErrorMessage
     * call replaces the reference.
     */
    private var errorMessage: Snackbar? = null

    /**
     * Tag of the last fragment passed to displayFragment; saved in onSaveInstanceState and read
     * back in onCreate so initBindings can tell a fresh start from a recreation.
     */
    private var lastFragmentTag: String? = null

    /**
     * Collects the navigator subscriptions made in initBindings; cleared in onDestroy so no
     * navigation event reaches a destroyed activity.
     */
    private val disposeBag = CompositeDisposable()

    // endregion vars

    // region activity life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AndroidInjection.inject(this)

        // Must be restored before initBindings, which skips the initial live screen when a tag was
        // saved.
        lastFragmentTag = savedInstanceState?.getString(ARG_LAST_FRAGMENT_TAG)

        viewModel = ViewModelProvider(this, mainViewModelFactory).get(MainViewModel::class.java)
        // Views are set up before the bindings because the first navigation event (the live
        // screen) can be dispatched while initBindings is still running.
        initViews()
        initBindings()
        initOverlayDebugger()
        subscribeToDeletePipActivity()
        trackOnAppLaunch()
    }

    override fun onResume() {
        super.onResume()
        // Reads the ads flag from getIntent(), which stays the launching intent because
        // onNewIntent does not call setIntent; a missing extra counts as false.
        viewModel.onVisible(this, intent.getBooleanExtra(EXTRA_DISABLE_ADS, false))

        playerDomain.initPlayerCallback()
    }

    override fun onPause() {
        viewModel.pauseAd()
        // Turns on do-not-disturb for Batch in-app messages while this screen is paused.
        Batch.Messaging.setDoNotDisturbEnabled(true)
        super.onPause()
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the player is cleared, so no callback reaches a player
        // that has already been cleared.
        disposeBag.clear()
        playerDomain.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // if back is handled by the player view, then return
        if (binding.playerView.onBackPressed()) {
            return
        }

        // Reads the fragment at index 1 of the manager's fragment list; getOrNull gives null when
        // fewer than two fragments are attached, and null falls through to the default handling
        // below.
        val fragmentInMainContainer = supportFragmentManager.fragments.getOrNull(1)
        // check if the fragment is the for you main fragment or the live replay
        val exitApp = fragmentInMainContainer is ForYouFragment ||
            fragmentInMainContainer is ReplayFragment
        // then it's the last screen before exit
        if (exitApp) {
            // From the for-you list or replay tab, back goes to the live screen instead of popping
            // or closing the activity.
            navigator.navigateToLive(AppZoneProvenance.Unused)
        } else if (fragmentInMainContainer !is ArticleFragment || !fragmentInMainContainer.onBackPressed()) {
            // Skips the default handling once the fragment manager has been destroyed.
            if (!supportFragmentManager.isDestroyed) {
                super.onBackPressed()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the new intent to Batch, then passes its data URI, which may be null, to the view
        // model as a new deep link.
        Batch.onNewIntent(this, intent)
        viewModel.bindLink(intent?.data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the last displayed tag so a recreated activity does not push the live screen over
        // the restored fragments.
        outState.putString(ARG_LAST_FRAGMENT_TAG, lastFragmentTag)
    }

    // endregion activity life cycle

    // region framework callback

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key press goes to the overlay debugger before normal handling; the return value
        // comes from the default implementation only.
        OverlayDebugger.onKeyDown(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The overlay debugger sees only the request code; results are still delivered through
        // super.
        OverlayDebugger.onActivityResult(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    // endregion framework callback

    // region NavigationInterface

    override fun showMessage(message: String) {
        // Short snackbar, raised above the player and bottom bar by showSnackbar.
        val snackbar = Snackbar.make(binding.mainLayout, message, Snackbar.LENGTH_SHORT)
        showSnackbar(snackbar)
    }

    override fun showErrorMessage(message: String) {
        Timber.tag(LOG_TAG).v("showErrorMessage")
        // An indefinite snackbar stays until its dismiss action or dismissErrorMessage closes it.
        errorMessage = Snackbar.make(binding.mainLayout, message, Snackbar.LENGTH_INDEFINITE)
        errorMessage?.let {
            it.view.setBackgroundColor(ContextCompat.getColor(this, R.color.bleu_primary))
            // The action closes this same snackbar but leaves errorMessage set;
            // dismissErrorMessage then calls dismiss on it again and clears the field.
            it.setAction(R.string.error_sticky_network_action_dismiss) { _ ->
                it.dismiss()
            }
            it.setActionTextColor(ContextCompat.getColor(this, R.color.white))
            showSnackbar(it)
        }
    }

    override fun dismissErrorMessage() {
        Timber.tag(LOG_TAG).v("dismissErrorMessage")
        errorMessage?.dismiss()
        errorMessage = null
    }

    override fun displayProgramGrid() {
        val fragmentTag = "PROGRAM_GRID"
        // Pushed on top of the current stack (added to back stack, not cleared), so back returns
        // to the previous screen.
        displayFragment(ProgramGridViewPagerFragment.newInstance(), fragmentTag, true, false, null)
    }

    override fun displayShow(
        appZoneProvenance: AppZoneProvenance,
        showId: String,
        sharedElements: Map<String, View>
    ) {
        // The show id in the tag gives each show its own tag; shared elements from the caller
        // animate into the new screen.
        val fragmentTag = FRAGMENT_SHOW_TAG_PREFIX + showId
        displayFragment(
            ShowFragment.newInstance(appZoneProvenance, showId),
            fragmentTag,
            true,
            false,
            sharedElements
        )
    }

    override fun displayShowsSearch(sharedElements: Map<String, View>) {
        val fragmentTag = "SHOWS_SEARCH"
        val showsSearchFragment = ShowsSearchFragment.newInstance()
        // Move transitions animate the shared views both into the search screen and back out of
        // it.
        showsSearchFragment.sharedElementReturnTransition =
            TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        showsSearchFragment.sharedElementEnterTransition =
            TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        displayFragment(
            showsSearchFragment,
            fragmentTag,
            true,
            false,
            sharedElements
        )
    }

    override fun displayFolder(
        appZoneProvenance: AppZoneProvenance,
        folderId: String,
        folderTitle: String,
        showOnboarding: Boolean?
    ) {
        val fragmentTag = FRAGMENT_FOLDER_TAG_PREFIX + folderId
        val folderViewPagerFragment =
            FolderViewPagerFragment.newInstance(appZoneProvenance, folderId, folderTitle, showOnboarding)
        // Pushed on the back stack; showOnboarding is passed through as given, including null.
        displayFragment(folderViewPagerFragment, fragmentTag, true, false, null)
    }

    override fun displayLive(appZoneProvenance: AppZoneProvenance) {
        val tag = "LIVE"
        // Live is a root screen: the back stack is cleared and the transaction itself is not
        // added, so back from here leaves the activity. For example, with three article entries
        // stacked, all three are popped and live replaces the container.
        displayFragment(LiveFragment.newInstance(appZoneProvenance), tag, false, true, null)

        // if in home screen set the home cta as selected
        binding.mainBottomNavigation.menu.findItem(R.id.action_home).isChecked = true
    }

    override fun displayLocalActualities(appZoneProvenance: AppZoneProvenance) {
        val fragmentTag = "LOCAL_ACTUALITIES"
        // Clears the stack first and then adds this screen to it, so back from here returns to
        // whatever fragment was at the root.
        displayFragment(
            LocalActualitiesFragment.newInstance(appZoneProvenance),
            fragmentTag,
            true,
            true,
            null
        )
    }

    override fun displayHoroscope() {
        // Same flags as the local news screen: stack cleared, then this entry added.
        displayFragment(HoroscopeFragment.newInstance(), HoroscopeFragment.FRAGMENT_TAG, true, true, null)
    }

    override fun displaySudoku() {
        displayFragment(SudokuLobbyFragment.newInstance(), SudokuLobbyFragment.FRAGMENT_TAG, true, true, null)
    }

    override fun displaySudokuNewGame(difficulty: SudokuDifficulty) {
        // The sudoku game and winner screens are separate activities, so these calls do not touch
        // the fragment back stack.
        startActivity(SudokuGameActivity.getStartNewGameIntent(this, difficulty))
    }

    override fun displaySudokuResumeGame() {
        startActivity(SudokuGameActivity.getResumeGameIntent(this))
    }

    override fun displaySudokuWinner(difficulty: SudokuDifficulty) {
        startActivity(SudokuWinnerActivity.getStartIntent(this, difficulty))
    }

    override fun displayHoroscopeFolder(
        appZoneProvenance: AppZoneProvenance,
        folderId: String,
        folderTitle: String
    ) {
        displayFragment(
            HoroscopeListFragment.newInstance(appZoneProvenance, folderId, folderTitle),
            "HOROSCOPE_LIST_FRAGMENT",
            true,
            false,
            null
        )
    }

    override fun displayReplay() {
        // Replay is a root screen like live: stack cleared, entry not added.
        displayFragment(replayFragment, "FRAGMENT_REPLAY", false, true, null)

        // if in replay screen set the replay cta as selected
        binding.mainBottomNavigation.menu.findItem(R.id.action_replay).isChecked = true
    }

    override fun displayForYouOnBoarding() {
        val tag = "FOR_YOU_ONBOARDING"
        // Unlike the other for-you screens, onboarding is pushed onto the existing stack without
        // clearing it.
        displayFragment(forYouOnboardingFragment, tag, true, false, null)

        // if in for you on boarding screen set the for you cta as selected
        binding.mainBottomNavigation.menu.findItem(R.id.action_for_you).isChecked = true
    }

    override fun displayForYouList() {
        val fragmentTag = "FOR_YOU"
        // The for-you list is a root screen; back from it goes to live through onBackPressed.
        displayFragment(ForYouFragment.newInstance(), fragmentTag, false, true, null)

        // if in for you screen set the for you cta as selected
        binding.mainBottomNavigation.menu.findItem(R.id.action_for_you).isChecked = true
    }

    override fun displayForYouRegions(fromOnboarding: Boolean) {
        val fragmentTag = "FOR_YOU_REGIONS"
        // Pushed on the stack; fromOnboarding is passed on to the fragment.
        displayFragment(
            ForYouRegionsFragment.newInstance(fromOnboarding),
            fragmentTag,
            true,
            false,
            null
        )

        // if in for you screen set the for you cta as selected
        binding.mainBottomNavigation.menu.findItem(R.id.action_for_you).isChecked = true
    }

    override fun displayRating() {
        // The rating view builder is given the launch-count threshold of 5, the brand color and a
        // header illustration before show.
        rfRating.viewBuilder
            .atLeastLaunchCount(NUMBER_OF_START_FOR_RATING)
            .setAccentColor(ContextCompat.getColor(this, R.color.bleu_primary))
            .setHeaderBackgroundResId(R.drawable.illustration_france_bleu)
            .show()
    }

    override fun displayWebView(url: String, clearBackStack: Boolean) {
        if (clearBackStack) {
            // The count is read once before the loop; each popBackStack call removes one entry, so
            // N entries need N calls.
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            var index = 0
            while (index < backStackEntryCount) {
                supportFragmentManager.popBackStack()
                index++
            }
        }
        // The page opens in a custom tab outside the fragment stack, whatever clearBackStack was.
        ExternalIntentUtils.openCustomTab(this, url)
    }

    override fun displayRgpd() {
    }

    override fun displayEventList() {
        val fragmentTag = "EVENT_LIST"
        displayFragment(
            EventListFragment.newInstance(),
            fragmentTag,
            true,
            false,
            null
        )
    }

    override fun startChangeDepartmentActivity() {
        // Each start method launches a separate activity from an intent built by the target
        // activity; they are also reached through handleActivityNavigation.
        startActivity(BoardingDepartmentsActivity.navigate(this))
    }

    override fun startAlarmsActivity() {
        startActivity(AlarmsActivity.newIntent(this))
    }

    override fun startStandbyActivity() {
        startActivity(StandbyActivity.getStartIntent(this))
    }

    override fun startSettingsActivity() {
        startActivity(SettingsActivity.getStartIntent(this))
    }

    override fun displayArticle(
        appZoneProvenance: AppZoneProvenance,
        articleId: String,
        position: AtPosition,
        preset: ImageUrlTools.Preset,
        showHeader: Boolean,
        showFooter: Boolean,
        regionKey: String,
        sharedElements: Map<String, View>,
        clearBackStack: Boolean
    ) {
        val fragmentTag = FRAGMENT_ARTICLE_TAG_PREFIX + articleId
        // Example: the id "FTV_123" contains "FTV_" and gets ArticleDetailsFragment with only
        // provenance and id; any other id gets ArticleFragment with the full set of display
        // arguments.
        val baseFragment: BaseFragment = if (articleId.contains(FTV)) {
            ArticleDetailsFragment.newInstance(appZoneProvenance, articleId)
        } else {
            ArticleFragment.newInstance(
                appZoneProvenance,
                articleId,
                position,
                preset,
                showHeader,
                showFooter,
                regionKey
            )
        }
        // Deep-link arrivals skip the move transitions, since no shared views on screen correspond
        // to them.
        if (appZoneProvenance !is AppZoneProvenance.Deeplink) {
            baseFragment.sharedElementReturnTransition =
                TransitionInflater.from(this).inflateTransition(android.R.transition.move)
            baseFragment.sharedElementEnterTransition =
                TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        }
        // The caller's clearBackStack decides whether the article starts a fresh stack; the
        // article entry is always added to the stack.
        displayFragment(baseFragment, fragmentTag, true, clearBackStack, sharedElements)
    }

    override fun displayPathFinder(uri: Uri) {
        // The tag is built from the URI's full string form.
        val fragmentTag = FRAGMENT_PATH_FINDER_TAG_PREFIX + uri
        displayFragment(PathFinderFragment.newInstance(uri), fragmentTag, true, false, null)
    }

    override fun displayDiffusion(
        appZoneProvenance: AppZoneProvenance,
        diffusionId: String,
        sharedElements: Map<String, View>,
        clearBackStack: Boolean
    ) {
        val fragmentTag = FRAGMENT_DIFFUSION_TAG_PREFIX + diffusionId
        val fragment = DiffusionFragment.newInstance(appZoneProvenance, diffusionId)
        // Deep-link arrivals skip all four transitions. displayFragment later sets enterTransition
        // and exitTransition to Fade, so of the values set here only the shared-element ones are
        // still in place at commit.
        if (appZoneProvenance !is AppZoneProvenance.Deeplink) {
            fragment.sharedElementEnterTransition =
                TransitionInflater.from(this).inflateTransition(android.R.transition.move)
            fragment.sharedElementReturnTransition =
                TransitionInflater.from(this).inflateTransition(android.R.transition.move)
            fragment.exitTransition =
                TransitionInflater.from(this).inflateTransition(android.R.transition.move)
            fragment.enterTransition =
                TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        }
        displayFragment(fragment, fragmentTag, true, clearBackStack, sharedElements)
    }

    override fun displayWeather() {
        val fragmentTag = "WEATHER_DETAIL"
        // The weather, favorites, podcasts and new-episodes screens are all pushed on the stack
        // without clearing it.
        displayFragment(WeatherDetailFragment.newInstance(), fragmentTag, true, false, null)
    }

    override fun displayFavorites() {
        val fragmentTag = "FAVORITES"
        displayFragment(FavoritesFragment.newInstance(), fragmentTag, true, false, null)
    }

    override fun displayPodcastsList() {
        val fragmentTag = "PODCASTS_LIST"
        displayFragment(PodcastsListFragment.newInstance(), fragmentTag, true, false, null)
    }

    override fun displayFavoritesNewEpisodes() {
        val fragmentTag = "FRAGMENT_FAVORITE_NEW_EPISODES"
        displayFragment(
            FavoriteNewEpisodesFragment.newInstance(),
            fragmentTag,
            true,
            false,
            null
        )
    }

    override fun showInAppPush(batchMessage: BatchMessage) {
        // Shows the in-app message emitted by the view model's showInAppPushState.
        Batch.Messaging.show(this, batchMessage)
    }

    // endregion NavigationInterface

    // region stuff

    private fun initViews() {
        // The insets listener is installed before any fragment is added to the container.
        initWindowInsetsDispatch()

        /**
         * Bottom navigation
         */
        binding.mainBottomNavigation.itemIconTintList = null
    }

    private fun initBindings() {
        // Both navigator subscriptions go into disposeBag so onDestroy ends them together.
        disposeBag.addAll(
            subscribeToNavigationEvent(this),
            subscribeToActivityNavigator()
        )

        /**
         * Bottom navigation
         */
        binding.mainBottomNavigation.setOnItemSelectedListener {
            // Reselecting the current tab scrolls it to top; tapping another tab asks the
            // navigator to show it.
            when (it.itemId) {
                R.id.action_home -> navigateToHomeTab()
                R.id.action_replay -> navigateToReplayTab()
                R.id.action_for_you -> navigateToForYouTab()
            }
            // Returning true marks the tapped item as selected, including ids not handled above.
            true
        }

        // The launching intent's data URI, which may be null, is passed as the initial deep link.
        viewModel.bindLink(intent.data)
        observeEvent(viewModel.showInAppPushState, { showInAppPush(it) })
        observeEvent(viewModel.errorState, { onErrorChanged(it) })
        observeEvent(viewModel.shareIntentEvent, { onOpenIntent(it) })

        // show live screen at start
        if (supportFragmentManager.backStackEntryCount == 0 && lastFragmentTag == null) {
            navigator.navigateToLive(AppZoneProvenance.Unused)
        }
    }

    private fun onErrorChanged(errorState: ResponseState) {
        // NoError closes the sticky snackbar, a message response shows one, and any other state
        // leaves the screen unchanged.
        when (errorState) {
            is ResponseState.NoError -> {
                dismissErrorMessage()
            }
            is ResponseState.SnackBarMessageResponse -> {
                showErrorMessage(errorState.msg)
            }
            else -> Unit
        }
    }

    private fun onOpenIntent(intent: Intent) {
        try {
            // Share and external intents may have no handling app; ActivityNotFoundException then
            // becomes a sticky error message instead of a crash.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val errorMessage = applicationContext.getString(R.string.error_intent)
            showErrorMessage(errorMessage)
        }
    }

    private fun handleActivityNavigation(activityNavigationElement: ActivityNavigationElement) {
        // Four activity targets are mapped here; any other value is ignored.
        when (activityNavigationElement.bleuActivity) {
            BleuActivity.DEPARTMENT_CHOICE -> startChangeDepartmentActivity()
            BleuActivity.ALARMS -> startAlarmsActivity()
            BleuActivity.SETTINGS -> startSettingsActivity()
            BleuActivity.STANDBY -> startStandbyActivity()
            else -> Unit
        }
    }

    private fun initWindowInsetsDispatch() {
        // The main container first applies the insets to itself; if it does not consume them, it
        // hands the same insets to each child in turn so every child sees them, not only the
        // first.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer) { view, inserts ->
            // Applies the inserts to this view and returns if the inserts were consumed.
            //
            // This is very important!
            val realInsets = ViewCompat.onApplyWindowInsets(view, inserts)

            // If this view consumed the inserts, just return the result
            if (realInsets.isConsumed) {
                // Insets consumed by the container itself go back unchanged and the children are
                // not visited.
                return@setOnApplyWindowInsetsListener realInsets
            }

            // If not, we'll dispatch the insets to all children, collecting the consumed state
            var wasConsumed = false
            // Every child is visited even after one consumed the insets, unlike the default
            // dispatch, which stops at the first consumer.
            for (i in 0 until binding.mainContainer.childCount) {
                val child = binding.mainContainer.getChildAt(i)

                // Dispatch the current inserts to the children.
                ViewCompat.dispatchApplyWindowInsets(child, realInsets)

                // If the child consumed the inserts and we haven't yet, then update out consumed
                // state
                if (!wasConsumed && realInsets.isConsumed) {
                    // Recording the first consumption lets the listener return consumed insets
                    // when any child used them.
                    wasConsumed = true
                }
            }

            // Return the potentially consumed inserts
            if (wasConsumed) realInsets.consumeSystemWindowInsets() else realInsets
        }
    }

    private fun initOverlayDebugger() {
        OverlayDebugger.initialize(this)
        // Registers a debug module whose callbacks create the tracker debugger on first use and
        // show or hide its viewer.
        OverlayDebugger.addModule(
            DebugModule.Builder()
                .name("ATInternet")
                .callback(object : DebugModule.Callback {
                    override fun onInitialize() {
                        Debugger.create(this@MainActivity, tracker.get())
                    }

                    override fun onVisibilityChanged(visible: Boolean) {
                        Debugger.setViewerVisibility(visible)
                    }
                })
                .build()
        )
    }

    private fun subscribeToNavigationEvent(ni: NavigationInterface): Disposable {
        // Each fragment navigation event is handed to a NavigationConsumer built around the given
        // interface, here this activity.
        return navigator.fragmentNavigationObservable
            .subscribe(NavigationConsumer(ni))
    }

    private fun displayFragment(
        fragment: BaseFragment,
        lastFragmentTag: String,
        addToBackStack: Boolean,
        clearBackStack: Boolean,
        sharedElements: Map<String, View>?
    ) {
        // No-op while the activity is finishing or destroyed, or when this exact fragment instance
        // is already added, which protects the reused injected fragments.
        if (isFinishing || isDestroyed || fragment.isAdded) return
        if (clearBackStack) {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            // The count is read once; one pop per entry empties a stack of that size.
            for (i in 0 until backStackEntryCount) {
                supportFragmentManager.popBackStack()
            }
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The tag is recorded before commit, so a save during the pending transaction still stores
        // the new tag.
        this.lastFragmentTag = lastFragmentTag
        // Replace removes whatever fragment is in the container and adds this one under the given
        // tag.
        fragmentTransaction.replace(binding.mainContainer.id, fragment, lastFragmentTag)

        // Every displayed fragment gets Fade for enter and exit, overwriting any enter or exit
        // transition set by the caller.
        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()
        sharedElements?.let {
            // Map keys are ignored; each view is registered under its own transitionName, which
            // must match the name used in the incoming fragment.
            for ((_, view) in it) {
                fragmentTransaction.addSharedElement(view, view.transitionName)
            }
        }
        // Reordering lets the manager merge and optimize operations, which shared-element
        // transitions between fragments rely on.
        fragmentTransaction.setReorderingAllowed(true)
        if (addToBackStack) {
            // A null name means the entry can only be popped in order, not by name.
            fragmentTransaction.addToBackStack(null)
        }
        // Commit is asynchronous, so the new fragment is in place only after the manager runs the
        // transaction.
        fragmentTransaction.commit()
    }

    private fun showSnackbar(snackbar: Snackbar) {
        // The offset clears the bottom bar and, when the player is visible, its collapsed height.
        // For example, a 64 px collapsed player plus a 112 px bar dimension gives a 176 px margin;
        // a hidden player adds 0.
        val playerCollapsedViewHeight =
            if (binding.playerView.isVisible) binding.playerView.collapsedViewHeight else 0
        showSnackbar(
            snackbar,
            (
                playerCollapsedViewHeight +
                    resources.getDimension(R.dimen.bottom_navigation_view_height)
                ).toInt()
        )
    }

    private fun showSnackbar(snackbar: Snackbar?, padding: Int = 0) {
        // The margin is changed only for a positive padding; the default 0 shows the snackbar with
        // its layout untouched, and a null snackbar is ignored.
        snackbar?.takeIf { padding > 0 }?.view?.apply {
            // The cast holds only when the snackbar view sits inside a CoordinatorLayout.
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // The padding is added to the existing bottom margin, keeping the other three margins
            // as they are.
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                params.bottomMargin + padding
            )
            layoutParams = params
        }
        snackbar?.show()
    }

    private fun navigateToHomeTab() {
        // findFragmentById returns the fragment currently shown in the main container, which
        // decides between scrolling and navigating.
        val currentFragment =
            supportFragmentManager.findFragmentById(binding.mainContainer.id)
        // if in home screen scroll to top
        if (currentFragment is LiveFragment) {
            currentFragment.scrollToTop()
        } else {
            navigator.navigateToLive(AppZoneProvenance.Unused)
        }
    }

    private fun navigateToReplayTab() {
        val currentFragment =
            supportFragmentManager.findFragmentById(binding.mainContainer.id)
        // if in replay screen scroll to top
        if (currentFragment is ReplayFragment) {
            currentFragment.scrollToTop()
        } else {
            navigator.navigateToReplay()
        }
    }

    private fun navigateToForYouTab() {
        val currentFragment =
            supportFragmentManager.findFragmentById(binding.mainContainer.id)

        // The view model decides whether the for-you tab opens the list or the onboarding screen.
        if (viewModel.mustSkipOnBoarding()) {
            // if in for you screen scroll to top
            if (currentFragment is ForYouFragment) {
                currentFragment.scrollToTop()
            } else {
                navigator.navigateToForYouTab()
            }
        } else {
            // if in for you on boarding screen scroll to top
            if (currentFragment is ForYouOnboardingFragment) {
                currentFragment.scrollToTop()
            } else {
                navigator.navigateToForYouOnboarding()
            }
        }
    }

    private fun subscribeToActivityNavigator() =
        navigator.activityNavigationObservable.subscribe {
            handleActivityNavigation(it)
        }

    private fun subscribeToDeletePipActivity() =
        playerDomain.playerPlaybackStateObserver.subscribe {
            if (STATE_PLAYING == it.state) {
                deletePipActivity()
            }
        }

    private fun trackOnAppLaunch() {
        // Launch tracking is delegated to the view model and runs once per onCreate, so it also
        // runs when the activity is recreated.
        viewModel.trackOnAppLaunch()
    }

    private fun deletePipActivity() {
        // The broadcast carries only the action string and no extras.
        val intent = Intent(BROADCAST_PIP)
        sendBroadcast(intent)
    }

    // endregion stuff

    companion object {
        /**
         * Tag used for the Timber logs of the error snackbar calls.
         */
        private val LOG_TAG: String = MainActivity::class.java.simpleName

        /**
         * Intent extra key read in onResume; when true, the flag passed to the view model's
         * onVisible is true.
         */
        const val EXTRA_DISABLE_ADS = "EXTRA_DISABLE_ADS"
    }
}
