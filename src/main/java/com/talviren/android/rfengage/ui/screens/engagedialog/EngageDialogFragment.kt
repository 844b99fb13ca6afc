/*
 * Hosts a bottom-sheet dialog that shows one child screen at a time (poll, poll result, user
 * information, audio recording or audio sending) inside the fl_poll_fragment container. On first
 * creation it asks EngageDialogViewModel to load the starting screen from the api key, segment id
 * and title arguments, and it loads the header image. The view model publishes screens on
 * navigationLiveData, and navigateTo turns each one into a child fragment replacement. Child
 * fragments ask to move on by posting a fragment result under REQUEST_KEY, with a Screen parcel
 * under KEY_SCREEN. onFragmentResult hands that Screen back to the view model, which closes the
 * loop, while the page title arrives separately through pageTitleLiveData.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bumptech.glide.request.RequestOptions
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.EngageDialogFragmentBinding
import com.talviren.android.rfengage.ui.screens.audioquestion.AudioQuestionFragment
import com.talviren.android.rfengage.ui.screens.audiosending.AudioSendingFragment
import com.talviren.android.rfengage.ui.screens.pollquestion.PollQuestionFragment
import com.talviren.android.rfengage.ui.screens.pollresult.PollResultFragment
import com.talviren.android.rfengage.ui.screens.userinformation.UserInformationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  Interactions engage dialog box
 *  Shows a poll, its result, the user information screen, or the audio recording and sending screens from RF Engage.
 *  For using it :
 *  EngageDialogFragment.newInstance(
 *           apiKey = <api key>,
 *           segmentId = <segment id>,
 *           label = <label>,
 *           imageUrl = <image url>
 *  ).show(supportFragmentManager, EngageDialogFragment.TAG)
 */
