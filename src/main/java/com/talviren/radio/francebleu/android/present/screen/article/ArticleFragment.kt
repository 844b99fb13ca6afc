/*
 * Shows one article screen: it reads its arguments, gives the article id to ArticleViewModel, then
 * renders what that view model sends back. Two LiveData streams drive the article header, text
 * fields and share menu, and two one-shot event streams drive navigation, the cover and body, and
 * the error view. The header cover is one of three things: a Glide image, a YouTube player
 * fragment or an inline Dailymotion player. Dailymotion full screen runs in a separate activity,
 * and its result sends volume, position and paused state back to the inline player. All view
 * access goes through the nullable binding, which only exists between onCreateView and
 * onDestroyView.
 */
package com.talviren.radio.francebleu.android.present.screen.article

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dailymotion.android.player.sdk.TCF2Handler
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.share.model.ShareAvailable
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentArticleBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.saturation
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.article.component.NextArticleComponent
import com.talviren.radio.francebleu.android.present.screen.article.model.ArticleDetailDto
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.article.model.ViewAction
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ThemeColorItem
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.main.NextArticle
import com.talviren.radio.francebleu.android.present.screen.main.NextArticleViewModel
import com.talviren.radio.francebleu.android.present.screen.video.dailymotion.DailyMotionFullScreenActivity
import com.talviren.radio.francebleu.android.present.util.AccessibilityUtils
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityFocusable
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.exhaustive
import com.talviren.radio.francebleu.android.present.util.extension.isNotEmptyOrNull
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ArticleFragment : BaseFragment() {

    /**
     * The shared-element enter transition is held until startPostponedEnterTransition runs in
     * showCoverThumbnail or showError, so the header image is in place before it animates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
    }

    companion object {
        /**
         * Passed as the key argument to YouTubePlayerFragment.initialize in showCoverYoutube.
         */
        private const val API_KEY_NOT_NEEDED = "API KEY NOT NEEDED"

        /**
         * Bundle keys written by newInstance and read back in onViewCreated; both sides must use
         * the same constants.
         */
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
        private const val ARG_ARTICLE_ID = "ARG_ARTICLE_ID"
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_PRESET = "ARG_PRESET"
        private const val ARG_ARTICLE_MUST_BE_LOCALIZED = "ARG_ARTICLE_MUST_BE_LOCALIZED"
        private const val ARG_ARTICLE_REGION_KEY = "ARG_ARTICLE_REGION_KEY"
        private const val ARG_ARTICLE_IS_EVENT = "ARG_ARTICLE_IS_EVENT"

        /**
         * Key of the parameter map given to the Dailymotion player's load call.
         */
        private const val PARAM_VIDEO = "video"

        /**
         * Builds the fragment with its arguments bundle. With the defaults, the article is not
         * localized and not an event. Example: articleId "RF_42" is stored as "42".
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            articleId: String,
            position: AtPosition,
            transitionPreset: ImageUrlTools.Preset,
            mustBeLocalized: Boolean = false,
            isEvent: Boolean = false,
            regionKey: String = ""
        ): ArticleFragment {
            val fragment = ArticleFragment()

            // Remove every "RF_" from the article id
            val trimmedArticleId = articleId.replace("RF_", "")

            // appZoneProvenance and position are read back with getParcelable, and the preset with
            // getSerializable, so their types must stay Parcelable and Serializable.
            fragment.arguments =
                bundleOf(
                    ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                    ARG_ARTICLE_ID to trimmedArticleId,
                    ARG_POSITION to position,
                    ARG_PRESET to transitionPreset,
                    ARG_ARTICLE_MUST_BE_LOCALIZED to mustBeLocalized,
                    ARG_ARTICLE_IS_EVENT to isEvent,
                    ARG_ARTICLE_REGION_KEY to regionKey
                )
            return fragment
        }
    }

    /**
     * Activity-scoped view model for the next-article blocks; set in bindNextArticle.
     */
    private var nextArticleViewModel: NextArticleViewModel? = null
    /**
     * Copied from the arguments in onViewCreated and forwarded to the navigator when a next
     * article is clicked.
     */
    private var mustBeLocalized = false
    private var regionKey = ""

    @Inject
    lateinit var viewmodelFactory: ArticleViewModel.ArticleViewModelFactory
    /**
     * Created in onViewCreated after injection, because the factory is only available once inject
     * has run.
     */
    private lateinit var viewmodel: ArticleViewModel

    private lateinit var appZoneProvenance: AppZoneProvenance

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var markdownRenderer: ObservableMarkdownRenderer

    private lateinit var position: AtPosition
    /**
     * Null when the arguments carry no preset. When it is set, the header's transition name gets
     * the article id suffix, and showCoverThumbnail loads the image directly.
     */
    private var transitionPresetValue: ImageUrlTools.Preset? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive after that see null
     * and do nothing.
     */
    private var binding: FragmentArticleBinding? = null
    /**
     * Toggled by onFullScreenToggleRequested and written by the YouTube fullscreen listener;
     * onBackPressed reads it.
     */
    private var fullscreen: Boolean = false
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * Playback position in milliseconds from the full-screen activity; it is converted to seconds
     * when the next "play" event arrives.
     */
    private var fullScreenPlayerPosition: Long = 0
    /**
     * True from the full-screen result until the next "play" event has sought to
     * fullScreenPlayerPosition.
     */
    private var isFromFullScreen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here, so any use of the injected fields before this point would fail
        // on uninitialized lateinit properties.
        AndroidSupportInjection.inject(this)

        // Scoped to this fragment, so each article screen gets its own ArticleViewModel.
        viewmodel = ViewModelProvider(this, viewmodelFactory)[ArticleViewModel::class.java]

        arguments?.run {
            // These non-null casts require newInstance to have set both values; without them the
            // casts throw.
            appZoneProvenance = getParcelable<Parcelable>(ARG_APP_ZONE_PROVENANCE) as AppZoneProvenance
            position = getParcelable<Parcelable>(ARG_POSITION) as AtPosition
            transitionPresetValue = getSerializable(ARG_PRESET) as? ImageUrlTools.Preset
            mustBeLocalized = getBoolean(ARG_ARTICLE_MUST_BE_LOCALIZED)
            regionKey = getString(ARG_ARTICLE_REGION_KEY) ?: ""

            val isEvent = getBoolean(ARG_ARTICLE_IS_EVENT)
            getString(ARG_ARTICLE_ID)?.let {
                // Adds the article id to the header's transition name, for example "cover" with id
                // "42" becomes "cover_42", so each article gets its own name.
                if (transitionPresetValue != null) {
                    binding?.appbarArticle?.toolbarImage?.let { toolbarArticleImage ->
                        ViewCompat.setTransitionName(
                            toolbarArticleImage,
                            ViewCompat.getTransitionName(toolbarArticleImage) + "_" + it
                        )
                    }
                }
                // Starts the view model's work for this article; it runs only when the id argument
                // is present.
                viewmodel.bindArticleId(it, mustBeLocalized, isEvent)
            }
        }

        // initViews inflates the toolbar menu, and initBindings then looks up that menu's items,
        // so this order must stay.
        initViews()
        initBindings()

        binding?.toolbarDailymotionPlayer?.run {
            // A full-screen request opens the full-screen activity. On "play", if the player has
            // just come back from full screen, it seeks to the saved position in whole seconds:
            // 95500 ms becomes 95 s after truncation.
            setEventListener {
                when (it.name) {
                    "fullscreen_toggle_requested" -> {
                        openDailymotionFullScreenActivity()
                    }
                    "play" -> {
                        closeActivityPipIfExist()
                        if (isFromFullScreen) {
                            isFromFullScreen = false
                            seek(
                                TimeUnit.MILLISECONDS.toSeconds(
                                    fullScreenPlayerPosition
                                )
                            )
                        }
                    }
                    else -> {
                        /* Do nothing */
                    }
                }
            }
        }

        // Observers are registered after the views are set up, so the first values find the
        // toolbar menu and the components ready.
        observeData()
        observeEvents()
    }

    override fun onStart() {
        super.onStart()
        // The header image is visible only while the fragment is started and is hidden again in
        // onStop.
        binding?.appbarArticle?.toolbarImage?.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the displayed view is reported again after returning to this
        // screen.
        viewmodel.bindDisplayedView(appZoneProvenance, position)
    }

    override fun onStop() {
        super.onStop()
        binding?.appbarArticle?.toolbarImage?.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so nothing touches the destroyed view hierarchy
        // through it.
        binding = null
        super.onDestroyView()
    }

    /**
     * Sends the inline player's state as extras under the same keys the result callback reads
     * back, then flips the fullscreen flag. On RESULT_OK the callback flips it again.
     */
    private fun openDailymotionFullScreenActivity() {
        binding?.toolbarDailymotionPlayer?.let {
            val intent = Intent(it.context, DailyMotionFullScreenActivity::class.java)
            intent.putExtra("VIDEO_ID", it.videoId)
            intent.putExtra("IS_PAUSED", it.videoPaused)
            intent.putExtra("AUDIO_VOLUME", it.volume)
            intent.putExtra("POSITION_VIDEO", it.position)
            resultDailyMotionFullScreenActivity.launch(intent)

            onFullScreenToggleRequested()
        }
    }

    /**
     * shareVisibility feeds the toolbar share groups, and articleDetailDto feeds the whole article
     * display.
     */
    private fun observeData() {

        observeLiveData(viewmodel.shareVisibility, ::updateShareVisibility)

        observeLiveData(viewmodel.articleDetailDto, ::updateArticleDisplay)
    }

    private fun observeEvents() {

        // Each ViewAction type is mapped to one screen method; the when is used as an expression
        // with exhaustive so every subtype needs a branch.
        observeEvent(
            viewmodel.viewActionEvent,
            { action ->
                when (action) {
                    is ViewAction.NavigateUp -> navigateBack()
                    is ViewAction.NavigateToArticle -> goToArticle(action.id, action.isEvent)
                    is ViewAction.NavigateToDiffusion -> goToDiffusion(action.id)
                    is ViewAction.OpenCustomTab -> openCustomTab(action.url)
                    is ViewAction.OpenWebBrowser -> openWebBrowser(action.url)
                    is ViewAction.SetAppBarFitsSystemWindows ->
                        setAppBarFitsSystemWindows(
                            action.value
                        )
                    is ViewAction.ShowCoverYoutube -> showCoverYoutube(action.id)
                    is ViewAction.ShowCoverDailymotion -> showCoverDailymotion(action.id)
                    is ViewAction.ShowBody -> showBody(action.html, action.url)
                }.exhaustive
            }
        )

        // Loading marks the error view's action as busy. Error clears that mark, applies the
        // config and shows the error. Success clears the mark and restores the content.
        observeEvent(
            viewmodel.requestState,
            { state ->
                when (state) {
                    is SimpleRequestState.Error -> {
                        setErrorActionInProgress(false)
                        setErrorMessage(state.errorConfig)
                        showError()
                    }
                    is SimpleRequestState.Success -> {
                        setErrorActionInProgress(false)
                        dismissError()
                    }
                    is SimpleRequestState.Loading -> {
                        setErrorActionInProgress(true)
                    }
                }
            }
        )
    }

    /**
     * Restores the content views hidden by showError and binds the next-article blocks again for
     * the article currently held by the view model.
     */
    private fun dismissError() {
        binding?.run {
            articleError.visibility = View.GONE
            separator.visibility = View.VISIBLE
            infoData.visibility = View.VISIBLE
        }
        // Null when no article has been delivered yet, in which case the next-article blocks are
        // left as they are.
        val articleId = (viewmodel.articleDetailDto.value as ArticleDetailDto?)?.id
        articleId?.let { bindNextArticle(it) }
    }

    /**
     * Fallback header: it hides both video players and shows the image header. It returns early if
     * any needed view is missing. The order of choice is the image id, then the given fallback
     * drawable, then fallback_ici.
     */
    private fun showCover(imageId: String?, @DrawableRes fallbackDrawableId: Int?) {

        val toolbarImage = binding?.appbarArticle?.toolbarImage ?: return
        val toolbarYoutube = binding?.toolbarCoverYoutube ?: return
        val toolbarDailymotion = binding?.toolbarDailymotionPlayer ?: return
        val toolbarConstraintlayout = binding?.appbarArticle?.toolbarConstraintlayout ?: return
        val viewFilterImageHeader = binding?.appbarArticle?.viewFilterImageHeader ?: return

        toolbarYoutube.visibility = View.GONE
        toolbarDailymotion.visibility = View.GONE

        toolbarConstraintlayout.visibility = View.VISIBLE
        viewFilterImageHeader.visibility = View.VISIBLE

        if (imageId != null) {
            Glide
                .with(binding!!.root.context)
                .customLoad(imageId, ImageUrlTools.Preset.HOME_COVER)
                .saturation(
                    saturationLevel = resources.getFraction(
                        R.fraction.cover_saturation_low,
                        1,
                        1
                    )
                )
                .placeholder(R.drawable.fallback_ici)
                .error(R.drawable.fallback_ici)
                .into(toolbarImage)
        } else {

            if (fallbackDrawableId != null) {
                Glide
                    .with(binding!!.root.context)
                    .load(fallbackDrawableId)
                    .into(toolbarImage)
            } else {
                Glide
                    .with(binding!!.root.context)
                    .load(R.drawable.fallback_ici)
                    .into(toolbarImage)
            }
        }
    }

    /**
     * Turns the header into an inline Dailymotion player: it resizes the app bar, hides the
     * YouTube container and the image header, loads the consent string while a context exists,
     * then loads the video, plays it muted and hides the player's fullscreen button.
     */
    private fun showCoverDailymotion(videoId: String?) {
        setAppBarConstraintForVideoPlayer()

        binding?.run {
            toolbarCoverYoutube.visibility = View.GONE

            appbarArticle.toolbarConstraintlayout.visibility = View.GONE
        }

        context?.let { TCF2Handler().loadConsentString(it) }

        binding?.toolbarDailymotionPlayer?.run {
            visibility = View.VISIBLE
            setFullscreenButton(false)
            load(mapOf(PARAM_VIDEO to videoId))
            play()
            mute()
        }
    }

    /**
     * Starts the postponed transition, sets the image legend as the header's accessibility
     * description, then loads the cover. An image id that is blank after trimming, such as "  ",
     * or a missing preset goes to showCover instead.
     */
    private fun showCoverThumbnail(
        imageId: String?,
        @DrawableRes fallbackDrawableId: Int?,
        imageLegend: String?
    ) {
        startPostponedEnterTransition()
        if (imageLegend.isNotEmptyOrNull()) {
            binding?.appbarArticle?.toolbarConstraintlayout?.run {
                accessibilityFocusable()
                contentDescription = imageLegend
            }
        }

        if (transitionPresetValue != null && imageId?.trim()?.isNotEmpty() == true) {
            binding?.appbarArticle?.run {
                context?.let {
                    Glide
                        .with(it)
                        .customLoad(imageId, ImageUrlTools.Preset.HOME_COVER)
                        .saturation(
                            saturationLevel = resources.getFraction(
                                R.fraction.cover_saturation_low,
                                1,
                                1
                            )
                        )
                        .placeholder(R.drawable.fallback_ici)
                        .error(R.drawable.fallback_ici)
                        .into(toolbarImage)
                }

                viewFilterImageHeader.visibility = View.VISIBLE
            }
        } else {
            showCover(imageId, fallbackDrawableId)
        }
    }

    /**
     * Shows the YouTube container, hides the image header and the Dailymotion player, and puts a
     * framework YouTubePlayerFragment into the container through the activity's framework fragment
     * manager, adding it to the back stack.
     */
    private fun showCoverYoutube(videoId: String?) {
        setAppBarConstraintForVideoPlayer()

        binding?.run {
            toolbarCoverYoutube.visibility = View.VISIBLE

            appbarArticle.toolbarConstraintlayout.visibility = View.GONE
            toolbarDailymotionPlayer.visibility = View.GONE
        }

        val youTubeCallBack = object : YouTubePlayer.OnInitializedListener {

            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider,
                player: YouTubePlayer?,
                wasRestored: Boolean
            ) {
                // cueVideo loads the video without starting it. The player is kept for
                // onBackPressed, and its fullscreen changes update the shared flag.
                player?.cueVideo(videoId)
                youtubePlayer = player
                player?.setOnFullscreenListener { fullscreenState -> fullscreen = fullscreenState }
            }

            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider,
                errorReason: YouTubeInitializationResult
            ) {
                // If initialization fails, the empty container is hidden.
                binding?.toolbarCoverYoutube?.visibility = View.GONE
            }
        }

        val youtubePlayerFragment: YouTubePlayerFragment =
            YouTubePlayerFragment.newInstance()
        youtubePlayerFragment.initialize(API_KEY_NOT_NEEDED, youTubeCallBack)
        activity?.fragmentManager?.beginTransaction()
            ?.run {
                this.replace(R.id.toolbar_cover_youtube, youtubePlayerFragment)
                this.addToBackStack(null)
                this.commit()
            }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed. On RESULT_OK with data, it restores volume, missing extras default to 0f and
     * 0L, and it records the position and applies the paused state; then it flips the fullscreen
     * flag back.
     */
    var resultDailyMotionFullScreenActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                binding?.toolbarDailymotionPlayer?.let { dailyPlayer ->
                    it.data?.let { data ->
                        dailyPlayer.setVolume(data.getFloatExtra("AUDIO_VOLUME", 0f))

                        // Set before play() so the "play" event handler in onViewCreated knows to
                        // seek to the returned position.
                        isFromFullScreen = true

                        fullScreenPlayerPosition = data.getLongExtra("POSITION_VIDEO", 0L)

                        when (data.getBooleanExtra("IS_PAUSED", false)) {
                            true -> dailyPlayer.pause()
                            false -> dailyPlayer.play()
                        }
                    }
                }

                onFullScreenToggleRequested()
            }
        }

    /**
     * Also releases the postponed enter transition, so a failed load does not leave the screen
     * waiting for the header image.
     */
    private fun showError() {
        startPostponedEnterTransition()
        binding?.run {
            articleError.visibility = View.VISIBLE
            layoutNextArticle.visibility = View.GONE
            separator.visibility = View.GONE
            infoData.visibility = View.GONE
        }
    }

    /**
     * Each share group's visibility follows its own ShareAvailable flag; returns if the menu is
     * not there.
     */
    private fun updateShareVisibility(visibility: ShareAvailable) {
        val menu = binding?.appbarArticle?.toolbar?.menu ?: return

        menu.setGroupVisible(R.id.group_share_generic, visibility.generic)
        menu.setGroupVisible(R.id.group_share_facebook, visibility.facebook)
        menu.setGroupVisible(R.id.group_share_twitter, visibility.twitter)
    }

    /**
     * Event articles show the period block, hide the info row and call showThemeAndDate with no
     * theme, which hides the category. Other articles hide the event block and show theme, colour
     * and date.
     */
    private fun updateArticleDisplay(dto: ArticleDetailDto) {

        showCoverThumbnail(dto.imageId, dto.fallBackDrawableId, dto.imageLegend)
        showTitle(dto.title)
        // The localization line is shown only when the view model decides so from the article type
        // and its isLocalized flag.
        if (viewmodel.mustShowLocalization(dto.type, dto.isLocalized)) {
            showLocalization(dto.localization)
        }
        if (dto.isEvent) {
            showEventBlock(dto.eventPeriod)
            dismissInfoData()
            showThemeAndDate()
        } else {
            dismissEventBlock()
            showThemeAndDate(dto.theme, dto.themeColor?.color)
            showDate(dto.date)
        }

        binding?.articleSubtitle?.let { setTextElseGone(it, dto.subtitle) }
        binding?.articleAuthors?.let { setTextElseGone(it, dto.authors) }
        binding?.appbarArticle?.headerImageCredits?.let {
            setTextElseGone(
                it,
                dto.imageCredits
            )
        }
        bindNextArticle(dto.id)
    }

    /**
     * Regional actualities pages use a view model keyed by regionKey, so each region keeps its own
     * instance in the activity; all other provenances share the default instance. The pair's first
     * element feeds the next-article block and the second feeds the same-theme block.
     */
    private fun bindNextArticle(articleId: String?) {
        activity?.let { activity ->
            val currentAppZoneProvenance = appZoneProvenance
            val localNextArticleViewModel =
                if (currentAppZoneProvenance is AppZoneProvenance.RegionalActualitiesPage) {
                    ViewModelProvider(activity)[regionKey, NextArticleViewModel::class.java]
                } else {
                    ViewModelProvider(activity)[NextArticleViewModel::class.java]
                }
            nextArticleViewModel = localNextArticleViewModel

            // Unwrapping keeps chains flat. From NextArticle(Home) the new links are wrapped as
            // NextArticle(Home), not NextArticle(NextArticle(Home)).
            val initialAppZoneProvenance = currentAppZoneProvenance.getInitialAppZoneProvenance()
            val result = localNextArticleViewModel.getNextArticleAndSameTheme(
                articleId,
                initialAppZoneProvenance
            )
            binding?.layoutNextArticle?.let {
                bindArticle(
                    it,
                    result.first,
                    AppZoneProvenance.NextArticle(initialAppZoneProvenance)
                )
            }
            binding?.layoutNextArticleTheme?.let {
                bindArticle(
                    it,
                    result.second,
                    AppZoneProvenance.NextArticleWithSameTheme(initialAppZoneProvenance)
                )
            }
        }
    }

    /**
     * Full width and wrap-content height, so the video player sets the header's size instead of
     * the fixed image layout.
     */
    private fun setAppBarConstraintForVideoPlayer() {
        binding?.appbarArticle?.rootAppbarImage?.let { constraintLayout ->
            constraintLayout.layoutParams = constraintLayout.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * Fills a next-article component and makes its click open that article with no list position,
     * as a non-event, keeping this screen's localization flag and region key.
     */
    private fun bindArticle(
        component: NextArticleComponent,
        article: NextArticle,
        appZoneProvenance: AppZoneProvenance
    ) {
        component.updateArticle(article)
        component.setOnArticleClickListener { nextArticleId ->
            navigator.navigateToArticle(
                appZoneProvenance,
                nextArticleId,
                AtPosition.NonApplicable,
                mustBeLocalized = mustBeLocalized,
                isEvent = false,
                regionKey = regionKey
            )
        }
    }

    /**
     * Removes one level of next-article wrapping. That is enough because bindNextArticle only ever
     * wraps an already unwrapped provenance.
     */
    private fun AppZoneProvenance.getInitialAppZoneProvenance(): AppZoneProvenance {
        return when (this) {
            is AppZoneProvenance.NextArticle -> initialAppZoneProvenance
            is AppZoneProvenance.NextArticleWithSameTheme -> initialAppZoneProvenance
            else -> this
        }
    }

    private fun setAppBarFitsSystemWindows(value: Boolean) {
        binding?.appbarArticle?.toolbarConstraintlayout?.fitsSystemWindows = value
    }

    /**
     * Flips the shared flag and syncs the Dailymotion fullscreen button to it.
     */
    private fun onFullScreenToggleRequested() {
        fullscreen = !fullscreen
        binding?.toolbarDailymotionPlayer?.setFullscreenButton(fullscreen)
    }

    /**
     * Returns true when back was consumed: in fullscreen it flips the flag back and tells the
     * YouTube player, if there is one, to leave fullscreen.
     */
    fun onBackPressed(): Boolean {
        if (fullscreen) {
            onFullScreenToggleRequested()
            youtubePlayer?.setFullscreen(false)
            return true
        }
        return false
    }

    /**
     * A null theme hides the category view. Otherwise the text, the text colour and every non-null
     * compound drawable take the theme colour, and a null colour falls back to
     * ThemeColorItem.UNKNOWN.
     */
    private fun showThemeAndDate(
        theme: String? = null,
        @ColorRes color: Int? = 0
    ) {
        binding?.articleCategory?.let { tv ->

            if (theme == null) {
                tv.visibility = View.GONE
            } else {
                tv.text = theme
                val themeColor = ContextCompat.getColor(
                    tv.context,
                    color
                        ?: ThemeColorItem.UNKNOWN.color
                )
                tv.compoundDrawables.forEach { drawable ->
                    drawable?.colorFilter = PorterDuffColorFilter(
                        themeColor,
                        PorterDuff.Mode.SRC_IN
                    )
                }
                tv.setTextColor(themeColor)
                tv.visibility = View.VISIBLE
            }
        }
    }

    private fun showLocalization(localization: String?) {
        binding?.articleLocalization?.let { setTextElseGone(it, localization) }
    }

    /**
     * Shows the calendar block even when the period is null; only the period text is then hidden.
     */
    private fun showEventBlock(eventPeriod: String?) {
        binding?.clBlockEventArticle?.tvPeriodCalendar?.let {
            setTextElseGone(it, eventPeriod)
        }
        binding?.clBlockEventArticle?.rootCalendar?.visibility = View.VISIBLE
    }

    private fun dismissEventBlock() {
        binding?.clBlockEventArticle?.rootCalendar?.visibility = View.GONE
    }

    /**
     * Marks the title as an accessibility heading each time it is set.
     */
    private fun showTitle(title: String?) {
        binding?.articleTitle?.let {
            setTextElseGone(it, title)
            it.accessibilityHeading()
        }
    }

    private fun showDate(date: String?) {
        binding?.articleDate?.let { setTextElseGone(it, date) }
    }

    private fun dismissInfoData() {
        binding?.infoData?.visibility = View.GONE
    }

    /**
     * Needs the fragment to be attached to an AppCompatActivity, otherwise the cast throws. Each
     * call adds one more rendered view to the container.
     */
    @SuppressLint("CheckResult")
    private fun showBody(html: String?, url: String?) {
        val activity = activity as AppCompatActivity

        val markdownView = markdownRenderer.renderView(
            activity,
            url = url,
            markdown = html
        )

        binding?.articleBodyContainer?.addView(markdownView)
    }

    fun openCustomTab(url: String) {
        context?.let { ExternalIntentUtils.openCustomTab(it, url) }
    }

    private fun openWebBrowser(url: String?) {
        context?.let { ExternalIntentUtils.openWebBrowser(it, url) }
    }

    private fun setErrorMessage(config: GenericErrorConfig) {
        binding?.articleError?.setConfig(config)
    }

    private fun setErrorActionInProgress(state: Boolean) {
        binding?.articleError?.updateActionInProgress(state)
    }

    /**
     * Passes only provenance, id, isEvent and position NonApplicable; localization and region key
     * are not forwarded on this path.
     */
    private fun goToArticle(articleId: String, isEvent: Boolean) {
        navigator.navigateToArticle(
            appZoneProvenance,
            articleId,
            position = AtPosition.NonApplicable,
            isEvent = isEvent
        )
    }

    private fun goToDiffusion(id: String) {
        navigator.navigateToDiffusion(appZoneProvenance, id)
    }

    /**
     * Inflates the share menu, clears the toolbar title, tints the overflow icon white and titles
     * the two next-article components. The title focus is scheduled only when accessibility is on.
     */
    private fun initViews() {
        val binding = binding ?: return
        val toolbar = binding.appbarArticle.toolbar
        toolbar.inflateMenu(R.menu.actuality_share_items)
        toolbar.title = null
        toolbar.overflowIcon?.setColorFilter(
            ContextCompat.getColor(
                toolbar.context,
                R.color.white
            ),
            PorterDuff.Mode.SRC_ATOP
        )

        if (AccessibilityUtils.isAccessibilityEnabled(toolbar.context)) {
            initAccessibilityFocus()
        }

        binding.layoutNextArticle.updateTitle(R.string.next_article)
        binding.layoutNextArticleTheme.updateTitle(R.string.title_same_theme_article)
    }

    /**
     * Each share item click is forwarded to the view model and returns true so the menu treats it
     * as handled; back navigation and the error action go to the view model too.
     */
    private fun initBindings() {
        binding?.appbarArticle?.toolbar?.run {
            setNavigationOnClickListener { viewmodel.onNavigationBackButtonClick() }
            menu.findItem(R.id.action_share_facebook)
                .setOnMenuItemClickListener {
                    viewmodel.bindFacebookShareButtonClick()
                    true
                }
            menu.findItem(R.id.action_share_twitter)
                .setOnMenuItemClickListener {
                    viewmodel.bindTwitterShareButtonClick()
                    true
                }
            menu.findItem(R.id.action_share_email)
                .setOnMenuItemClickListener {
                    viewmodel.bindEmailShareButtonClick()
                    true
                }
            menu.findItem(R.id.action_share_generic)
                .setOnMenuItemClickListener {
                    viewmodel.bindGenericShareButtonClick()
                    true
                }
        }

        binding?.articleError?.setOnGenericActionClickListener { viewmodel.bindErrorActionButtonClick() }
    }

    /**
     * Sends a focus event to the title after 500 ms. The runnable reads the binding again, because
     * the view may have been destroyed by then.
     */
    private fun initAccessibilityFocus() {
        binding?.articleTitle?.let {
            it.postDelayed(
                {
                    binding?.articleTitle?.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                },
                500L
            )
        }
    }
}
