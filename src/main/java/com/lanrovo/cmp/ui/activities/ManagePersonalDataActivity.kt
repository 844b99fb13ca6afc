/*
 * Shows a screen where the user picks data-access, rectification and opt-out requests, then sends
 * them through a PersonalDataManager built from the cached app id and the consent advertising id.
 * onCreate runs the setup steps in a fixed order: colours, the manager and loading dialog, the
 * request-information controls, the deletion controls, and finally the text labels. Both buttons
 * end in sendData, which copies all three switch states, plus the email when it is valid, into the
 * manager. sendDataManager then posts the request behind a loading dialog and reports the outcome
 * in an InfoDialog. Texts and colours are read from the cached configuration by key.
 */
package com.lanrovo.cmp.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrovo.cmp.R
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.listener.JsonPostListener
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import com.lanrovo.cmp.manager.PersonalDataManager
import com.lanrovo.cmp.ui.dialogs.InfoDialog
import com.lanrovo.cmp.ui.dialogs.LoadingDialog
import com.lanrovo.cmp.utils.tools.GlobalUtils
import org.json.JSONException

class ManagePersonalDataActivity : Activity() {

    /**
     * Stays null when setupMetaData bails out; every call goes through ?. so manager calls then do
     * nothing.
     */
    private var mManager: PersonalDataManager? = null

    /**
     * The three switch states are read only when a request is sent, not tracked as they change.
     */
    private lateinit var mAccessDataSwitch: Switch
    private lateinit var mOptOutDataSwitch: Switch
    private lateinit var mRectifyDataSwitch: Switch

    private lateinit var mLayAccess: RelativeLayout
    private lateinit var mLayRectify: RelativeLayout
    private lateinit var mLayOptout: RelativeLayout

    /**
     * Created in setupMetaData with the linkSwitchBackground colour; shown while a submission is
     * in flight.
     */
    private var mLoading: LoadingDialog? = null

