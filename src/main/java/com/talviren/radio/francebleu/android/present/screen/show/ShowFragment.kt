/*
 * Displays one radio show: a collapsing header with the show's title and cover image, a paged list
 * of its diffusions, a share menu and a favourite toggle. `newInstance` packs the provenance and
 * show id into the arguments. `onViewCreated` injects dependencies, reads those arguments, builds
 * `ShowViewModel` through the factory and then observes the show state and share availability.
 * Only after the show loads successfully does the fragment start observing the paged list, the
 * network state and the favourite snackbar events. Any failure shows the shared error view. Every
 * method that touches the view binding returns early when it is null.
 */
package com.talviren.radio.francebleu.android.present.screen.show

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.favorites.model.FavoriteAction
import com.talviren.radio.francebleu.android.domain.share.model.ShareAvailable
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentShowBinding
import com.talviren.radio.francebleu.android.present.glide.colorFilter
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.saturation
import com.talviren.radio.francebleu.android.present.navigator.ScreenDisplayBinding
import com.talviren.radio.francebleu.android.present.screen.article.ArticleUseCases
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.screen.show.adapter.FavouriteClickListener
import com.talviren.radio.francebleu.android.present.screen.show.adapter.ShowAdapter
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.ADD_FAVOURITE
import com.talviren.radio.francebleu.android.present.screen.show.models.DiffusionItemUiType.REMOVE_FAVOURITE
import com.talviren.radio.francebleu.android.present.screen.show.models.ShowUi
import com.talviren.radio.francebleu.android.present.util.Resource
import com.talviren.radio.francebleu.android.present.util.extension.RequestState
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityFocusable
import com.talviren.radio.francebleu.android.present.util.extension.isNotEmptyOrNull
import com.talviren.radio.francebleu.android.present.util.extension.observeEvent
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData
import com.talviren.radio.francebleu.android.present.view.error.GenericErrorConfig
import com.talviren.radio.francebleu.android.present.view.snackbar.SnackbarBlue
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ShowFragment: BaseFragment(), FavouriteClickListener {

    /**
     * These keys are repeated as literals in `newInstance`, because the companion object cannot
     * read instance properties, so both places must change together.
     */
    private val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
    private val ARG_SHOW_ID = "ARG_SHOW_ID"

    @Inject lateinit var screenDisplayBinding: ScreenDisplayBinding
    @Inject lateinit var articleUseCases: ArticleUseCases

    /**
     * Assigned from the arguments in `onViewCreated` and read in `onResume` for screen tracking.
     */
    private lateinit var appZoneProvenance: AppZoneProvenance

    private lateinit var viewModel: ShowViewModel
    private lateinit var showAdapter: ShowAdapter

    @Inject
    lateinit var showViewModelFactory: ShowViewModel.ShowViewModelFactory

    /**
     * Non-null from `onCreateView` until `onDestroy`; callers use `?.` or `?: return` so late
     * callbacks do nothing instead of crashing.
     */
    private var binding: FragmentShowBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentShowBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any `@Inject` field is read below, because `showViewModelFactory` is
        // used a few lines later.
        AndroidSupportInjection.inject(this)

        // Both values come from `newInstance`: a missing provenance fails the `!!` with a
        // `NullPointerException`, and a missing id throws `ShowIllegalArgumentException`.
        arguments?.let { bundle ->
            this.appZoneProvenance = bundle.getParcelable(ARG_APP_ZONE_PROVENANCE)!!

            val showId = bundle.getString(ARG_SHOW_ID)
            if (showId != null) {
                // The id goes into the factory before `ViewModelProvider` asks it to create the
                // view model. If this fragment's store already holds a `ShowViewModel`, the
                // provider returns that instance and does not call the factory.
                showViewModelFactory.setShowId(showId)
                this.viewModel = ViewModelProvider(
                    this,
                    showViewModelFactory
                ).get(ShowViewModel::class.java)
            } else {
                throw ShowIllegalArgumentException()
            }
        }

        // Runs after `viewModel` is assigned because the menu listeners call into it.
        configureToolbarMenu()
        // The fragment passes itself as the `FavouriteClickListener`, so favourite-row clicks
        // reach `onClick` below.
        showAdapter = ShowAdapter(viewModel, viewLifecycleOwner, this)

        observeLiveData(this, viewModel.showLiveData, this::onShowStateChange)
        observeLiveData(this, viewModel.shareVisibility, this::updateShareVisibility)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, reattaching the adapter and a fresh vertical
        // `LinearLayoutManager`; the screen is tracked on each resume too.
        configureRecyclerView()
        viewModel.trackScreen(appZoneProvenance)
    }

    // region FavouriteClickListener

    override fun onClick() {
        // The view model toggles the stored favourite. The row is then flipped locally so the
        // button changes at once, without waiting for a new list.
        viewModel.toggleFavourite()
        updateFavoriteItemUi(showAdapter)
    }

    // endregion

    // region Internal methods

    internal fun updateShareVisibility(available: ShareAvailable) {
        // Each share group is shown or hidden independently; for example, `facebook=false` with
        // `generic=true` leaves only the generic entry visible.
        val menu = binding?.appBarShow?.toolbar?.menu ?: return
        with(menu) {
            setGroupVisible(R.id.group_share_generic, available.generic)
            setGroupVisible(R.id.group_share_facebook, available.facebook)
            setGroupVisible(R.id.group_share_twitter, available.twitter)
        }
    }

    // endregion

    // region Private methods

    private fun configureToolbarMenu() {
        val binding = binding ?: return
        with(binding.appBarShow) {
            toolbar.setNavigationOnClickListener { navigateBack() }
            // A transparent expanded title means the show title appears only once the toolbar
            // collapses, over the cover image.
            appbarCollapsing.setExpandedTitleColor(ContextCompat.getColor(binding.root.context, R.color.transparent))
            toolbar.let {
                // Each listener returns `true` to mark the menu click as consumed.
                it.inflateMenu(R.menu.actuality_share_items)
                it.menu.findItem(R.id.action_share_facebook).setOnMenuItemClickListener {
                    viewModel.onFacebookShareButtonClick()
                    true
                }
                it.menu.findItem(R.id.action_share_twitter).setOnMenuItemClickListener {
                    viewModel.onTwitterShareButtonClick()
                    true
                }
                it.menu.findItem(R.id.action_share_email).setOnMenuItemClickListener {
                    viewModel.onEmailShareButtonClick()
                    true
                }
                it.menu.findItem(R.id.action_share_generic).setOnMenuItemClickListener {
                    viewModel.onGenericShareButtonClick()
                    true
                }
            }
        }
    }

    private fun configureRecyclerView() {
        binding?.showDiffusionRecyclerView?.let { recyclerView ->
            with(recyclerView) {
                adapter = showAdapter
                setNestedScrollingEnabled(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }
    }

    private fun updateFavoriteItemUi(adapter: ShowAdapter) {
        // `currentList` is null until the first `submitList`, so a click before the list arrives
        // changes nothing.
        val pagedList = adapter.currentList ?: return

        // Only one row is expected to carry a favourite type; `indexOfFirst` picks the first such
        // row.
        val indexOf = pagedList.indexOfFirst { it.type in listOf(ADD_FAVOURITE, REMOVE_FAVOURITE) }

        // Entries may be null (unloaded placeholders), hence the `?.`. For example, an
        // `ADD_FAVOURITE` row at index 2 becomes `REMOVE_FAVOURITE`.
        val newType = pagedList[indexOf]?.let {
            when (it.type) {
                ADD_FAVOURITE -> REMOVE_FAVOURITE
                REMOVE_FAVOURITE -> ADD_FAVOURITE
                else -> throw Exception("This type should not be reachable here: ${it.type.name}")
            }
        }

        newType?.let {
            // The item's type is changed in place, and `notifyItemChanged` rebinds just that row
            // rather than the whole list.
            pagedList[indexOf]?.type = it
            adapter.notifyItemChanged(indexOf)
        }
    }

    /**
     * The list, network-state and snackbar observers are attached only on `SUCCESS`, so nothing
     * below the header appears before the show loads. Statuses other than `SUCCESS` and `ERROR`
     * are ignored.
     */
    internal fun onShowStateChange(resource: Resource<ShowUi>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                viewModel.pagedListLiveData.observe(viewLifecycleOwner, Observer {
                    showAdapter.submitList(it)
                })
                displayShowHeader(resource)
                viewModel.networkState.observe(viewLifecycleOwner, Observer(this::onDiffusionStateChange))
                observeEvent(viewLifecycleOwner, viewModel.showFavoritesSnackbarMessage,
                    this::showFavoritesSnackbarMessage)
            }
            Resource.Status.ERROR -> displayHeaderError()
            else -> { }
        }
    }

    /**
     * The list itself is always visible; success only needs the error overlay hidden.
     */
    private fun displayDiffusionList() {
        binding?.errorView?.visibility = View.GONE
    }

    private fun onDiffusionStateChange(state: RequestState) {
        when (state) {
            RequestState.SUCCESS -> displayDiffusionList()
            // Both network and server failures reuse the same error view as a failed header load.
            RequestState.ERROR_NETWORK, RequestState.ERROR_SERVER -> displayHeaderError()
            else -> { }
        }
    }

    private fun displayHeaderError() {
        val binding = binding ?: return
        // The error view is configured with a network-error title, a message and a retry label.
        val config = GenericErrorConfig(
            context = binding.errorView.context,
            titleRes = R.string.error_network_title,
            messageRes = R.string.error_network_message,
            actionLabelRes = R.string.error_action_retry
        )
        with(binding.errorView) {
            // The action's in-progress state is cleared before the view is shown.
            updateActionInProgress(false)
            setConfig(config)
            visibility = View.VISIBLE
        }
    }

    internal fun showFavoritesSnackbarMessage(action: FavoriteAction) {
        val binding = binding ?: return
        // The show title is read back from the collapsing toolbar, where `displayShowHeader` wrote
        // it, and formatted into the added or removed message.
        val message = when (action) {
            FavoriteAction.Added ->
                binding.root.context.getString(R.string.add_emission_to_favorites, binding.appBarShow.appbarCollapsing.title)
            FavoriteAction.Removed ->
                binding.root.context.getString(R.string.delete_emission_to_favorites, binding.appBarShow.appbarCollapsing.title)
        }
        SnackbarBlue.make(binding.root, message).show()
    }

    private fun displayShowHeader(resource: Resource<ShowUi>) {
        val binding = binding ?: return
        resource.data?.let { ui ->
            val resources = binding.appBarShow.toolbarImage.context.resources
            binding.appBarShow.appbarCollapsing.title = ui.title
            displayShowVisual(ui, resources)
        }
    }

    private fun displayShowVisual(ui: ShowUi, resources: Resources) {
        val binding = binding ?: return
        // The cover is loaded through the local Glide extensions with the `HOME_COVER` preset,
        // desaturated and tinted grey. The same fallback drawable serves as both placeholder and
        // error image.
        Glide.with(binding.root.context)
                .customLoad(ui.showMainImageId, ImageUrlTools.Preset.HOME_COVER)
                .saturation(resources.getFraction(R.fraction.cover_saturation_low, 1, 1))
                .colorFilter(ContextCompat.getColor(binding.root.context, R.color.grey_filtering_visual))
                .placeholder(R.drawable.fallback_bleu)
                .error(R.drawable.fallback_bleu)
                .into(binding.appBarShow.toolbarImage)
        // The content description is set, and the header made focusable for accessibility, only
        // when the show supplies a non-empty legend.
        if (ui.showMainLegend.isNotEmptyOrNull()) {
            with(binding.appBarShow.toolbarConstraintlayout) {
                contentDescription = ui.showMainLegend
                accessibilityFocusable()
            }
        }
    }

    // endregion

    override fun onDestroy() {
        // Cleared before `super` so any later callback sees a null binding and returns early.
        binding = null
        super.onDestroy()
    }

    // region Companion

    companion object {

        /**
         * Stores the provenance (a `Parcelable`) and the id under the same keys that
         * `onViewCreated` reads.
         */
        fun newInstance(appZoneProvenance: AppZoneProvenance, showId: String) = ShowFragment().apply {
            arguments = bundleOf(
                "ARG_APP_ZONE_PROVENANCE" to appZoneProvenance,
                "ARG_SHOW_ID" to showId)
        }
    }

    // endregion

    private class ShowIllegalArgumentException(message: String = "The fragment need an ID to open a show") :
        IllegalArgumentException(message)
}
