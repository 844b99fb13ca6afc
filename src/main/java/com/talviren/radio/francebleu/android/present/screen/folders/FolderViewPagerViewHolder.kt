/*
 * Wires the folder screen's views to FolderViewPagerViewModel. The constructor sets up the toolbar
 * and the tabs-to-pager link, subscribes to the ViewModel's error, header and tab streams, then
 * starts the first fetch. Header emissions load the cover image and set the title. Tab emissions
 * install a new pager adapter and can preselect the results tab. Every view access goes through
 * the nullable binding, so a null binding turns each step into a no-op.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.FragmentFolderViewPagerBinding
import com.talviren.radio.francebleu.android.present.glide.colorFilter
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.glide.saturation
import com.talviren.radio.francebleu.android.present.screen.folders.adapter.FolderViewPagerAdapter
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.observeLiveData

/**
 * Handles the folder view pager layout
 *
 * @param binding Inflated view binder of our xml layout
 * @param folderViewPagerViewModel Screen ViewModel
 */
class FolderViewPagerViewHolder(
    private val binding: FragmentFolderViewPagerBinding?,
    private val folderViewPagerViewModel: FolderViewPagerViewModel,
    private val onNavigateUpClickListener: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val childrenFragmentManager: FragmentManager,
    private val showMunicipalityResult: Boolean = false
) {

    /**
     * Observers are registered before fetchData, so results from the first fetch reach
     * onHeaderReady and onTabsReady.
     */
    init {
        configureToolbar()
        configureViewPager()
        subscribeToLiveData()
        folderViewPagerViewModel.fetchData()
        // The retry button re-runs the same fetch. The error view starts hidden until
        // errorLiveEvent reports true.
        binding?.errorView?.apply {
            setOnGenericActionClickListener {
                folderViewPagerViewModel.fetchData()
            }
            visibility = View.GONE
        }
    }

    private fun subscribeToLiveData() {
        lifecycleOwner.observeLiveData(
            folderViewPagerViewModel.errorLiveEvent,
            ::onErrorOccurs
        )
        // These are tied to the fragment's view lifecycle owner, so they stop when its view is
        // destroyed.
        folderViewPagerViewModel.headerLiveData.observe(lifecycleOwner) { onHeaderReady(it) }
        folderViewPagerViewModel.pagerTabsLiveData.observe(lifecycleOwner) { onTabsReady(it) }
    }

    private fun onErrorOccurs(visible: Boolean) {
        binding?.errorView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onHeaderReady(ui: FolderHeaderUi) {
        // Unlike the other handlers, this returns early instead of using safe calls, so the rest
        // can use the binding directly.
        binding ?: return
        val context = binding.appbarFolder.toolbarImage.context
        val imageVisualId = ui.imageVisualId
        // visualSet is true whenever a visual ID exists, since the load is started through into.
        // When that load fails, Glide shows ui.fallbackImageVisualId.
        val visualSet: Boolean = imageVisualId != null && Glide.with(context).customLoad(
            imageVisualId,
            ImageUrlTools.Preset.HOME_COVER
        )
            .saturation(context.resources.getFraction(R.fraction.cover_saturation_low, 1, 1))
            .colorFilter(ContextCompat.getColor(context, R.color.grey_filtering_visual))
            .placeholder(R.drawable.fallback_ici)
            .error(ui.fallbackImageVisualId)
            .into(binding.appbarFolder.toolbarImage) != null
        // Reached only when the header has no visual ID. The fallback visual is loaded with the
        // same desaturation and grey filter, and the bundled drawable is used if that also fails.
        if (!visualSet) {
            Glide.with(context)
                .load(ui.fallbackImageVisualId)
                .saturation(context.resources.getFraction(R.fraction.cover_saturation_low, 1, 1))
                .colorFilter(ContextCompat.getColor(context, R.color.grey_filtering_visual))
                .placeholder(R.drawable.fallback_ici)
                .error(R.drawable.fallback_ici)
                .into(binding.appbarFolder.toolbarImage)
        }
        // Marks the collapsing bar as an accessibility heading along with setting the folder title
        // on it.
        binding.appbarFolder.appbarCollapsing.let {
            it.accessibilityHeading()
            it.title = ui.title
        }
    }

    private fun onTabsReady(list: List<FolderTabWrapper>) {

        // A single tab makes the tab strip pointless, so it is hidden. It is never shown again in
        // this method if a later list has more tabs.
        if (list.size == 1) {
            binding?.tablayout?.visibility = View.GONE
        }
        binding?.viewpager?.let{
            // A new adapter is built on each emission, replacing any pages from an earlier list.
            it.adapter = FolderViewPagerAdapter(childrenFragmentManager, list)
            // The results tab is preselected only when requested and the second tab's title
            // matches the results string. For example, with the flag set and tabs ["News",
            // results], tab 1 is selected. With a single tab, getOrNull(1) is null and nothing is
            // selected.
            if (showMunicipalityResult && list.getOrNull(1)?.title == it.context.getString(R.string.folder_tabs_results)){
                binding.tablayout.getTabAt(1)?.select()
            }
        }
    }

    private fun configureViewPager() {
        binding?.run {
            // Linking before the adapter exists lets the tabs follow whatever adapter onTabsReady
            // installs later.
            tablayout.setupWithViewPager(viewpager)
        }
    }

    /**
     * Configure top action bar
     */
    private fun configureToolbar() {
        binding?.appbarFolder?.toolbar?.setNavigationOnClickListener{
           onNavigateUpClickListener()
        }
    }
}
