/*
 * Shows the favorites list and routes taps on its rows either to navigation or to the view model.
 * onCreate injects the navigator and the view model factory. onViewCreated then builds the view
 * model, the adapter (this fragment acts as all four row listeners) and the divider, and it
 * subscribes to favoritesElements so that each emitted list replaces the adapter's rows. The
 * binding exists only between onCreateView and onDestroyView, which is why it is nullable and read
 * with safe calls.
 */
package com.talviren.radio.francebleu.android.present.screen.favorites

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentFavoritesBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.favorites.adapter.FavoritesAdapter
import com.talviren.radio.francebleu.android.present.screen.favorites.model.Link
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.podcasts.PodcastItemDecoration
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.OnShowClickListener
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.disableTitleSingleLine
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FavoritesFragment : BaseFragment(), NoFavoritesListener, LinkClickListener, OnShowClickListener, RetryClickListener {

    companion object {
        const val FRAGMENT_TAG = "FAVORITES"

        fun newInstance() = FavoritesFragment()
    }

    // <editor-fold desc="Fields">
    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: FavoritesViewModel.FavoritesViewModelFactory

    private lateinit var viewmodel: FavoritesViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView. It is null whenever no view exists, so
     * code reads it with safe calls rather than keeping the root.
     */
    private var binding: FragmentFavoritesBinding? = null

    private lateinit var adapter: FavoritesAdapter
    // </editor-fold desc="Fields">

    // <editor-fold desc="Override">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields here, before onViewCreated reads viewModelFactory and before
        // any click handler reaches navigator.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the provider hands back the same view model on later calls
        // while the fragment lives.
        viewmodel = ViewModelProvider(this, viewModelFactory).get(FavoritesViewModel::class.java)

        // Must be assigned before observeData, because displayList reads the lateinit adapter and
        // an early emission would otherwise throw.
        adapter = FavoritesAdapter(
            preset = ImageUrlTools.Preset.DIFFUSION_SHOW_THUMBNAIL,
            noFavoritesClickListener = this,
            newEpisodesInterfaces = this,
            showOnClickListener = this,
            retryClickListener = this
        )
        binding?.rvFavorites?.adapter = adapter
        AppCompatResources.getDrawable(requireContext(), R.drawable.divider_main)?.let {
            val leftPaddingWidth = resources.getDimensionPixelSize(R.dimen.horizontal_width_margin)
            // The divider is drawn inset by the same margin on the left and the right. With a 16
            // px margin, a 360 px wide bound from the decoration yields a 328 px line.
            val insetDivider = InsetDrawable(
                it,
                leftPaddingWidth,
                0,
                leftPaddingWidth,
                0
            )
            binding?.rvFavorites?.addItemDecoration(PodcastItemDecoration(insetDivider))
        }
        observeData()

        binding?.appbarFavorites?.toolbar?.let { toolbar ->
            toolbar.setNavigationOnClickListener { navigateBack() }
            toolbar.title = getString(R.string.title_favorites)
            toolbar.accessibilityHeading()
            toolbar.disableTitleSingleLine()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen tracks this screen again.
        viewmodel.trackScreen(AppZoneProvenance.Unused)
    }

    override fun onDestroyView() {
        // Drops the binding before the view goes away, so the fragment, which can outlive its
        // view, keeps no references to destroyed views.
        binding = null
        super.onDestroyView()
    }
    // </editor-fold desc="Override">

    override fun onAddNewFavoriteClick() {
        navigator.navigateToShowsSearch()
    }

    override fun onShowClick(show: ShowUi) {
        navigator.navigateToShow(
            appZoneProvenance = AppZoneProvenance.FavoritesPage,
            showId = show.id
        )
    }

    override fun onFavouriteClick(showId: String, showName: String?) {
        // Un-used
    }

    /**
     * The link argument is ignored, so every link row opens the same new-episodes screen.
     */
    override fun onLinkClick(link: Link) {
        navigator.navigateToFavoriteNewEpisodes()
    }

    override fun onRetryClick() {
        // Only asks for a reload. The rows change only when favoritesElements emits again and the
        // new list reaches displayList.
        viewmodel.reloadData()
    }

    // <editor-fold desc="Private">
    private fun observeData() {
        observeLiveData(viewmodel.favoritesElements, this::displayList)
    }

    private fun displayList(list: List<ReplayActualityDto>) {
        // An empty list leaves the current rows in place, because refreshData ignores it.
        adapter.refreshData(list)
    }
    // </editor-fold desc="Private">
}
