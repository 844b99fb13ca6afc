/*
 * Screen that lists podcast shows and owns the RecyclerView, its adapter and the divider
 * decoration. The view model's screenPodcasts state is observed and routed through loadPage, which
 * switches between a shimmer placeholder, a single error row and the list of shows. The fragment
 * acts as both click listener and retry listener: show taps open the show through the navigator,
 * and retry asks the view model to reload, with new data arriving through the same observation.
 * The view binding lives only between onCreateView and onDestroyView.
 */
package com.talviren.radio.francebleu.android.present.screen.podcasts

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
import com.talviren.radio.francebleu.android.present.databinding.FragmentPodcastsBinding
import com.talviren.radio.francebleu.android.present.navigator.MainNavigator
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.screen.showsSearch.adapter.viewholder.OnShowClickListener
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.util.extension.disableTitleSingleLine
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PodcastsListFragment :
    BaseFragment(),
    OnShowClickListener,
    RetryClickListener {

    /**
     * Created in onViewCreated, so loadPage and the callbacks must not run before the view exists.
     */
    private lateinit var adapter: PodcastAdapter

    @Inject
    lateinit var viewModelFactory: PodcastsListViewModel.PodcastsListViewModelFactory

    private lateinit var viewmodel: PodcastsListViewModel

    @Inject
    lateinit var navigator: MainNavigator

    /**
     * Nullable so the view can be released in onDestroyView; every access uses a safe call.
     */
    private var binding: FragmentPodcastsBinding? = null

    companion object {
        const val FRAGMENT_TAG = "PODCASTS_LIST"

        fun newInstance() = PodcastsListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills viewModelFactory and navigator, which onViewCreated and onShowClick read
        // later.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPodcastsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model instance survives view recreation.
        viewmodel = ViewModelProvider(this, viewModelFactory).get(PodcastsListViewModel::class.java)
        // The fragment is passed twice, once as the show listener and once as the retry listener.
        adapter = PodcastAdapter(
            ImageUrlTools.Preset.DIFFUSION_SHOW_THUMBNAIL,
            this,
            this
        )
        binding?.apply {
            rvPodcasts.adapter = adapter
            appbarPodcasts.appbar.accessibilityHeading()

            // The divider is inset by the horizontal margin on the left and right only; if the
            // drawable cannot be loaded, no decoration is added.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_main)?.let {
                rvPodcasts.addItemDecoration(
                    PodcastItemDecoration(
                        InsetDrawable(
                            it,
                            resources.getDimensionPixelSize(R.dimen.horizontal_width_margin),
                            0,
                            resources.getDimensionPixelSize(R.dimen.horizontal_width_margin),
                            0
                        )
                    )
                )
            }

            appbarPodcasts.toolbar.apply {
                setNavigationOnClickListener { navigateBack() }
                title = getString(R.string.title_podcasts)
                disableTitleSingleLine()
            }
        }

        // Each state emitted on screenPodcasts is delivered to loadPage.
        observeLiveData(viewmodel.screenPodcasts, ::loadPage)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning to this screen records it again.
        viewmodel.trackScreen(AppZoneProvenance.PodcastPage)
    }

    @Suppress("UNUSED")
    internal fun loadPage(uiScreenPodcasts: ScreenPodcasts) {
        // Loading shows the shimmer placeholder; Error and Success hide it before handing their
        // data to the adapter.
        when (uiScreenPodcasts) {
            is ScreenPodcasts.Loading -> binding?.rvPodcasts?.showShimmerAdapter()
            is ScreenPodcasts.Error -> {
                binding?.rvPodcasts?.hideShimmerAdapter()
                adapter.setError(uiScreenPodcasts.error)
            }
            is ScreenPodcasts.Success -> {
                binding?.rvPodcasts?.hideShimmerAdapter()
                // An empty podcasts list is ignored by refreshData, so the rows shown before stay
                // on screen.
                adapter.refreshData(uiScreenPodcasts.podcasts)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view is not held by the fragment.
        binding = null
        super.onDestroyView()
    }

    override fun onShowClick(show: ShowUi) {
        navigator.navigateToShow(AppZoneProvenance.PodcastPage, show.id)
    }

    /**
     * Favourite taps are received but deliberately ignored on this screen.
     */
    override fun onFavouriteClick(showId: String, showTitle: String?) {
    }

    override fun onRetryClick() {
        // The reload result comes back through the screenPodcasts observation set up in
        // onViewCreated.
        viewmodel.loadData()
    }
}
