/*
 * Shows an engage poll in a bottom sheet dialog that hosts one child fragment at a time: poll
 * question, audio recording, audio sending, user information or result. The poll comes from the
 * fragment arguments. The view model holds the current Screen and emits it through
 * navigationLiveData, and this fragment swaps in the matching child. Children move the flow on by
 * setting a result on the child fragment manager under REQUEST_KEY with a Screen under KEY_SCREEN,
 * which is passed back to the view model. The activity is held in portrait from onCreateView until
 * onDestroyView, and the header image and title are observed from the view model.
 */
package com.talviren.android.rfengage.app

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.R
import com.talviren.android.rfengage.app.EngageDialogFragmentViewModel.Screen
import com.talviren.android.rfengage.databinding.EngageDialogFragmentBinding
import com.talviren.android.rfengage.domain.models.EngagePoll
import com.talviren.android.rfengage.domain.models.Segment

class EngageDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazy because the activity is not reachable when the fragment is constructed; it is first
     * used in onViewCreated.
     */
    private val engageManager by lazy {
        InjectionUtils.provideEngageManager(requireActivity().application)
    }

    /**
     * Read from the arguments in onViewCreated before any observer is registered, because
     * navigateTo builds every child from it.
     */
    private lateinit var engagePoll: EngagePoll
    private lateinit var viewModel: EngageDialogFragmentViewModel
    private lateinit var binding: EngageDialogFragmentBinding
    /**
     * Set in onCreateView and cleared in onDestroyView, while binding keeps the instance assigned
     * in onCreateView.
     */
    private var _binding: EngageDialogFragmentBinding? = null

    companion object {
        val TAG = EngageDialogFragment::class.simpleName
        private const val ARG_INTERACTION = "ARG_INTERACTION"
        const val REQUEST_KEY = "engage_dialog_fragment-request-key"
        const val KEY_SCREEN = "key-screen"

        /**
         * Not cancelable, so back presses and outside taps do not close the sheet; only ivClose or
         * collapsing the sheet dismisses it.
         */
        fun newInstance(engagePoll: EngagePoll) = EngageDialogFragment().apply {
            arguments = bundleOf(ARG_INTERACTION to engagePoll)
            isCancelable = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so results from children
        // are delivered only while it is at least started.
        setUpResultListener()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = EngageDialogFragmentBinding.inflate(layoutInflater, container, false)
        // Reset to SCREEN_ORIENTATION_UNSPECIFIED in onDestroyView.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = _binding!!
        // A DialogFragment has already built its dialog when onCreateView runs, and
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.apply {
            state = STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Collapsing the sheet closes the dialog
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Because the sheet opens expanded, dragging it down to the collapsed state
                    // closes the dialog instead of leaving it half shown.
                    if (newState == STATE_COLLAPSED) dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.run {
            engagePoll = getParcelable<EngagePoll>(ARG_INTERACTION) as EngagePoll
        }

        // Without an activity, setup stops here and no screen is shown.
        val activity = activity ?: return

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvRadioName.text = engageManager.getStationName()

        viewModel = ViewModelProvider(
            this,
            InjectionUtils.providePollDialogFragmentViewModelFactory(
                activity.application, engageManager
            )
        )[EngageDialogFragmentViewModel::class.java]

        // The start screen is chosen only on first creation; after recreation the view model
        // already holds the current screen. For example, an Audio segment starts at RecordAudio
        // with no user information, while Poll and Combined segments both start at the question.
        if (savedInstanceState == null) {
            val defaultScreen = when (engagePoll.segment.type) {
                Segment.Type.Audio -> Screen.RecordAudio(null)
                Segment.Type.Poll, Segment.Type.Combined -> Screen.Poll
            }
            viewModel.navigateTo(defaultScreen)
        }

        // A recreated fragment is handed the current screen again, whose child fragment the
        // fragment manager has already restored, so it is not opened again.
        viewModel.navigationLiveData.observe(this) { if (it !== viewModel.shownScreen) navigateTo(it) }
        viewModel.imageLiveData.observe(this, ::onImageChanged)
        viewModel.pageTitleLiveData.observe(this, ::onPageTitleChanged)

        // The image and page title arrive later through the observers registered above.
        viewModel.loadImage()
        viewModel.setPoll(engagePoll)
    }

    override fun onStart() {
        super.onStart()

        (requireView().parent as? ViewGroup)?.layoutParams?.let {
            // Makes the sheet's container as tall as the dialog window, so the bottom sheet can
            // fill the height set in onResume.
            it.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onResume() {
        super.onResume()

        // A positive dimension caps the window size and a zero or negative one falls back to
        // MATCH_PARENT. For example, a width of 0 gives a full-width sheet, while a width of 600
        // px gives a sheet 600 px wide.
        val maxWidth = requireContext().resources.getDimensionPixelSize(
            R.dimen.bottom_sheet_dialog_width
        )
        val maxHeight = requireContext().resources.getDimensionPixelSize(
            R.dimen.bottom_sheet_dialog_height
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            if (maxWidth > 0) maxWidth else WindowManager.LayoutParams.MATCH_PARENT,
            if (maxHeight > 0) maxHeight else WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        _binding = null
    }

    private fun setUpResultListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            this
        ) { requestKey: String, bundle: Bundle -> onFragmentResult(requestKey, bundle) }
    }

    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Only results posted under REQUEST_KEY are handled.
        if (requestKey != REQUEST_KEY) return
        // A result without a Screen under KEY_SCREEN throws here.
        val screen = bundle.getParcelable<Screen>(KEY_SCREEN)!!
        viewModel.navigateTo(screen)
    }

    private fun navigateTo(screen: Screen) {
        val fragment = when (screen) {
            Screen.Poll -> {
                PollQuestionFragment.newInstance(engagePoll)
            }
            is Screen.Result -> {
                PollResultFragment.newInstance(
                    engagePoll.segment.id,
                    engagePoll.segment.title,
                    screen.alreadyParticipated,
                    engagePoll.segment.type.ordinal,
                    engagePoll.segment.testimonial,
                    engagePoll.segment.gatherInformation
                )
            }
            is Screen.UserInformation -> {
                UserInformationFragment.newInstance(
                    engagePoll.segment.fieldsRequirement,
                    screen.channelId,
                    screen.segmentId,
                    screen.audioPathFilename
                )
            }
            is Screen.RecordAudio -> {
                AudioQuestionFragment.newInstance(
                    engagePoll.channelId,
                    engagePoll.segment.id,
                    engagePoll.segment.title,
                    engagePoll.segment.maxRecordingTimeInSec,
                    screen.userInformation,
                    engagePoll
                )
            }
            is Screen.SendAudio -> {
                AudioSendingFragment.newInstance(
                    screen.channelId,
                    screen.segmentId,
                    screen.audioPathFilename,
                    screen.userInformation
                )
            }
        }
        // Replacing the fragment removes the previous child. commitNow runs the transaction before
        // shownScreen is updated, so the recorded screen matches the child that is actually
        // attached.
        childFragmentManager.beginTransaction().replace(R.id.fl_poll_fragment, fragment)
            .commitNow()
        // The navigation observer compares against this value to avoid rebuilding the child
        // already shown.
        viewModel.shownScreen = screen
    }

    private fun onImageChanged(imageUrl: Any?) {
        showImage(binding.ivRadioIcon, requireContext().resources, imageUrl)
    }

    private fun onPageTitleChanged(@StringRes strId: Int) {
        // strId must be a string resource id supplied by the view model.
        binding.tvPageTitle.text = getString(strId)
    }

    /**
     * The manager's fallback image is turned into a circular bitmap and used both while loading
     * and when the image source is null. circleCrop makes a loaded image match that round shape.
     */
    private fun showImage(imageView: ImageView, resources: Resources, imageUrl: Any?) {

        val errorDrawable =
            AppCompatResources.getDrawable(requireContext(), engageManager.getFallbackImage())
        val roundedImage = RoundedBitmapDrawableFactory.create(resources, errorDrawable?.toBitmap())
        roundedImage.isCircular = true

        Glide.with(this).load(imageUrl)
            .placeholder(roundedImage)
            .fallback(roundedImage)
            .apply(RequestOptions().circleCrop())
            .into(imageView)
    }
}
