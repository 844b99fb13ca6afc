/*
 * Shows one folder as a tabbed pager, building its ViewModel from launch arguments and handing the
 * view work to FolderViewPagerViewHolder. Dagger injects the factory in onCreate. onViewCreated
 * then copies the provenance, folder ID and title from the arguments into that factory before
 * asking ViewModelProviders for the ViewModel, so the factory must be fully configured first. The
 * binding and holder live only from view creation to onDestroyView. newInstance writes the
 * argument keys that onViewCreated reads back.
 */
package com.talviren.radio.francebleu.android.present.screen.folders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.databinding.FragmentFolderViewPagerBinding
import com.talviren.radio.francebleu.android.present.screen.base.BaseFragment
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityStartFocus
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment to display a folder's complete content
 */
class FolderViewPagerFragment : BaseFragment() {

    /**
     * Empty until injection in onCreate. It is configured again on every onViewCreated, but
     * ViewModelProviders only uses it when no FolderViewPagerViewModel exists yet for this
     * fragment.
     */
    @Inject
    lateinit var folderViewPagerViewPagerViewModelFactory: FolderViewPagerViewModel.FolderViewPagerViewModelFactory
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the holder and the focus
     * call reach it with safe calls.
     */
    private var binding: FragmentFolderViewPagerBinding? = null
    private var viewPagerViewHolder: FolderViewPagerViewHolder? = null
    /**
     * Handed to the holder, which invokes it on the toolbar's navigation click.
     */
    private val onNavigateUpClickListener: () -> Unit = { navigateBack() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so the factory is ready when onViewCreated uses it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFolderViewPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle, no ViewModel or holder is created and only the toolbar focus
        // step below runs.
        arguments?.let {
            //Before creating our ViewHolder, we need to gather data from arguments to create our ViewModel
            //Analytics
            val currentSubscreenProvenance =
                it.getParcelable<AppZoneProvenance>(ARG_APP_ZONE_PROVENANCE)
            // The !! throws NullPointerException when the provenance was never put into the
            // arguments.
            folderViewPagerViewPagerViewModelFactory.setAppZoneProvenance(currentSubscreenProvenance!!)

            val folderId = it.getString(ARG_FOLDER_ID)
            if (folderId != null) {
                folderViewPagerViewPagerViewModelFactory.setFolderId(folderId)
            } else {
                // A missing ID, or a missing title below, stops the screen with this exception
                // rather than building a ViewModel without it.
                throw FolderIllegalArgumentException()
            }

            val folderTitle = it.getString(ARG_FOLDER_TITLE)
            if (folderTitle != null) {
                folderViewPagerViewPagerViewModelFactory.setFolderTitle(folderTitle)
            } else {
                throw FolderIllegalArgumentException()
            }
            //Does fragment target municipality result ?
            //default value is false
            val showMunicipalityResult = it.getBoolean(ARG_FOLDER_MUNICIPALITY_RESULT, false)

            //Our view model is now ready to be instantiated
            val folderViewPagerViewPagerViewModel =
                ViewModelProviders.of(this, folderViewPagerViewPagerViewModelFactory)
                    .get(FolderViewPagerViewModel::class.java)

            //And so is our view holder
            viewPagerViewHolder = FolderViewPagerViewHolder(
                binding,
                folderViewPagerViewPagerViewModel,
                onNavigateUpClickListener,
                viewLifecycleOwner,
                childFragmentManager,
                showMunicipalityResult
            )
        }

        //Put the focus on the toolbar for a11y purpose
        binding?.appbarFolder?.toolbar?.let(::accessibilityStartFocus)
    }

    override fun onDestroyView() {
        // Dropping the binding and the holder, which also holds it, keeps the fragment from
        // retaining destroyed views while it sits on the back stack.
        binding = null
        viewPagerViewHolder = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_APP_ZONE_PROVENANCE = "ARG_APP_ZONE_PROVENANCE"
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val ARG_FOLDER_TITLE = "ARG_FOLDER_TITLE"
        private const val ARG_FOLDER_MUNICIPALITY_RESULT = "ARG_FOLDER_MUNICIPALITY_RESULT"

        /**
         * Builds the fragment with every argument onViewCreated requires, so callers going through
         * here never hit the missing-argument exceptions.
         */
        fun newInstance(
            appZoneProvenance: AppZoneProvenance,
            folderId: String,
            folderTitle: String,
            municipalityResult : Boolean?,
        ) =
            FolderViewPagerFragment().apply {
                // A null municipalityResult is stored as false, the same default onViewCreated
                // uses when the key is absent.
                arguments = bundleOf(
                    ARG_APP_ZONE_PROVENANCE to appZoneProvenance,
                    ARG_FOLDER_ID to folderId,
                    ARG_FOLDER_TITLE to folderTitle,
                    ARG_FOLDER_MUNICIPALITY_RESULT to (municipalityResult ?:false)
                )
            }
    }

    /**
     * The default message mentions only the ID, but onViewCreated throws this for a missing title
     * as well.
     */
    class FolderIllegalArgumentException(override val message: String = "The Fragment needs an ID to display its content") :
        IllegalArgumentException(message)
}
