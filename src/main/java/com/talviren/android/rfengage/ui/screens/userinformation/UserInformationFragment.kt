/*
 * Collects a user's contact details and consent before an audio send, pushing each edit into
 * UserInformationViewModel and drawing whatever states and one-off actions it emits back.
 * newInstance packs the inputs into arguments, and onViewCreated reads them. onViewCreated then
 * starts three collectors, attaches the listeners and only then calls viewModel.init with the
 * field requirements. When the view model emits ToParentFragment, a SendAudio screen built from
 * the arguments and the collected userInformation is posted as a fragment result. onDestroyView
 * detaches the text watchers before dropping the binding.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.ui.databinding.UserInfoFragmentBinding
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogViewModel
import com.talviren.android.rfengage.ui.utils.NavigationManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UserInformationFragment : Fragment() {

    private val viewModel: UserInformationViewModel by viewModel()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through binding?.
     * and does nothing once the view is gone.
     */
    private var binding: UserInfoFragmentBinding? = null
    /**
     * Assigned only when arguments are present in onViewCreated, and viewModel.init reads it right
     * after, so arguments are a precondition for this screen.
     */
    private lateinit var fieldsRequirement: FieldsRequirement
    /**
     * Stays -1 only if arguments are null; with arguments, a missing key makes bundle.getInt
     * return 0.
     */
    private var channelId = -1
    private var segmentId = -1
    private lateinit var audioFilePathname: String

    /**
     * Runs after each edit and forwards the whole text; while the fragment is detached, context is
     * null and the update is dropped.
     */
    private val firstNameTextWatcher = object : UserInformationTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            context?.let { viewModel.setFirstNameValue(it, editable.toString()) }
        }
    }

    private val nameTextWatcher = object : UserInformationTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            context?.let { cxt ->
                viewModel.setNameValue(cxt, s.toString())
            }
        }
    }

    private val cityTextWatcher = object : UserInformationTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            context?.let { cxt ->
                viewModel.setCityValue(cxt, s.toString())
            }
        }
    }

    private val ageTextWatcher = object : UserInformationTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            this@UserInformationFragment.context?.let { cxt ->
                viewModel.setAgeValue(cxt, s.toString())
            }
        }
    }
    /**
     * Injected lazily by Koin and first resolved when the consent label is clicked.
     */
    private val navigationManager: NavigationManager by inject()

    private val emailTextWatcher = object : UserInformationTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            this@UserInformationFragment.context?.let { cxt ->
                viewModel.setEmailValue(cxt, s.toString())
            }
        }
    }

    private val phoneTextWatcher = object : UserInformationTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            context?.let { cxt ->
                viewModel.setPhoneValue(cxt, s.toString())
            }
        }
    }

    /**
     * Re-read from arguments on every access rather than cached; requireNotNull throws
     * IllegalArgumentException with this message if the parcelable is absent.
     */
    private val interaction: Interaction
        get() = requireNotNull(arguments?.getParcelable(ARG_INTERACTION)) { "Interaction can not be null" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = UserInfoFragmentBinding.inflate(layoutInflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity nothing is wired; with no arguments the ids keep -1 and viewModel.init
        // below hits the uninitialised fieldsRequirement.
        activity?.also { activity ->
            arguments?.let { bundle ->
                channelId = bundle.getInt(ARG_CHANNEL_ID)
                segmentId = bundle.getInt(ARG_SEGMENT_ID)
                // A missing pathname throws here, before any collector or listener is set up.
                audioFilePathname = bundle.getString(ARG_AUDIO_FILE_PATHNAME)
                    ?: throw java.lang.IllegalArgumentException("Poll title needed")
                fieldsRequirement =
                    bundle.getParcelable(ARG_FIELDS_REQUIREMENT)
                        ?: throw java.lang.IllegalArgumentException("Need Fields requirements to show this view")
            }

            // Watchers must be attached before init, so that DisplayFields text set later through
            // setText also reaches the view model via the watchers.
            initCallBacks()
            initListenerViews()
            viewModel.init(activity, fieldsRequirement)
        }
    }

    /**
     * Watchers are removed before binding is nulled, because removeListenerViews reaches the views
     * through binding and would silently skip them otherwise.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeListenerViews()
        binding = null
    }

    /**
     * Each collector runs in its own coroutine, so a slow handler on one stream does not block the
     * other two.
     */
    private fun initCallBacks() {
        initViewStateCallback()
        initViewActionCallback()
        initNavigationEventsCallback()
    }

    private fun initViewStateCallback() {
        // The view lifecycle scope cancels these collectors in onDestroyView, and
        // repeatOnLifecycle stops collecting below STARTED and restarts on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStates()
                    .filterNotNull()
                    .collect { viewState ->
                        handleViewState(viewState)
                    }
            }
        }
    }

    private fun initViewActionCallback() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionEvents()
                    .filterNotNull()
                    .collect { viewAction ->
                        handleViewAction(viewAction)
                    }
            }
        }
    }

    private fun initNavigationEventsCallback() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents()
                    .filterNotNull()
                    .collect { navigationEvent ->
                        if (navigationEvent is UserInformationNavigationEvent.ToParentFragment) {
                            // channelId, segmentId and audioFilePathname come from the values
                            // saved in onViewCreated, and interaction is re-read from arguments.
                            EngageDialogViewModel.Screen.SendAudio(
                                channelId = channelId,
                                segmentId = segmentId,
                                interaction = interaction,
                                audioPathFilename = audioFilePathname,
                                userInformation = navigationEvent.userInformation
                            ).apply {
                                setResultToParentFragment(this)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Each field's wrapper gets its hint, error text and error flag. Unshown fields become GONE,
     * so they take no layout space instead of leaving a gap.
     */
    private fun handleViewState(viewState: UserInformationViewState) {
        binding?.apply {
            ilNickname.hint = viewState.firstName.hint
            ilNickname.error = viewState.firstName.error
            ilNickname.isErrorEnabled = viewState.firstName.isError
            ilNickname.visibility = if (viewState.firstName.isShown) View.VISIBLE else View.GONE

            ilName.hint = viewState.name.hint
            ilName.error = viewState.name.error
            ilName.isErrorEnabled = viewState.name.isError
            ilName.visibility = if (viewState.name.isShown) View.VISIBLE else View.GONE

            ilCity.hint = viewState.city.hint
            ilCity.error = viewState.city.error
            ilCity.isErrorEnabled = viewState.city.isError
            ilCity.visibility = if (viewState.city.isShown) View.VISIBLE else View.GONE

            ilAge.hint = viewState.age.hint
            ilAge.error = viewState.age.error
            ilAge.isErrorEnabled = viewState.age.isError
            ilAge.visibility = if (viewState.age.isShown) View.VISIBLE else View.GONE

            ilMail.hint = viewState.mail.hint
            ilMail.error = viewState.mail.error
            ilMail.isErrorEnabled = viewState.mail.isError
            ilMail.visibility = if (viewState.mail.isShown) View.VISIBLE else View.GONE

            ilPhone.hint = viewState.phone.hint
            ilPhone.error = viewState.phone.error
            ilPhone.isErrorEnabled = viewState.phone.isError
            ilPhone.visibility = if (viewState.phone.isShown) View.VISIBLE else View.GONE

            // Unlike the text fields, consent has only an error label, shown when consentError is
            // true.
            consentLabelError.visibility = if (viewState.consentError) View.VISIBLE else View.GONE
            switchPersistent.isChecked = viewState.persistIsChecked
        }
    }

    /**
     * DisplayFields refills the inputs, and each setText fires its watcher, so the view model
     * receives the same values back as edits.
     */
    private fun handleViewAction(viewAction: UserInformationViewAction) {
        when (viewAction) {
            is UserInformationViewAction.DisplayFields -> {
                binding?.apply {
                    etNickname.setText(viewAction.firstName)
                    etName.setText(viewAction.name)
                    etPhone.setText(viewAction.phone)
                    etAge.setText(viewAction.age)
                    etCity.setText(viewAction.city)
                    etMail.setText(viewAction.mail)
                    // A null consent value unchecks the box. A change of state also fires the
                    // setConsent listener attached in initListenerViews.
                    consentCheckBox.isChecked = viewAction.consentIsChecked ?: false
                }
            }
            is UserInformationViewAction.DisplayToast -> {
                // Shown with the current context, which can be null if the fragment has been
                // detached from its activity.
                Toast.makeText(context, viewAction.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initListenerViews() {
        binding?.also { binding ->
            binding.etNickname.addTextChangedListener(firstNameTextWatcher)
            binding.etName.addTextChangedListener(nameTextWatcher)
            binding.etCity.addTextChangedListener(cityTextWatcher)
            binding.etAge.addTextChangedListener(ageTextWatcher)
            binding.etMail.addTextChangedListener(emailTextWatcher)
            binding.etPhone.addTextChangedListener(phoneTextWatcher)

            // Consent and persistence switch states go to the view model on every toggle; the view
            // state later drives switchPersistent back through handleViewState.
            binding.consentCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setConsent(isChecked)
            }

            // The consent notice opens as a separate activity, so this screen and its entered
            // values stay in place underneath.
            binding.consentLabel.setOnClickListener {
                context?.let {
                    navigationManager.goToRFEngageConsentNoticeActivity(it)
                }
            }

            binding.switchPersistent.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setPersistInformations(isChecked)
            }

            // The context is captured once at setup. If it is null then, btNext gets no click
            // listener and send is never reached from this view.
            context?.let { context ->
                binding.btNext.setOnClickListener {
                    viewModel.send(context)
                }
            }
        }
    }

    /**
     * Only the six text watchers are detached; the check-box, switch and click listeners stay on
     * the views that are being discarded with the binding.
     */
    private fun removeListenerViews() {
        binding?.also { binding ->
            binding.etNickname.removeTextChangedListener(firstNameTextWatcher)
            binding.etName.removeTextChangedListener(nameTextWatcher)
            binding.etCity.removeTextChangedListener(cityTextWatcher)
            binding.etAge.removeTextChangedListener(ageTextWatcher)
            binding.etMail.removeTextChangedListener(emailTextWatcher)
            binding.etPhone.removeTextChangedListener(phoneTextWatcher)
        }
    }

    /**
     * The parent must listen on this exact request key and read the screen under key-screen;
     * bundleOf throws IllegalArgumentException if the screen type is not a type a Bundle can hold.
     */
    private fun setResultToParentFragment(screen: EngageDialogViewModel.Screen) {
        setFragmentResult(
            requestKey = "engage_dialog_fragment-request-key",
            result = bundleOf("key-screen" to screen)
        )
    }

    /**
     * Argument keys shared by newInstance, onViewCreated and the interaction getter; renaming one
     * breaks the lookup at runtime, not at compile time.
     */
    companion object {
        private const val ARG_FIELDS_REQUIREMENT = "ARG_FIELDS_REQUIREMENT"
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_AUDIO_FILE_PATHNAME = "ARG_AUDIO_FILE_PATHNAME"
        private const val ARG_INTERACTION = "ARG_INTERACTION"

        /**
         * The only place arguments are built; all five values are required here, which is what
         * lets onViewCreated and the interaction getter throw on absence.
         */
        fun newInstance(
            fieldsRequirement: FieldsRequirement,
            channelId: Int,
            segmentId: Int,
            interaction: Interaction,
            audioFilePathname: String
        ) =
            UserInformationFragment().apply {
                arguments = bundleOf(
                    ARG_FIELDS_REQUIREMENT to fieldsRequirement,
                    ARG_CHANNEL_ID to channelId,
                    ARG_SEGMENT_ID to segmentId,
                    ARG_INTERACTION to interaction,
                    ARG_AUDIO_FILE_PATHNAME to audioFilePathname
                )
            }
    }
}
