/*
 * Shows a bottom-sheet dialog with the user info title and text from UserInfoViewModel, and lets
 * the user copy that text to the clipboard. onCreate builds the view model from the Didomi
 * instance and dismisses the dialog if the SDK is not ready. onCreateView binds the texts and
 * listeners and keeps references to the two copy-feedback views, and onStart forces the sheet
 * fully expanded. A tap on the content swaps the icon for a "copied" label, and a Timer swaps them
 * back after two seconds on the UI thread. onDestroyView drops the view references and cancels any
 * pending timer.
 */
package io.didomi.sdk

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.didomi.sdk.common.ViewModelsFactory
import io.didomi.sdk.common.extension.fadeIn
import io.didomi.sdk.common.extension.fadeOut
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.userinfo.UserInfoViewModel
import io.didomi.sdk.utils.PreferencesTitleUtil

import java.util.Timer
import java.util.TimerTask

/**
 * Modal fragment to display user info
 */
internal class UserInfoFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the safe calls in the timer callback do
     * nothing once the view is gone.
     */
    private var copiedText: TextView? = null
    private var copiedImage: ImageView? = null
    /**
     * Holds at most one pending hide task; each copy cancels the previous one, so repeated taps
     * restart the two-second delay.
     */
    private var resetTimer: Timer? = null

    private lateinit var viewModel: UserInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val didomiInstance = Didomi.getInstance()
            // All five dependencies come from the Didomi instance, which throws
            // DidomiNotReadyException before the SDK is ready.
            viewModel = ViewModelsFactory.createUserInfoViewModelFactory(
                didomiInstance.configurationRepository,
                didomiInstance.consentRepository,
                didomiInstance.contextHelper,
                didomiInstance.languagesHelper,
                didomiInstance.userRepository
            ).getModel(this)

            // Notify API user
            didomiInstance.apiEventsRepository.triggerUIActionShownVendorsEvent()
        } catch (exception: DidomiNotReadyException) {
            Log.w("Trying to create fragment when SDK is not ready; abort.")
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        View.inflate(context, R.layout.fragment_user_info, null).apply {

            PreferencesTitleUtil.displayPreferencesTitle(
                rootView = this,
                textTitle = viewModel.getAppTitle()
            )

            findViewById<ImageButton>(R.id.button_preferences_close).setOnClickListener {
                dismiss()
            }

            findViewById<TextView>(R.id.user_info_title).text = viewModel.getContentTitle()
            findViewById<TextView>(R.id.user_info_content_text).text = viewModel.getContentText()

            findViewById<View>(R.id.user_info_content_button).setOnClickListener {
                copyContentToClipboard()
            }

            copiedImage = findViewById(R.id.user_info_copied_image)
            // INVISIBLE rather than GONE keeps the label's layout space, so showing it later does
            // not shift the surrounding views.
            copiedText = findViewById<TextView>(R.id.user_info_copied_text)?.apply {
                text = viewModel.getCopiedLabel()
                visibility = View.INVISIBLE
            }
        }

    override fun onDestroyView() {
        copiedText = null
        copiedImage = null
        resetTimer?.cancel()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        (dialog?.findViewById<View>(R.id.design_bottom_sheet))?.run {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
                peekHeight = 5000
            }
        }
    }

    private fun copyContentToClipboard() {
        // Show the "Copied" message
        copiedImage?.fadeOut(duration = 50L)
        copiedText?.fadeIn(duration = 50L)

        // Get Clipboard manager and set clipboard content
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // getSystemService may return null, in which case nothing is copied even though the copied
        // message has already faded in.
        clipboard?.setPrimaryClip(
            ClipData.newPlainText(viewModel.getContentTitle(), viewModel.getContentText())
        )

        // Hide the "Copied" message after a short delay
        resetTimer?.cancel()
        resetTimer = Timer().apply {
            // The task runs on the Timer's own background thread after 2000 ms, which is why
            // hideCopiedMessage posts its work to the UI thread.
            schedule(object : TimerTask() {
                override fun run() {
                    hideCopiedMessage()
                }
            }, 2000)
        }
    }

    private fun hideCopiedMessage() {
        // View animations must run on the main thread, so the fades go through the activity's
        // runOnUiThread.
        requireActivity().runOnUiThread {
            // Hide the "Copied" message
            copiedText?.fadeOut(duration = 50L, finalVisibility = View.INVISIBLE)
            copiedImage?.fadeIn(duration = 50L)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The fixed tag identifies this dialog in the FragmentManager, and every call creates
            // a fresh fragment instance.
            UserInfoFragment().show(fragmentManager, "io.didomi.dialog.USER_INFO")
        }
    }
}
