/*
 * Shows a searchable list of shows that the user can filter by typed text, open, or mark as
 * favourite. When the view is created it injects dependencies, sets up the toolbar, search field
 * and list, then creates the view model, starts loading all shows and observes three streams: list
 * state, favourite confirmations and result counts. The list state decides whether the loading
 * shimmer, the results or the error view is visible, and the error view's retry button calls back
 * into the view model. The binding exists only between onCreateView and onDestroyView, so every
 * access goes through a null-safe call.
 */
package com.talviren.radio.francebleu.android.present.screen.showsSearch

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.favorites.model.FavoriteAction
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentShowSearchBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastItemDecoration
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.ShowsSearchAdapter
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.OnShowClickListener
import com.talviren.radio.francebleu.android.present.util.Resource
import com.talviren.radio.francebleu.android.present.util.Status
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import com.talviren.radio.francebleu.android.present.view.snackbar.SnackbarBlue
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.Pair

class ShowsSearchFragment : BaseFragment(), OnShowClickListener {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ShowsSearchViewModel.ShowsViewModelFactory

    @Inject
    lateinit var screenDisplayBinding: ScreenDisplayBinding

    /**
     * Nullable so it can be cleared in onDestroyView, which keeps the fragment from holding views
     * after they are destroyed.
     */
    private var binding: FragmentShowSearchBinding? = null

    private lateinit var viewModel: ShowsSearchViewModel
    private lateinit var adapter: ShowsSearchAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowSearchBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than earlier, so the injected fields must not be read in
        // onCreateView; everything below may use them.
        AndroidSupportInjection.inject(this)
        screenDisplayBinding.bindShowsSearchDisplayed()
        binding?.searchShowsRecyclerView?.hideShimmerAdapter()
        setupToolbar()
        // The listener reads viewModel only when the text changes, so it can be registered before
        // viewModel is assigned further down, as long as no text change fires before then.
        initSearchListener()

        adapter = ShowsSearchAdapter(ImageUrlTools.Preset.DIFFUSION_SHOW_THUMBNAIL, this)
        binding?.searchShowsRecyclerView?.adapter = adapter
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work;
        // the listener only hides the keyboard.
        binding?.searchShowsRecyclerView?.setOnTouchListener { _, _ ->
            binding?.showSearchCard?.hideKeyboard()
            false
        }

        // Add Items Divider for the RecyclerView
        AppCompatResources.getDrawable(requireContext(), R.drawable.divider_main)?.let { drawable ->
            val margin = resources.getDimensionPixelSize(R.dimen.horizontal_width_margin)
            // Insets the divider by the margin on the left and right only. For example, a 16 px
            // margin draws each divider starting and ending 16 px in from the list's edges.
            val inset = InsetDrawable(drawable, margin, 0, margin, 0)
            binding?.searchShowsRecyclerView?.addItemDecoration(PodcastItemDecoration(inset))
        }

        // Scoped to this fragment, and loadAllShow runs on every view creation, including when a
        // view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShowsSearchViewModel::class.java)
        viewModel.loadAllShow()

        binding?.errorView?.setOnGenericActionClickListener {
            viewModel.onRetryErrorButtonClick()
        }

        observeLiveData(viewModel.listOfShows, ::onShowStateChange)
        observeEvent(viewModel.showFavoritesSnackbarMessage, ::showFavoritesSnackbarMessage)
        // Maps the count to an announcement: 0 uses the no-result string, 1 the one-result string,
        // and any other value fills the count into the many-results string, so 7 is formatted into
        // it as "7".
        observeEvent(viewModel.foundedResultEvent) { foundedResult ->
            val text = when (foundedResult) {
                NO_RESULT -> getString(R.string.show_no_result_alert)
                ONE_RESULT -> getString(R.string.show_one_result_alert)
                else -> String.format(
                    getString(R.string.show_more_result_alert),
                    foundedResult
                )
            }
            announceForAccessibility(text)
        }

        binding?.showSearchCard?.showKeyboard()
    }

    override fun onDestroyView() {
        // Cleared before calling super so no later callback reaches a destroyed view through the
        // binding.
        binding = null
        super.onDestroyView()
    }

    override fun onShowClick(show: ShowUi) {
        navigator.navigateToShow(AppZoneProvenance.ShowsSearchPage, show.id)
    }

    override fun onFavouriteClick(showId: String, podcastName: String?) {
        viewModel.toggleFavourite(showId, podcastName)
    }

    /**
     * The second value is the show name inserted into the message and may be null.
     */
    private fun showFavoritesSnackbarMessage(favoritePair: Pair<FavoriteAction, String?>) {
        val text = when (favoritePair.first) {
            FavoriteAction.Added ->
                getString(R.string.add_emission_to_favorites, favoritePair.second)
            FavoriteAction.Removed ->
                getString(R.string.delete_emission_to_favorites, favoritePair.second)
        }
        // With no view, such as when the event arrives after the view is destroyed, no snackbar is
        // shown.
        view?.let {
            SnackbarBlue.make(it, text).show()
        }
    }

    private fun initSearchListener() {
        binding?.showSearchCard?.setOnTextChanged {
            viewModel.filterResult(it)
        }
    }

    private fun onShowStateChange(resource: Resource<List<ShowUi>>) {
        when (resource.status) {
            Status.SUCCESS -> displayShowsSearch(resource)
            Status.LOADING -> displayLoadingShowsSearch()
            Status.ERROR -> displayShowsSearchError()
        }
    }

    private fun displayLoadingShowsSearch() {
        binding?.apply {
            errorView.isVisible = false
            showSearchCard.isVisible = true
            searchShowsRecyclerView.isVisible = true
            searchShowsRecyclerView.showShimmerAdapter()
        }
    }

    private fun displayShowsSearch(resource: Resource<List<ShowUi>>) {
        binding?.apply {
            errorView.isVisible = false
            showSearchCard.isVisible = true
            searchShowsRecyclerView.isVisible = true
            // Hides the shimmer only when the recycler's current adapter is not the one set in
            // onViewCreated; otherwise the call is skipped.
            if (searchShowsRecyclerView.adapter != adapter) {
                searchShowsRecyclerView.hideShimmerAdapter()
            }
        }

        // Null data leaves the list as it was while still applying the visibility changes above.
        resource.data?.let {
            adapter.updateData(it)
        }
    }

    private fun displayShowsSearchError() {
        binding?.apply {
            // In the error state the search field and list are hidden, so only the error view with
            // its retry button remains.
            showSearchCard.isVisible = false
            searchShowsRecyclerView.isVisible = false
            searchShowsRecyclerView.hideShimmerAdapter()

            val config = GenericErrorConfig(
                errorView.context,
                R.string.error_network_title,
                R.string.error_network_message,
                R.string.error_action_retry
            )
            // Clears any in-progress state on the action button before showing the new config.
            errorView.updateActionInProgress(false)
            errorView.config = config
            errorView.isVisible = true
        }
    }

    private fun setupToolbar() {
        binding?.appbarShowSearch?.toolbar?.apply {
            accessibilityHeading()
            title = getString(R.string.emissions)
            setNavigationOnClickListener {
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                binding?.showSearchCard?.hideKeyboard()
                navigateBack()
            }
        }
    }

    companion object {

        /**
         * Compared against the values from foundedResultEvent to choose the announcement text.
         */
        private const val NO_RESULT = 0
        private const val ONE_RESULT = 1

        const val FRAGMENT_TAG = "SHOWS_SEARCH"

        @JvmStatic
        fun newInstance() = ShowsSearchFragment()
    }
}
