/*
 * Shows one article's details screen. It reads the article id and provenance from its arguments,
 * builds the view model, observes its streams and asks for the page again on every resume. Header
 * metadata comes from the articleDetails LiveData. The body arrives separately as a title/body
 * pair, which markdownRenderer turns into a view added to the body container. Request-state events
 * switch between the shared error/loading panel and the scrolling content, and clicks inside the
 * rendered markdown travel through markdownRendererCallback to viewmodel.handleMarkdownEvent.
 * ViewAction events then open a browser or a custom tab.
 */
package com.talviren.radio.francebleu.android.present.screen.articleDetails

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talviren.android.markdown.bridge.WebAppInterface
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentArticleDetailsBinding
import com.talviren.radio.francebleu.android.present.markdown.MarkdownClickType
import com.talviren.radio.francebleu.android.present.markdown.ObservableMarkdownRenderer
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.article.model.SimpleRequestState
import com.talviren.radio.francebleu.android.present.screen.article.model.ViewAction
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ArticleDetailsItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ImageItem
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ThemeColorItem
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import com.talviren.radio.francebleu.android.present.util.ExternalIntentUtils
import com.talviren.radio.francebleu.android.present.util.extension.exhaustive
import com.talviren.radio.francebleu.android.present.util.extension.isNotEmptyOrNull
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityFocusable
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ArticleDetailsFragment : BaseFragment() {

    @Inject
    lateinit var markdownRenderer: ObservableMarkdownRenderer

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewmodelFactory: ArticleDetailsViewModel.ArticleDetailsViewModelFactory
    private lateinit var viewmodel: ArticleDetailsViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so every UI access below goes through safe
     * calls and does nothing once the view is gone.
     */
    private var binding: FragmentArticleDetailsBinding? = null
    /**
     * Filled from ARG_APP_ZONE_PROVENANCE in onViewCreated.
     */
    private var appZoneProvenance: AppZoneProvenance? = null
    /**
     * Assigned only when arguments exist; onResume reads it, so a fragment built without arguments
     * throws UninitializedPropertyAccessException there.
     */
    private lateinit var articleId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is false because the fragment framework attaches the returned root
        // itself.
        return FragmentArticleDetailsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs here, so the @Inject fields, including viewmodelFactory on the next line,
        // are only usable from this point on.
        AndroidSupportInjection.inject(this)
        viewmodel = ViewModelProvider(this, viewmodelFactory).get(ArticleDetailsViewModel::class.java)
        // The arguments are the bundle written by newInstance.
        arguments?.run {
            // The cast is non-null, so a missing provenance entry makes it throw rather than leave
            // the field null.
            appZoneProvenance = getParcelable<Parcelable>(ARG_APP_ZONE_PROVENANCE) as AppZoneProvenance
            articleId = getString(ARG_ARTICLE_ID) ?: throw Exception("Id Article is null")
        }
        binding?.appbarArticle?.toolbar?.setNavigationOnClickListener { navigateBack() }
        // Observers are registered only after viewmodel is assigned, because observeData reads its
        // streams.
        observeData()
    }

    override fun onStart() {
        super.onStart()

        // The toolbar image is visible only between onStart and onStop.
        binding?.appbarArticle?.toolbarImage?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()

        binding?.appbarArticle?.toolbarImage?.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so coming back from a browser or custom tab requests the
        // page again.
        viewmodel.loadPage(articleId)
    }

    override fun onDestroyView() {
        // The binding is released before the framework destroys the view, so later callbacks find
        // null.
        binding = null
        super.onDestroyView()
    }

    /**
     * articleDetails is observed as LiveData, while the other three streams go through
     * observeEvent; body delivers a Pair of title and markdown.
     */
    private fun observeData() = with(viewmodel) {
        observeLiveData(articleDetails, ::updateArticleDetails)
        observeEvent(requestState, ::requestState)
        observeEvent(body) { showBody(it.first, it.second) }
        observeEvent(viewActionEvent, ::actionEvent)
    }

    /**
     * Handed to renderView; each click is wrapped as a Pair of click type and payload. The bounce
     * embed nests stationId and bounceEmbedId as an inner Pair, and the two page callbacks do
     * nothing.
     */
    private val markdownRendererCallback = object : WebAppInterface {
        override fun openImageEmbed(imageEmbedId: String) {
            viewmodel.handleMarkdownEvent(Pair(MarkdownClickType.Image, imageEmbedId))
        }

        override fun openAudioEmbed(audioEmbedId: String) {
            viewmodel.handleMarkdownEvent(Pair(MarkdownClickType.Audio, audioEmbedId))
        }

        override fun openBounceEmbed(stationId: String, bounceEmbedId: String) {
            viewmodel.handleMarkdownEvent(
                Pair(
                    MarkdownClickType.Embed, Pair(stationId, bounceEmbedId)
                )
            )
        }

        override fun openUri(uri: String) {
            viewmodel.handleMarkdownEvent(Pair(MarkdownClickType.Link, uri))
        }

        override fun onPageFinished(view: WebView, url: String) {}

        override fun refreshScreen() {}
    }

    /**
     * exhaustive turns the when into an expression, so a new ViewAction subtype fails to compile
     * until it is handled here.
     */
    private fun actionEvent(action: ViewAction) {
        when (action) {
            is ViewAction.OpenWebBrowser -> openWebBrowser(action.url)
            is ViewAction.OpenCustomTab -> openCustomTab(action.url)
        }.exhaustive
    }

    /**
     * For Error, the config is applied before the panel is made visible, so it never shows with
     * stale content.
     */
    private fun requestState(state: SimpleRequestState) {
        when (state) {
            is SimpleRequestState.Loading -> stateLoading()
            is SimpleRequestState.Success -> stateSucces()
            is SimpleRequestState.Error -> {
                setErrorMessage(state.errorConfig)
                stateError()
            }
        }
    }

    /**
     * Loading reuses the error view with its progress indicator on and hides all article content,
     * including the header constraint layout.
     */
    private fun stateLoading() {
        with(binding) {
            this?.layoutNextArticle?.visibility = View.GONE
            this?.separator?.visibility = View.GONE
            this?.articleContainerScrollView?.visibility = View.GONE
            this?.appbarArticle?.toolbarConstraintlayout?.visibility = View.GONE
            this?.articleDetailsError?.visibility = View.VISIBLE
            this?.articleDetailsError?.updateActionInProgress(true)
        }
    }

    /**
     * Same layout as loading, with the progress indicator off, so the error config set just before
     * is what shows.
     */
    private fun stateError() {
        with(binding) {
            this?.layoutNextArticle?.visibility = View.GONE
            this?.separator?.visibility = View.GONE
            this?.articleContainerScrollView?.visibility = View.GONE
            this?.appbarArticle?.toolbarConstraintlayout?.visibility = View.GONE
            this?.articleDetailsError?.visibility = View.VISIBLE
            this?.articleDetailsError?.updateActionInProgress(false)
        }
    }

    /**
     * Success does not touch layoutNextArticle or the toolbar constraint layout; the latter is
     * made visible again by showCover.
     */
    private fun stateSucces() {
        with(binding) {
            this?.articleDetailsError?.visibility = View.GONE
            this?.separator?.visibility = View.VISIBLE
            this?.articleContainerScrollView?.visibility = View.VISIBLE
        }
    }

    private fun setErrorMessage(configError: GenericErrorConfig) {
        this.binding?.articleDetailsError?.setConfig(configError)
    }

    /**
     * Each text field goes through setTextElseGone, so a null item passes null to every field
     * rather than skipping the update.
     */
    private fun updateArticleDetails(item: ArticleDetailsItem?) {
        binding?.articleTitle?.apply {
            setTextElseGone(item?.title)
            // The title is marked as an accessibility heading on every update.
            accessibilityHeading(this)
        }

        binding?.articleSubtitle?.setTextElseGone(item?.standFirst)
        binding?.articleAuthors?.setTextElseGone(item?.formattedAuthors)
        binding?.articleDate?.setTextElseGone(item?.formattedDate)
        binding?.articleLocalization?.setTextElseGone(item?.localization)

        // themeColor is a color resource id, resolved in showThemeAndDate.
        showThemeAndDate(item?.theme, item?.themeColor?.color)
        // fallbackDrawableId is loaded by Glide only when the image item has no url.
        showCover(item?.imageInfo, item?.themeColor?.fallbackDrawableId)
        displaySource(item?.source)
    }

    /**
     * Each body event renders a new view and appends it to the container; existing children are
     * not removed. The renderer needs the hosting activity as an AppCompatActivity.
     */
    private fun showBody(title: String?, body: String?) {
        val bodyMarkdownView = markdownRenderer.renderView(
            activity as AppCompatActivity,
            body,
            title,
            markdownRendererCallback
        )
        binding?.articleBodyContainer?.addView(bodyMarkdownView)
    }

    private fun displaySource(ui: ArticleSourceUi?) {
        // When the fragment is detached there is no context, so the icon is left unchanged.
        val context = context ?: return
        // A null source falls back to FRANCE_BLEU, so the source icon always gets a drawable.
        val articleSourceUi = ui ?: ArticleSourceUi.FRANCE_BLEU
        binding?.itemViewArticleSource?.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                articleSourceUi.icon
            )
        )
    }

    /**
     * Example: theme null hides the category view and skips the color work. Theme "Sport" with no
     * color uses ThemeColorItem.UNKNOWN for the text and the icon tint.
     */
    private fun showThemeAndDate(theme: String?, themeColor: Int?) {
        binding?.articleCategory?.run {
            if (theme == null) {
                visibility = View.GONE
                return@run
            }
            text = theme
            val resColor = ContextCompat.getColor(context, themeColor ?: ThemeColorItem.UNKNOWN.color)
            // SRC_IN keeps each compound drawable's shape but paints it fully in resColor; null
            // slots are skipped.
            compoundDrawables.forEach { drawable ->
                drawable?.colorFilter = PorterDuffColorFilter(resColor, PorterDuff.Mode.SRC_IN)
            }
            setTextColor(resColor)
            visibility = View.VISIBLE
        }
    }

    /**
     * Glide tries the url first, then fallbackDrawableId. If both are null it shows the fallback
     * drawable, and if loading fails it shows the error drawable, which here is the same resource.
     */
    private fun showCover(item: ImageItem?, fallbackDrawableId: Int?) {
        binding
            ?.run {
                // This also restores toolbarConstraintlayout, which the loading and error states
                // hide.
                appbarArticle.viewFilterImageHeader.visibility = View.VISIBLE
                appbarArticle.toolbarConstraintlayout.visibility = View.VISIBLE
                appbarArticle.headerImageCredits.setTextElseGone(item?.copyright)
                Glide.with(root.context)
                    .load(item?.url ?: fallbackDrawableId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fallback(R.drawable.fallback_ici)
                    .error(R.drawable.fallback_ici)
                    .into(appbarArticle.toolbarImage)
                // Only a non-empty legend makes the header focusable for accessibility and sets it
                // as the content description; otherwise the previous description stays.
                if (isNotEmptyOrNull(item?.legend)) {
                    appbarArticle.toolbarConstraintlayout.apply {
                        accessibilityFocusable(this)
                        contentDescription = item?.legend
                    }
                }
            }
    }

    /**
     * Public, unlike openWebBrowser; does nothing while detached.
     */
    fun openCustomTab(url: String) {
        context?.let { ExternalIntentUtils.openCustomTab(it, url) }
    }

    private fun openWebBrowser(url: String) {
        context?.let { ExternalIntentUtils.openWebBrowser(it, url) }
    }

    companion object {
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
        private const val ARG_ARTICLE_ID = "ARG_ARTICLE_ID"

        /**
         * Arguments go into the fragment's bundle, so onViewCreated can read them again after the
         * framework recreates the fragment.
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            articleId: String
        ) = ArticleDetailsFragment().apply {
            arguments = bundleOf(
                ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                ARG_ARTICLE_ID to articleId
            )
        }
    }
}