internal class EngageDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "EngageDialogFragment"
        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        private const val ARG_IMAGE_PLACEHOLDER = "ARG_IMAGE_PLACEHOLDER"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_LABEL = "ARG_LABEL"

        /**
         * Child screens post results under this key on the child fragment manager, and put the
         * Screen to show next under KEY_SCREEN.
         */
        const val REQUEST_KEY = "engage_dialog_fragment-request-key"
        const val KEY_SCREEN = "key-screen"

        fun newInstance(
            apiKey: String,
            segmentId: Int,
            imageUrl: String? = null,
            imagePlaceholder: Int? = null,
            title: String? = null,
            label: String
        ) = EngageDialogFragment().apply {
            // imageUrl, imagePlaceholder and title may be stored as null here; the getters below
            // turn a null placeholder into the fallback drawable.
            arguments = bundleOf(
                ARG_API_KEY to apiKey,
                ARG_SEGMENT_ID to segmentId,
                ARG_IMAGE_URL to imageUrl,
                ARG_IMAGE_PLACEHOLDER to imagePlaceholder,
                ARG_TITLE to title,
                ARG_LABEL to label
            )
            // The dialog starts non-cancelable, and onViewCreated sets it back to cancelable once
            // the view has been built.
            isCancelable = false
        }
    }

    private val viewModel: EngageDialogViewModel by viewModel()

    /**
     * Arguments are read from the bundle on every access rather than cached, so these getters rely
     * on newInstance having set it; a missing api key throws.
     */
    private val apiKey
        get() = arguments?.getString(ARG_API_KEY)
            ?: throw IllegalArgumentException("Api key can not be null")

    /**
     * getInt without a default returns 0 for an absent key, so the exception is reached only when
     * the whole arguments bundle is null.
     */
    private val segmentId
        get() = arguments?.getInt(ARG_SEGMENT_ID)
            ?: throw IllegalArgumentException("Segment id key can not be null")

    private val imageUrl
        get() = arguments?.getString(ARG_IMAGE_URL)

    /**
     * Bundle.getInt with a default returns that default when the stored value is null or absent,
     * so omitting the placeholder yields rf_engage_fallback.
     */
    private val imagePlaceholder
        get() = arguments?.getInt(ARG_IMAGE_PLACEHOLDER, R.drawable.rf_engage_fallback) ?: R.drawable.rf_engage_fallback

    private val title
        get() = arguments?.getString(ARG_TITLE)

    private val label
        get() = arguments?.getString(ARG_LABEL)

    private var _binding: EngageDialogFragmentBinding? = null
    private lateinit var binding: EngageDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any child screen is added, with this
        // fragment as its lifecycle owner.
        setUpResultListener()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EngageDialogFragmentBinding.inflate(layoutInflater, container, false)
        // Portrait is forced while the dialog view exists, and onDestroyView resets the
        // orientation to unspecified.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = _binding!!
        (dialog as BottomSheetDialog).behavior.apply {
            // The sheet opens fully expanded, and the callback below dismisses the dialog once the
            // user drags it down to the collapsed state, so it never rests half-open.
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = true
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvRadioName.text = label
        // The screen is loaded only on first creation, because after recreation the child fragment
        // manager restores the current child screen and loading again would restart the flow.
        if (savedInstanceState == null) {
            context?.let {
                viewModel.loadScreen(
                    context = it,
                    apiKey = apiKey,
                    segmentId = segmentId,
                    topic = title
                )
                loadImage()
            }
        }

        // Each Screen emission replaces the child fragment through navigateTo, and each title
        // emission updates the header text.
        viewModel.navigationLiveData.observe(this, ::navigateTo)
        viewModel.pageTitleLiveData.observe(this, ::onPageTitleChanged)
    }

    override fun onStart() {
        // Setting the sheet container's height to MATCH_PARENT lets the expanded sheet fill the
        // dialog window.
        super.onStart()
        ((requireView().parent as? ViewGroup))?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onResume() {
        super.onResume()
        // dialog sits at the bottom, sized from dimensions or matching the parent
        val width = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_width)
        val height = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            if (width > 0) width else WindowManager.LayoutParams.MATCH_PARENT,
            if (height > 0) height else WindowManager.LayoutParams.MATCH_PARENT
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
            this,
            ::onFragmentResult
        )
    }

    private fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // Only this key is registered, so the check passes for every delivered result; the Screen
        // parcel is required, and a missing one throws.
        if (requestKey == REQUEST_KEY) {
            val screen: EngageDialogViewModel.Screen = bundle.getParcelable(KEY_SCREEN)!!
            // The view model emits the screen on navigationLiveData, and that emission reaches
            // navigateTo.
            viewModel.navigateTo(screen)
        }
    }

    @VisibleForTesting
    internal fun onPageTitleChanged(pageTitle: String) {
        binding.tvPageTitle.text = pageTitle
    }

    /**
     * Builds the child fragment that matches the Screen subtype and swaps it into
     * fl_poll_fragment; inside the with blocks, names resolve to the Screen's own properties
     * first, so a segmentId or channelId declared on the Screen takes precedence over this
     * fragment's getters.
     */
    @VisibleForTesting
    @Suppress("LongMethod")
    internal fun navigateTo(screen: EngageDialogViewModel.Screen) {
        val fragment = when (screen) {
            is EngageDialogViewModel.Screen.Poll -> {
                PollQuestionFragment.newInstance(
                    apiKey = apiKey,
                    interaction = screen.interaction
                )
            }
            is EngageDialogViewModel.Screen.Result -> {
                with(screen) {
                    PollResultFragment.newInstance(
                        apiKey = apiKey,
                        interactionId = interaction.id,
                        interactionType = interaction,
                        interactionReference = interaction.title,
                        alreadyParticipated = alreadyParticipated,
                        polltype = interaction.type.ordinal,
                        testimonial = interaction.testimonial,
                        gatherInformation = interaction.gatherInformation
                    )
                }
            }
            is EngageDialogViewModel.Screen.UserInformation -> {
                with(screen) {
                    UserInformationFragment.newInstance(
                        fieldsRequirement = interaction.fieldsRequirement,
                        channelId = channelId,
                        segmentId = segmentId,
                        interactionDto = interaction,
                        audioPathFilename = audioPathFilename
                    )
                }
            }
            is EngageDialogViewModel.Screen.RecordAudio -> {
                with(screen) {
                    // A null interaction text is passed on to the recording screen as an empty
                    // question.
                    AudioQuestionFragment.newInstance(
                        channelId = interaction.channelId,
                        interactionId = interaction.id,
                        question = interaction.text ?: "",
                        maxDurationMinutes = interaction.maxRecordingTimeInSec,
                        userInfoRequirement = userInformation,
                        interactionType = interaction
                    )
                }
            }
            is EngageDialogViewModel.Screen.SendAudio -> {
                with(screen) {
                    AudioSendingFragment.newInstance(
                        apiKey = apiKey,
                        channelId = channelId,
                        segmentId = segmentId,
                        audioPathFilename = audioPathFilename,
                        userInformation = userInformation
                    )
                }
            }
        }
        // commitNow applies the replacement synchronously, so the new child is attached before the
        // next navigation arrives; the previous child is removed rather than kept on a back stack.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_poll_fragment,
                fragment
            )
            .commitNow()
    }

    private fun loadImage() {
        // The placeholder drawable is turned into a bitmap and wrapped as a circle, so it matches
        // the shape of the circle-cropped image that replaces it.
        val placeholderDrawable = AppCompatResources.getDrawable(requireContext(), imagePlaceholder)
        val placeholderBitmap = placeholderDrawable?.toBitmap()
        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, placeholderBitmap).apply {
            isCircular = true
        }
        // Glide shows the circular placeholder while loading and also as the fallback when
        // imageUrl is null; the loaded image is circle-cropped into ivRadioIcon, and the request
        // is tied to this fragment's lifecycle.
        Glide
            .with(this@EngageDialogFragment)
            .load(imageUrl)
            .placeholder(circularBitmapDrawable)
            .fallback(circularBitmapDrawable)
            .apply(RequestOptions().circleCrop())
            .into(binding.ivRadioIcon)
    }
}
