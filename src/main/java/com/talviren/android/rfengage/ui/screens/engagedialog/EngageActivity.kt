/*
 * Runs a portrait-locked dialog-style activity that shows one engagement fragment at a time,
 * chosen from screens emitted by the view model. Launch data arrive as intent extras written by
 * the companion `intent` factory and are re-read through getters on each access. Child fragments
 * post a `Screen` under `REQUEST_KEY`. The activity forwards it to the view model, whose
 * navigation LiveData calls back into `navigateTo`. `navigateTo` commits the matching fragment and
 * stores the screen as `shownScreen`, so observation after recreation does not replace a restored
 * fragment.
 */
package com.talviren.android.rfengage.ui.screens.engagedialog

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.databinding.ActivityEngageBinding
import com.talviren.android.rfengage.ui.screens.audioquestion.AudioQuestionFragment
import com.talviren.android.rfengage.ui.screens.audiosending.AudioSendingFragment
import com.talviren.android.rfengage.ui.screens.pollquestion.PollQuestionFragment
import com.talviren.android.rfengage.ui.screens.pollresult.PollResultFragment
import com.talviren.android.rfengage.ui.screens.userinformation.UserInformationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EngageActivity : AppCompatActivity() {
    /**
     * Nullable holder that `onDestroy` clears; `binding` is assigned from it once in `onCreate`
     * and is what the rest of the class reads.
     */
    private var _binding: ActivityEngageBinding? = null
    private lateinit var binding: ActivityEngageBinding
    private val viewModel: EngageDialogViewModel by viewModel()
    private val apiKey: String
        get() = requireNotNull(intent.getStringExtra(ARG_API_KEY)) { "Api key can not be null" }
    private val segmentId: Int
        get() = intent.getIntExtra(ARG_SEGMENT_ID, -1)
    private val imageUrl: String?
        get() = intent.getStringExtra(ARG_IMAGE_URL)
    private val imagePlaceholder: Int
        get() = intent.getIntExtra(ARG_IMAGE_PLACEHOLDER, R.drawable.rf_engage_fallback)
    private val titleExtra: String?
        get() = intent.getStringExtra(ARG_TITLE)
    private val label: String?
        get() = intent.getStringExtra(ARG_LABEL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityEngageBinding.inflate(layoutInflater)
        binding = _binding!!

        setContentView(binding.root)
        // Locks the activity to portrait; `onDestroy` hands orientation back to the system.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Registered on every creation, before observers run, so results from restored fragments
        // are still received. The registration is bound to this activity's lifecycle.
        setUpResultListener()
        binding.ivClose.setOnClickListener { finish() }
        binding.tvRadioName.text = label

        // The view model outlives configuration changes, so loading is started only on first
        // creation; repeating it would start a second load for the same segment.
        if (savedInstanceState == null) {
            viewModel.loadScreen(this, apiKey, segmentId, titleExtra)
            loadImage()
        }

        // LiveData hands its latest value to a new observer once the activity starts, so a
        // recreated activity is given the current screen and title again; a screen already shown
        // is not opened again, as the fragment manager has restored its fragment.
        viewModel.navigationLiveData.observe(this) { if (it !== viewModel.shownScreen) navigateTo(it) }
        viewModel.pageTitleLiveData.observe(this) { onPageTitleChanged(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        _binding = null
    }

    private fun setUpResultListener() {
        // The fragment manager delivers a result once this activity is at least started; a result
        // posted earlier waits until then.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY, this) { key, bundle ->
            onFragmentResult(key, bundle)
        }
    }

    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey == REQUEST_KEY) {
            // Each fragment must put a parcelable `Screen` under `KEY_SCREEN`. A bundle without
            // one throws a `NullPointerException` here.
            val screen = bundle.getParcelable<EngageDialogViewModel.Screen>(KEY_SCREEN)!!
            viewModel.navigateTo(screen)
        }
    }

    @VisibleForTesting
    internal fun onPageTitleChanged(title: String?) {
        binding.tvPageTitle.text = title
    }

    @VisibleForTesting
    internal fun navigateTo(screen: EngageDialogViewModel.Screen) {
        val fragment: Fragment = when (screen) {
            is EngageDialogViewModel.Screen.Poll ->
                PollQuestionFragment.newInstance(apiKey, screen.interaction)

            is EngageDialogViewModel.Screen.Result -> PollResultFragment.newInstance(
                apiKey = apiKey,
                segmentId = screen.interaction.id,
                interaction = screen.interaction,
                pollTitle = screen.interaction.title,
                alreadyParticipated = screen.alreadyParticipated,
                segmentTypeOrdinal = screen.interaction.type.ordinal,
                testimonial = screen.interaction.testimonial,
                gatherInformation = screen.interaction.gatherInformation,
            )

            is EngageDialogViewModel.Screen.RecordAudio -> AudioQuestionFragment.newInstance(
                channelId = screen.interaction.channelId,
                segmentId = screen.interaction.id,
                pollTitle = screen.interaction.text.orEmpty(),
                maxRecordingTimeInSec = screen.interaction.maxRecordingTimeInSec,
                userInformation = screen.userInformation,
                interaction = screen.interaction,
            )

            is EngageDialogViewModel.Screen.SendAudio -> AudioSendingFragment.newInstance(
                apiKey = apiKey,
                channelId = screen.channelId,
                segmentId = screen.segmentId,
                audioFilePathname = screen.audioPathFilename,
                userInformation = screen.userInformation,
            )

            is EngageDialogViewModel.Screen.UserInformation -> UserInformationFragment.newInstance(
                fieldsRequirement = screen.interaction.fieldsRequirement,
                channelId = screen.channelId,
                segmentId = screen.segmentId,
                interaction = screen.interaction,
                audioFilePathname = screen.audioPathFilename,
            )
        }
        // `commitNow` runs the replacement synchronously, so the new fragment is attached before
        // `shownScreen` records it. No back stack entry is added, so each screen fully replaces
        // the previous one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.rfengage_container_fragment, fragment)
            .commitNow()
        viewModel.shownScreen = screen
    }

    private fun loadImage() {
        // Builds a circular drawable from the placeholder resource so it matches the `circleCrop`
        // applied to the loaded image.
        val placeHolder = RoundedBitmapDrawableFactory.create(
            resources,
            AppCompatResources.getDrawable(this, imagePlaceholder)?.toBitmap(),
        ).apply { isCircular = true }

        // The request is tied to this activity's lifecycle. A null `imageUrl` shows the fallback,
        // and a pending load shows the placeholder; both are the same round drawable.
        Glide.with(this)
            .load(imageUrl)
            .placeholder(placeHolder)
            .fallback(placeHolder)
            .apply(RequestOptions().circleCrop())
            .into(binding.ivRadioIcon)
    }

    companion object {
        const val TAG = "EngageActivity"
        const val REQUEST_KEY = "engage_dialog_fragment-request-key"
        const val KEY_SCREEN = "key-screen"

        private const val ARG_API_KEY = "ARG_API_KEY"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"
        private const val ARG_IMAGE_PLACEHOLDER = "ARG_IMAGE_PLACEHOLDER"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_LABEL = "ARG_LABEL"

        /**
         * Builds the launch intent read by the getters above. A null `imagePlaceholder` makes the
         * activity use the default fallback drawable, and `title` is passed on to the view model's
         * initial load.
         */
        fun intent(
            context: Context,
            apiKey: String,
            segmentId: Int,
            imageUrl: String? = null,
            @DrawableRes imagePlaceholder: Int? = null,
            title: String? = null,
            label: String,
        ): Intent {
            return Intent(context, EngageActivity::class.java).also {
                it.putExtra(ARG_API_KEY, apiKey)
                it.putExtra(ARG_SEGMENT_ID, segmentId)
                it.putExtra(ARG_IMAGE_URL, imageUrl)
                it.putExtra(ARG_IMAGE_PLACEHOLDER, imagePlaceholder)
                it.putExtra(ARG_TITLE, title)
                it.putExtra(ARG_LABEL, label)
            }
        }
    }
}
