/*
 * Collects optional user details before an audio recording is sent on. The FieldsRequirement in
 * the arguments decides which text fields are shown and which must be filled before Next is
 * enabled. Saved details are loaded through the view model and prefill the form. Pressing Next
 * builds a UserInformation, passes it and the switch state to the view model, and posts a
 * SendAudio screen to the parent as a fragment result. Arguments must be set through newInstance
 * before the view is created.
 */
package com.talviren.android.rfengage.app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talviren.android.rfengage.InjectionUtils
import com.talviren.android.rfengage.databinding.UserInfoFragmentBinding
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.UserInformation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class UserInformationFragment : Fragment() {

    /**
     * Both ids start at -1 and are replaced from the arguments in onViewCreated, then travel
     * unchanged into the SendAudio screen.
     */
    private var channelId = -1
    private var segmentId = -1

    /**
     * Set only inside the arguments block of onViewCreated and read when Next is pressed.
     */
    private lateinit var audioFilePathname: String

    internal lateinit var viewModel: UserInformationViewModel

    private var _binding: UserInfoFragmentBinding? = null
    /**
     * _binding is cleared in onDestroyView, while binding keeps the most recently inflated value
     * and is what every method reads.
     */
    private lateinit var binding: UserInfoFragmentBinding

    /**
     * Re-reads the arguments on every call. requireArguments throws when no arguments exist, and a
     * missing key raises IllegalArgumentException.
     */
    private fun getFieldsRequirement(): FieldsRequirement {
        return requireArguments().getParcelable(ARG_FIELDS_REQUIREMENT)
            ?: throw IllegalArgumentException("Need Fields requirements to show this view")
    }

    /**
     * One watcher instance is shared by every controlled field, so a change in any of them
     * re-checks all of them, not only the edited one.
     */
    private val textChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no operation
        }

        // The button is enabled only when every controlled field holds non-blank text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val requirement = getFieldsRequirement()
            // Each control flag is paired with its field. Example: name and mail are controlled,
            // name holds "Ann" and mail holds "  ". Trimming leaves mail empty, so anyBlank is
            // true and Next is disabled. Uncontrolled fields are ignored even when visible.
            val anyBlank = listOf(
                requirement.firstName.control to binding.etNickname,
                requirement.name.control to binding.etName,
                requirement.city.control to binding.etCity,
                requirement.age.control to binding.etAge,
                requirement.mail.control to binding.etMail,
                requirement.phone.control to binding.etPhone
            ).any { (control, field) -> control && field.text?.trim().isNullOrEmpty() }
            // The dimmed alpha gives a visible cue alongside the disabled state.
            if (anyBlank) {
                binding.btNext.isEnabled = false
                binding.btNext.alpha = ALPHA_50_PERCENT
            } else {
                binding.btNext.isEnabled = true
                binding.btNext.alpha = ALPHA_100_PERCENT
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // no operation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UserInfoFragmentBinding.inflate(layoutInflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is not attached to an activity, setup stops here and no listeners are
        // added.
        val application = (activity ?: return).applicationContext
        val factory = InjectionUtils.provideUserInformationFragmentViewModelFactory(application)
        viewModel = ViewModelProvider(
            this, factory
        )[UserInformationViewModel::class.java]
        arguments?.let { args ->
            channelId = args.getInt(ARG_CHANNEL_ID)
            segmentId = args.getInt(ARG_SEGMENT_ID)
            // A missing pathname throws. Bundle.getInt yields 0 when an id key is absent.
            audioFilePathname = args.getString(ARG_AUDIO_FILE_PATHNAME)
                ?: throw Exception("Poll title needed")
        }
        // getUserInformation runs once before collecting. Collection runs only while the view is
        // at least STARTED and restarts each time it returns there, and filterNotNull skips nulls
        // until data arrives.
        lifecycleScope.launch {
            viewModel.getUserInformation()
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userInformation.filterNotNull().collect { info ->
                    setUserInformation(info)
                }
            }
        }

        binding.btNext.setOnClickListener {
            // ifEmpty turns an empty field into null, but whitespace-only text is kept as is. The
            // values are passed positionally in the order nickname, name, phone, city, mail, age.
            val userInformation = UserInformation(
                binding.etNickname.text.toString().ifEmpty { null },
                binding.etName.text.toString().ifEmpty { null },
                binding.etPhone.text.toString().ifEmpty { null },
                binding.etCity.text.toString().ifEmpty { null },
                binding.etMail.text.toString().ifEmpty { null },
                binding.etAge.text.toString().ifEmpty { null }
            )
            // The view model receives the switch state first, and only then is the next screen
            // posted to the parent.
            viewModel.handleUpdateUserInformation(binding.switchPersistent.isChecked, userInformation)
            setResultToParentFragment(
                EngageDialogFragmentViewModel.Screen.SendAudio(
                    channelId, segmentId, audioFilePathname, userInformation
                )
            )
        }
        // Next starts disabled. It is re-evaluated only by the watcher, which also fires when
        // setUserInformation fills a controlled field.
        binding.btNext.isEnabled = false
        binding.btNext.alpha = ALPHA_50_PERCENT
        initDisplayViews()
        initListenerViews()
    }

    /**
     * Any non-null saved info turns the persistent switch on. Null fields leave the current text
     * untouched, and each setText on a controlled field triggers the watcher.
     */
    internal fun setUserInformation(info: UserInformation) {
        binding.switchPersistent.isChecked = true
        info.firstName?.let {
            binding.etNickname.setText(it)
        }
        info.name?.let {
            binding.etName.setText(it)
        }
        info.city?.let {
            binding.etCity.setText(it)
        }
        info.age?.let {
            binding.etAge.setText(it)
        }
        info.mail?.let {
            binding.etMail.setText(it)
        }
        info.phone?.let {
            binding.etPhone.setText(it)
        }
    }

    /**
     * Visibility follows each field's show flag. Hidden fields are still read on Next and normally
     * become null.
     */
    private fun initDisplayViews() {
        binding.etNickname.isVisible = getFieldsRequirement().firstName.show
        binding.etName.isVisible = getFieldsRequirement().name.show
        binding.etCity.isVisible = getFieldsRequirement().city.show
        binding.etAge.isVisible = getFieldsRequirement().age.show
        binding.etMail.isVisible = getFieldsRequirement().mail.show
        binding.etPhone.isVisible = getFieldsRequirement().phone.show
    }

    /**
     * Only fields whose control flag is set get the watcher, so only they can block Next.
     */
    private fun initListenerViews() {
        if (getFieldsRequirement().firstName.control)
            binding.etNickname.addTextChangedListener(textChange)
        if (getFieldsRequirement().name.control)
            binding.etName.addTextChangedListener(textChange)
        if (getFieldsRequirement().city.control)
            binding.etCity.addTextChangedListener(textChange)
        if (getFieldsRequirement().age.control)
            binding.etAge.addTextChangedListener(textChange)
        if (getFieldsRequirement().mail.control)
            binding.etMail.addTextChangedListener(textChange)
        if (getFieldsRequirement().phone.control)
            binding.etPhone.addTextChangedListener(textChange)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The parent must listen under the same request key and read the Screen from "key-screen".
     * bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
     */
    private fun setResultToParentFragment(screen: EngageDialogFragmentViewModel.Screen) {
        setFragmentResult(
            "engage_dialog_fragment-request-key",
            bundleOf("key-screen" to screen)
        )
    }

    companion object {
        private const val ARG_FIELDS_REQUIREMENT = "ARG_FIELDS_REQUIREMENT"
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SEGMENT_ID = "ARG_SEGMENT_ID"
        private const val ARG_AUDIO_FILE_PATHNAME = "ARG_AUDIO_FILE_PATHNAME"

        private const val ALPHA_100_PERCENT = 1.0f
        private const val ALPHA_50_PERCENT = 0.5f

        val TAG: String = UserInformationFragment::class.java.simpleName

        fun newInstance(
            fieldsRequirement: FieldsRequirement,
            channelId: Int,
            segmentId: Int,
            audioFilePathname: String
        ) =
            UserInformationFragment().apply {
                // bundleOf stores FieldsRequirement as a Parcelable, which is what
                // getFieldsRequirement reads back with getParcelable.
                arguments = bundleOf(
                    ARG_FIELDS_REQUIREMENT to fieldsRequirement,
                    ARG_CHANNEL_ID to channelId,
                    ARG_SEGMENT_ID to segmentId,
                    ARG_AUDIO_FILE_PATHNAME to audioFilePathname
                )
            }
    }


}
