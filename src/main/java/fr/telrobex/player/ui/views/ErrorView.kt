/*
 * Shows a player error panel whose layout is inflated in init and filled in by displayError.
 * displayError stores the exception, copies its message into both text views, rebuilds the info
 * line and sets the retry button's visibility. displayOnlyMainText and displayAllViews switch
 * between a compact mode and a full mode. The compact flag persists, so later displayError calls
 * keep the retry button hidden. The retry button depends on the exception's canRetry, and the
 * full-screen exit button on the flag set by setFullScreenEnabled. A configuration change
 * reapplies margins and rebuilds the info text, because orientation decides which details it
 * includes.
 */
package fr.telrobex.player.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.VersionUtil
import java.util.Locale

open class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IFtvControllerItemView {

    /**
     * When true, displayError keeps the retry button hidden even if the exception allows a retry.
     * displayOnlyMainText sets it and displayAllViews clears it.
     */
    private var displayOnlyMainText = false
    private var exception: FtvPlayerException? = null
    private val fullscreenOutView by lazy { findViewById<View>(R.id.ftv_player_fullscreen_out) }
    private val retryView by lazy { findViewById<View>(R.id.ftv_player_error_retry) }
    private val mainTextView by lazy { findViewById<TextView>(R.id.ftv_player_error_text) }
    private val mainTextViewOnly by lazy { findViewById<TextView>(R.id.ftv_player_error_text_only) }
    private val infoView by lazy { findViewById<TextView>(R.id.ftv_player_error_info) }
    private val backArrow by lazy { findViewById<ImageButton>(R.id.ftv_player_error_back_arrow) }
    private var fullScreenEnabled = false
    /**
     * Error code of the last displayed exception, or 0 before any error has been displayed.
     */
    val code get() = exception?.code ?: 0

    init {
        // The layout is inflated with this view as root, so the lazy findViewById lookups above
        // resolve against its children. They must not be touched before this line runs.
        LayoutInflater.from(context).inflate(R.layout.ftv_player_error_view, this)
        val paddingDp = context.resources.getDimensionPixelSize(R.dimen.ftv_player_error_padding)
        setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ftv_player_error_background))
        id = R.id.ftv_player_error
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun setRetryClickListener(action: (View) -> Unit) {
        retryView.setOnClickListener(action)
    }

    fun setBackClickListener(action: (View) -> Unit) {
        backArrow.setOnClickListener(action)
    }

    fun setFullScreenOutClickListener(action: (View) -> Unit) {
        fullscreenOutView.setOnClickListener(action)
    }

    fun setFullScreenEnabled(fullScreenEnabled: Boolean) {
        this.fullScreenEnabled = fullScreenEnabled
        fullscreenOutView.visibility = getFullScreenViewVisibility()
    }

    fun displayError(ftvPlayerException: FtvPlayerException, video: FtvVideo?) {
        exception = ftvPlayerException
        mainTextViewOnly.text = ftvPlayerException.message
        mainTextView.text = ftvPlayerException.message
        updateInfoView()
        // Only the retry button's visibility is recomputed here; the other views keep whatever
        // visibility the last mode call gave them.
        retryView.visibility = if (displayOnlyMainText) View.GONE else getRetryViewVisibility()
    }

    /**
     * Allow to display only main text
     */
    fun displayOnlyMainText() {
        displayOnlyMainText = true
        mainTextViewOnly.visibility = View.VISIBLE
        mainTextView.visibility = View.GONE
        fullscreenOutView.visibility = View.GONE
        retryView.visibility = View.GONE
        infoView.visibility = View.GONE
    }

    /**
     * Allow to display all views again
     */
    fun displayAllViews() {
        displayOnlyMainText = false
        fullscreenOutView.visibility = getFullScreenViewVisibility()
        retryView.visibility = getRetryViewVisibility()
        infoView.visibility = View.VISIBLE
        mainTextView.visibility = View.VISIBLE
        mainTextViewOnly.visibility = View.GONE
    }

    fun addControllerItem(item: FtvPlayerControllerItem) {
        if (item == FtvPlayerControllerItem.BACK_ARROW) {
            backArrow.visibility = View.VISIBLE
        }
    }

    private fun getRetryViewVisibility(): Int {
        // A null exception counts as not retryable.
        val canRetry = exception?.canRetry() == true
        return if (canRetry) View.VISIBLE else View.GONE
    }

    private fun getFullScreenViewVisibility(): Int {
        return if (fullScreenEnabled) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun updateInfoView() {
        val deviceUtil = DeviceUtil
        val context = context
        // The info line is built from segments joined directly in this order. The code, OS and
        // player segments are always present. The device model appears in landscape or on tablets,
        // and the connection and app version only on tablets.
        val isLandscape = deviceUtil.isLandscape(context)
        val isTablet = deviceUtil.isTabletDevice(context)
        val code = context.getString(R.string.ftv_player_error_code, exception?.code.toString())
        val deviceModel = if (isLandscape || isTablet) context.getString(
            R.string.ftv_player_error_device, deviceUtil.deviceModel
        ) else ""
        val os = context.getString(R.string.ftv_player_error_android, Build.VERSION.RELEASE)
        val connection = if (isTablet) {
            val connectionType = NetworkUtil.getConnectionType(context)
            context.getString(
                R.string.ftv_player_error_connection,
                connectionType.first().uppercaseChar() + connectionType.substring(1))
        } else ""
        val player = context.getString(R.string.ftv_player_error_player, "5.38.0")
        val app = if (isTablet) {
            // VERSION_PATTERN puts the version code in parentheses after the name, so name "2.1"
            // and code 45 give "2.1(45)".
            context.getString(
                R.string.ftv_player_error_app, String.format(
                    Locale.FRENCH,
                    VERSION_PATTERN,
                    VersionUtil.getApplicationVersionName(context),
                    VersionUtil.getApplicationVersionCode(context)
                )
            )
        } else ""
        infoView.text = code + deviceModel + os + connection + player + app
        // The content description joins the main message and the info text, so accessibility
        // services read both in one pass.
        infoView.contentDescription = "${mainTextView.text} ${infoView.text}"
    }

    /**
     * Orientation changes alter which segments updateInfoView includes, so the info text is
     * rebuilt along with the margins.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()
    }

    override fun updateDimensions() {
        // The cast requires the text views to be direct children of this ConstraintLayout. The
        // margin is written into the existing params object.
        val mainTextParams = mainTextView.layoutParams as LayoutParams
        mainTextParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ftv_player_error_item_margin)
        val infoParams = infoView.layoutParams as LayoutParams
        infoParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ftv_player_error_item_margin)
        updateInfoView()
    }

    companion object {
        private const val VERSION_PATTERN = "%s(%s)"
    }
}