    private lateinit var mEmailField: EditText
    private lateinit var mRequestInformationBtn: Button
    private lateinit var mRequestDeletionBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_personal_data)

        // Order matters: setupViewLanguage must run last because it writes to mEmailField and both
        // buttons, which are lateinit and first assigned in setupRequestInformation and
        // setupRequestDeletion.
        setupColor()
        setupMetaData()
        setupRequestInformation()
        setupRequestDeletion()
        setupViewLanguage()

    }

    /**
     * All three option rows get the configured buttonsBackgroundColor, with DEF_COLOR passed as
     * the default; Color.parseColor throws IllegalArgumentException if the resulting string is not
     * a colour.
     */
    private fun setupColor() {
        mLayAccess = findViewById(R.id.lay_access_enabled)
        mLayRectify = findViewById(R.id.lay_rectify_enabled)
        mLayOptout = findViewById(R.id.lay_optout_enabled)

        mLayAccess.setBackgroundColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsBackgroundColor", Constants.Default.DEF_COLOR)))
        mLayRectify.setBackgroundColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true,"buttonsBackgroundColor", Constants.Default.DEF_COLOR)))
        mLayOptout.setBackgroundColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsBackgroundColor", Constants.Default.DEF_COLOR)))
    }

    private fun setupMetaData() {
        // Both ids are needed to build the manager. finish() only schedules closing, so onCreate
        // still runs the remaining setup steps afterwards.
        if (ConsentManager.sharedInstance!!.advertisingId == null || CacheManager.getInstance(this)?.getAppId() == null) {
            GlobalUtils.logErrorMessage("Could not get advertising id or app id")
            finish()
            return
        }
        // The non-null assertions rely on the check above having passed for both values.
        mManager = PersonalDataManager(CacheManager.getInstance(this)?.getAppId()!!, ConsentManager.sharedInstance!!.advertisingId!!)
        mLoading = LoadingDialog(this, GlobalUtils.getColorCodeConfig(this, true, "linkSwitchBackground", Constants.Default.DEF_COLOR))
    }

    private fun setupRequestInformation() {
        mAccessDataSwitch = findViewById(R.id.md_access_enabled)
        mRectifyDataSwitch = findViewById(R.id.md_rectify_enabled)
        mEmailField = findViewById(R.id.md_rectify_email_field)
        // mutate() gives this field its own drawable state, so the colour filter does not tint
        // other views sharing the same background.
        mEmailField.background.mutate().setColorFilter(ContextCompat.getColor(this,R.color.colorCmpPrimary) , PorterDuff.Mode.SRC_ATOP)
        mRequestInformationBtn = findViewById(R.id.md_request_information_btn)

        // Starts with the same grey default look the text watcher applies for an invalid email.
        mRequestInformationBtn.setBackgroundResource(android.R.drawable.btn_default)
        mRequestInformationBtn.setTextColor(Color.GRAY)
        mRequestInformationBtn.setOnClickListener {
            // At least one of access or rectify must be on; otherwise a warning is shown and
            // nothing is sent.
            if (!mRectifyDataSwitch.isChecked && !mAccessDataSwitch.isChecked) {
                showMessage(getTextResource("WarningTitle"), getTextResource("DataManagementNoSelectionError"), null)
                return@setOnClickListener
            } else {
                // Whichever of the two switches is on, the success dialog uses the rectify-data
                // label as its title and the request-information message as its body.
                sendData(getTextResource("DataManagementRectifyData"), getTextResource("DataManagementRequestInformationMessage"), )
            }
        }
        setSwitchColor(mAccessDataSwitch)
        setSwitchColor(mRectifyDataSwitch)

        mEmailField.addTextChangedListener(object  : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (android.util.Patterns.EMAIL_ADDRESS.matcher(mEmailField.text).matches()) {
                    mRequestInformationBtn.isEnabled = true
                    mRequestInformationBtn.setBackgroundColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this@ManagePersonalDataActivity, true, "buttonsBackgroundColor", Constants.Default.DEF_COLOR)))
                    mRequestInformationBtn.setTextColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this@ManagePersonalDataActivity, true, "buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN)))
                    mEmailField.setTextColor(ContextCompat.getColor(this@ManagePersonalDataActivity, R.color.colorCmpPrimary))
                } else {
                    mRequestInformationBtn.isEnabled = false
                    mRequestInformationBtn.setBackgroundResource(android.R.drawable.btn_default)
                    mRequestInformationBtn.setTextColor(Color.GRAY)
                    mEmailField.setTextColor(ContextCompat.getColor(this@ManagePersonalDataActivity, R.color.colorCmpRed))
                }
            }
            // Required by TextWatcher but unused; validation happens only in onTextChanged.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable) {}

        })
    }

    private fun setupRequestDeletion() {
        mRequestDeletionBtn = findViewById(R.id.md_request_deletion_btn)
        mRequestDeletionBtn.setBackgroundResource(android.R.drawable.btn_default)
        mRequestDeletionBtn.setTextColor(Color.GRAY)
        mOptOutDataSwitch = findViewById(R.id.md_optout_enabled)
        setSwitchColor(mOptOutDataSwitch)

        mRequestDeletionBtn.setOnClickListener {
            // Deletion sends the current state of all three switches, not just opt-out, using its
            // own dialog texts.
            sendData(getTextResource("DataManagementOptOut"), getTextResource("DataManagementOptoutMessage"))
        }

        // The button is enabled exactly when opt-out is checked, switching between config colours
        // and the grey default look.
        mOptOutDataSwitch.setOnCheckedChangeListener { _, isChecked ->
            when {
                isChecked -> {
                    mRequestDeletionBtn.setBackgroundColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsBackgroundColor", Constants.Default.DEF_COLOR)))
                    mRequestDeletionBtn.setTextColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN)))
                    mRequestDeletionBtn.isEnabled = isChecked
                }
                else -> {
                    mRequestDeletionBtn.setBackgroundResource(android.R.drawable.btn_default)
                    mRequestDeletionBtn.setTextColor(Color.GRAY)
                    mRequestDeletionBtn.isEnabled = isChecked
                }
            }
        }

    }

    /**
     * Each label is fetched by config key; a missing key yields an empty string, so the view shows
     * empty text.
     */
    private fun setupViewLanguage(){
        val mdTitle = findViewById<TextView>(R.id.md_title)
        val mdSubTitle = findViewById<TextView>(R.id.md_subtitle)
        val mdAccessData = findViewById<TextView>(R.id.md_access_data)
        val mdAccessDataDescription = findViewById<TextView>(R.id.md_access_data_description)
        val mdRectifyData = findViewById<TextView>(R.id.md_rectify_data)
        val mdRectifyDescriptionOne = findViewById<TextView>(R.id.md_rectify_description_one)
        val mdRectifyDescriptionTwo = findViewById<TextView>(R.id.md_rectify_description_two)
        val mdOptOutTitle = findViewById<TextView>(R.id.md_optout_title)
        val mdOutputDescription = findViewById<TextView>(R.id.md_output_description)

        mdTitle.text = getTextResource("DataManagementTitle")
        mdSubTitle.text = getTextResource("DataManagementSubtitle")
        mdAccessData.text = getTextResource("DataManagementDataAccess")
        mdAccessData.setTextColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN)))
        mdRectifyData.setTextColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN)))
        mdOptOutTitle.setTextColor(Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "buttonsTextColor", Constants.Default.DEF_COLOR_TXT_BTN)))
        mdAccessDataDescription.text = getTextResource("DataManagementDataAccessDescription")
        mdRectifyData.text = getTextResource("DataManagementRectifyData")
        mdRectifyDescriptionOne.text = getTextResource("DataManagementRectifyDataDescriptionOne")
        mdRectifyDescriptionTwo.text = getTextResource("DataManagementRectifyDataDescriptionTwo")
        mdOptOutTitle.text = getTextResource("DataManagementOptOut")
        mdOutputDescription.text = getTextResource("DataManagementOptInDescription")
        mEmailField.hint = getTextResource("DataManagementRectifyDataEmailHint")
        mRequestInformationBtn.text = getTextResource("DataManagementRequestInformation")
        mRequestDeletionBtn.text = getTextResource("DataManagementRequestDeletion")

    }

    /**
     * All three flags are always set. The email is attached only while the request-information
     * button is enabled, which the watcher ties to a valid address, so a deletion request also
     * carries a valid email.
     */
    private fun sendData(title: String, message: String) {
        mManager?.setOptOut(mOptOutDataSwitch.isChecked)
        mManager?.setRectifyData(mRectifyDataSwitch.isChecked)
        mManager?.setAccessData(mAccessDataSwitch.isChecked)

        if (mRequestInformationBtn.isEnabled) {
            mManager?.setEmail(mEmailField.text.toString())
        }
        sendDataManager(title, message)
    }

    /**
     * The loading dialog is shown before posting, and every outcome dismisses it if it is still
     * showing.
     */
    private fun sendDataManager(title: String, message: String) {
        try {
            mLoading!!.show()
            mManager?.sendCurrent(object : JsonPostListener {
                override fun onSuccess(response: String) {
                    if (mLoading!!.isShowing) {
                        mLoading!!.dismiss()
                    }
                    // RESULT_OK is set only when the user dismisses the success dialog, so the
                    // failure paths leave the result unchanged.
                    showMessage(title, message) {setResult(RESULT_OK) }
                }

                override fun onFailure(response: String) {
                    if (mLoading!!.isShowing) {
                        mLoading!!.dismiss()
                    }
                    // Asynchronous failure uses the generic warning title, while the JSONException
                    // path below keeps the caller's title.
                    showMessage(getTextResource("WarningTitle"), getTextResource("DataManagementSubmissionError"), null)
                }
            })
        } catch (e: JSONException) {
            if (mLoading!!.isShowing) {
                mLoading!!.dismiss()
            }
            showMessage(title, getTextResource("DataManagementSubmissionError"), null)
        }
    }

    private fun showMessage(title: String, message: String, onDismissListener: DialogInterface.OnDismissListener?) {
        // If either text is empty, for example because a config key is missing, no dialog appears
        // and any dismiss listener never runs, so RESULT_OK would not be set.
        if (title.isNotEmpty() && message.isNotEmpty()){
            val dialog = InfoDialog(this, title, message)
            dialog.setOnDismissListener(onDismissListener)
            dialog.show()
        }
    }

    private fun getTextResource(resource: String) : String {
        return try {
            // The cast throws if the config value is null or not a String, and the catch turns
            // that into an empty string.
            CacheManager.getInstance(this)?.getConfigByName(resource) as String
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Tints the thumb and track from one state list, applied to all three option switches.
     */
    fun setSwitchColor(switch: Switch) {

        // ColorStateList picks the first matching entry in order: a disabled switch gets the link
        // colour, a checked one also gets the link colour, and anything else falls through to the
        // empty set, which matches every state. For example, enabled and unchecked gives LTGRAY.
        // The empty set must stay last or it would hide the others.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )

// Colors for each State in the same order like in states
        val colors = intArrayOf(
            Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "linkSwitchBackground", Constants.Default.DEF_COLOR)),
            Color.parseColor(GlobalUtils.getColorCodeConfig(this, true, "linkSwitchBackground", Constants.Default.DEF_COLOR)),
            Color.LTGRAY
        )

        val myList = ColorStateList(states, colors)

        // The same list is used for thumb and track, so both show one colour per state.
        switch.thumbDrawable.setTintList(myList)
        switch.trackDrawable.setTintList(myList)
    }

}
