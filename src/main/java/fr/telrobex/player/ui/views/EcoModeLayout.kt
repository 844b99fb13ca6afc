/*
 * Shows an eco-mode modal whose switch reads and saves the eco-mode preference and reports each
 * change to a Listener. The init block inflates the layout before initViews, because the lazy view
 * lookups need the inflated children. Tablets get tablet texts, while phones get an underlined
 * link to Wi-Fi settings. Each attach reloads the saved state into the UI, registers the switch
 * callback, reports the modal as shown and sets the link's visibility.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fr.telrobex.player.ui.R
import fr.telrobex.player.utils.AccessibilityUtils
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.UserPrefsUtils

class EcoModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Must be assigned before the view is attached or any control is clicked; onAttachedToWindow
     * and the click handlers read it without a check.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onEcoModeEnabled(enabled: Boolean)
        fun onEcoModeModalShow(enabled: Boolean)
        fun onEcoModeClosed()
        fun onEcoModeWifiSetting()
    }

    private val closeView: View by lazy { findViewById(R.id.ftv_player_eco_layout_close) }
    private val titleView: TextView by lazy { findViewById(R.id.ftv_player_eco_layout_title) }
    private val switchButton: SwitchCompat by lazy { findViewById(R.id.ftv_player_eco_switch_button) }
    private val tipsDescriptionView: TextView by lazy { findViewById(R.id.ftv_player_eco_tips_description) }
    private val tipsSourceView: TextView by lazy { findViewById(R.id.ftv_player_eco_tips_source) }
    private val tipsWifiView: TextView by lazy { findViewById(R.id.ftv_player_eco_tips_wifi) }

    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_player_eco_mode_layout, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_dark))
        initViews()
    }

    private fun initViews() {
        // texts
        if (DeviceUtil.isTabletDevice(context)) {
            tipsDescriptionView.text = context.getString(R.string.ftv_player_eco_tips_description_tablet)
            tipsSourceView.text = context.getString(R.string.ftv_player_eco_tips_source_tablet)
        } else {
            // The click notifies the listener first and then opens the system Wi-Fi settings
            // screen.
            tipsWifiView.setOnClickListener {
                listener.onEcoModeWifiSetting()
                context.startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            tipsWifiView.paint?.isUnderlineText = true
        }
        // close view
        closeView.setOnClickListener { listener.onEcoModeClosed() }
    }

    /**
     * Refreshes the icon and text, persists the choice, then notifies the listener.
     */
    private fun onSwitchButtonClicked(enabled: Boolean) {
        updateUI(enabled)
        UserPrefsUtils.saveEcoModeEnabled(context, enabled)
        listener.onEcoModeEnabled(enabled)
    }

    private fun updateUI(ecoModeEnabled: Boolean) {
        // The title's start icon reflects the state: an enabled eco icon when true, a disabled one
        // when false.
        val drawableRes = if (ecoModeEnabled) R.drawable.ftv_player_ic_eco_enabled_small
        else R.drawable.ftv_player_ic_eco_disabled_small

        titleView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        switchButton.isChecked = ecoModeEnabled
        switchButton.text = resources.getString(
            if (ecoModeEnabled) R.string.ftv_player_eco_switch_button_text_enabled
            else R.string.ftv_player_eco_switch_button_text_disabled
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val ecoModeEnabled = UserPrefsUtils.isEcoModeEnabled(context)
        updateUI(ecoModeEnabled)
        // Registered after updateUI, so on the first attach setting the stored state does not fire
        // a save and notify.
        switchButton.setOnCheckedChangeListener { _, isChecked -> onSwitchButtonClicked(isChecked) }
        listener.onEcoModeModalShow(ecoModeEnabled)

        // display the link button to the Android Wifi settings only if the user is not on WIFI AND not a tablet device
        if (!DeviceUtil.isWifiConnected(context) && !DeviceUtil.isTabletDevice(context)) {
            tipsWifiView.visibility = View.VISIBLE
        } else {
            tipsWifiView.visibility = View.GONE
        }

        // Moves accessibility focus to the title as the modal appears.
        AccessibilityUtils.doAutoFocus(titleView)
    }
}
