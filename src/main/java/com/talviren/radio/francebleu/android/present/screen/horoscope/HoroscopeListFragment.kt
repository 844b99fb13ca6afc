/*
 * Shows a horoscope folder as one scrolling list: a markdown description on top, then the folder's
 * articles, under a collapsing app bar that shows the folder title and a desaturated cover image.
 * newInstance packs the arguments. onViewCreated reads them into the view model factory before it
 * obtains the view model. onResume then observes the page result. Each result hides the shimmer
 * placeholder and then either fills the two adapters of a ConcatAdapter or shows a retry error
 * view in place of the list.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.device.usecase.ScreenReaderEnabledUseCase
import com.talviren.radio.francebleu.android.domain.utils.DtoResult
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentHoroscopeListBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.saturation
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickListener
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.main.NextArticleViewModel
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import dagger.android.support.AndroidSupportInjection
import io.noties.markwon.Markwon
import javax.inject.Inject

/**
 * The fragment implements the four click listener interfaces so it can pass itself as each
 * listener to ItemUiAdapter; only article clicks lead anywhere.
 */
class HoroscopeListFragment :
    BaseFragment(),
    DiffusionClickListener,
    DiffusionPlayClickListener,
    ArticleClickListener,
    FolderClickListener {

    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var screenReaderUseCase: ScreenReaderEnabledUseCase

    @Inject
    lateinit var viewmodelFactory: HoroscopeListViewModel.HoroscopeListViewModelFactory
    /**
     * This is assigned in onViewCreated and read in onResume, which the lifecycle always runs
     * later.
     */
    private lateinit var viewmodel: HoroscopeListViewModel

    @Inject
    lateinit var navigator: MainNavigator

    /**
     * This stays null if there is no activity when the view is created. It is scoped to the
     * activity, so the horoscope list it receives outlives this fragment.
     */
    private var nextArticleViewModel: NextArticleViewModel? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks use safe calls, so a result or
     * click that arrives after the view is gone touches nothing.
     */
    private var binding: FragmentHoroscopeListBinding? = null

    /**
     * These are set only when arguments exist. Without arguments, onResume and onArticleClick
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var appZoneProvenance: AppZoneProvenance
    private lateinit var folderTitle: String

    private lateinit var sectionDescriptionUiAdapter: SectionDescriptionUiAdapter
    private lateinit var articleItemUiAdapter: ItemUiAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHoroscopeListBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so this assertion cannot fail.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Injected fields are usable only after this call, and viewmodelFactory is needed a few
        // lines below.
        AndroidSupportInjection.inject(this)

        arguments?.let { bundle ->
            appZoneProvenance = bundle.getParcelable(ARG_APP_ZONE_PROVENANCE)!!
            // A missing folder id or title throws IllegalArgumentException. A missing provenance
            // throws NullPointerException from the assertion above.
            val folderId = bundle.getString(ARG_FOLDER_ID) ?: throw IllegalArgumentException()
            folderTitle = bundle.getString(ARG_FOLDER_TITLE) ?: throw IllegalArgumentException()
            // The factory must hold the folder id before ViewModelProvider builds the view model
            // on the next statement.
            viewmodelFactory.setFolderId(folderId)
        }

        viewmodel = ViewModelProvider(this, viewmodelFactory)[HoroscopeListViewModel::class.java]
        activity?.let {
            nextArticleViewModel = ViewModelProvider(it)[NextArticleViewModel::class.java]
        }

        binding?.apply {
            appBarHoroscopeList.toolbar.setNavigationOnClickListener {
                navigateBack()
            }
            // The shimmer placeholder stays visible until loadPage receives the first result.
            horoscopeRecyclerView.showShimmerAdapter()
            bindAdapters()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first.
        viewmodel.bindDisplayedView(appZoneProvenance)
        observeLiveData(viewmodel.page, ::loadPage)
    }

    override fun onArticleClick(event: ArticleClickEvent) {
        // The provenance sent onward describes this horoscope folder by its title, not the
        // provenance this fragment was given.
        navigator.navigateToArticle(
            appZoneProvenance = AppZoneProvenance.HoroscopeFolderPage(folderTitle),
            articleId = event.articleId,
            atPosition = AtPosition.NonApplicable,
            isFromDeeplink = false
        )
    }

    private fun bindAdapters() {
        articleItemUiAdapter = ItemUiAdapter(this, this, this, this)
        sectionDescriptionUiAdapter = SectionDescriptionUiAdapter(markwon, screenReaderUseCase)

        // Adapter order sets display order: the description renders above the articles.
        val concatAdapter = ConcatAdapter(
            *arrayOf(
                sectionDescriptionUiAdapter,
                articleItemUiAdapter
            )
        )

        binding?.horoscopeRecyclerView?.adapter = concatAdapter
    }

    fun loadPage(pageResult: DtoResult<HoroscopeListPageUi>) {
        binding?.horoscopeRecyclerView?.hideShimmerAdapter()
        // Any result that is not Error, NoConnection or Success only hides the shimmer and leaves
        // the list empty.
        if (pageResult is DtoResult.Error ||
            pageResult is DtoResult.NoConnection
        ) {
            showPageError()
        } else if (pageResult is DtoResult.Success) {
            with(pageResult.value) {
                articleItemUiAdapter.addItems(articles)
                // This hands the same article list to the activity-scoped view model, for use
                // beyond this screen.
                nextArticleViewModel?.refreshListHoroscope(articles)

                // This cast throws ClassCastException if the folder item is any other ItemUi
                // subtype.
                val folderUi = folder as ItemUi.MeaFolderUi
                // A null description becomes an empty string, so the description adapter always
                // gets a value.
                sectionDescriptionUiAdapter.addDescription(folderUi.description ?: "")

                binding?.apply {
                    this.appBarHoroscopeList.appbarCollapsing.title = folderUi.title
                    // If the fragment is detached, context is null and the cover image is not
                    // loaded.
                    context?.let { context ->
                        Glide.with(context)
                            .customLoad(folderUi.image, ImageUrlTools.Preset.HOME_COVER)
                            .saturation(resources.getFraction(R.fraction.cover_saturation_low, 1, 1))
                            .placeholder(R.drawable.fallback_ici)
                            .error(R.drawable.fallback_ici)
                            .into(appBarHoroscopeList.toolbarImage)
                    }
                }
            }
        }
    }

    private fun showPageError() {
        binding?.apply {
            horoscopeRecyclerView.visibility = View.GONE
            errorView.updateActionInProgress(false)
            errorView.config = GenericErrorConfig(
                context = errorView.context,
                titleResource = R.string.error_network_title,
                messageResource = R.string.error_network_message,
                actionResource = R.string.error_action_retry
            )
            // Retry hides the error, shows the list with its shimmer again, then calls fetchPage.
            // The new result reaches loadPage through the page LiveData observed in onResume.
            errorView.setOnGenericActionClickListener {
                binding?.apply {
                    errorView.visibility = View.GONE
                    horoscopeRecyclerView.visibility = View.VISIBLE
                    horoscopeRecyclerView.showShimmerAdapter()
                }
                viewmodel.fetchPage()
            }
            errorView.visibility = View.VISIBLE
        }
    }

    override fun onDiffusionClick(diffusionEventClick: DiffusionClickEvent) {
        // Do nothing
    }

    override fun onClickPlayDiffusion(idDiffusion: String) {
        // Do nothing
    }

    override fun onFolderClick(folderClickEvent: FolderClickEvent) {
        // Do nothing
    }

    companion object {
        const val FRAGMENT_TAG = "HOROSCOPE_LIST_FRAGMENT"

        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val ARG_FOLDER_TITLE = "ARG_FOLDER_TITLE"
        private const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"

        /**
         * The three values packed here are exactly the ones onViewCreated requires; leaving any
         * out makes view creation throw.
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            folderId: String,
            folderTitle: String
        ) =
            HoroscopeListFragment().apply {
                arguments = bundleOf(
                    ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                    ARG_FOLDER_ID to folderId,
                    ARG_FOLDER_TITLE to folderTitle
                )
            }
    }
}
