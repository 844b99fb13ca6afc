/*
 * Shows a button whose text gives the number of highlights, but only in landscape and only when
 * the highlight list is non-empty. The button opens and closes a list of the highlights'
 * accessibility names. Tapping a row calls the listener's seekTo with that highlight's timestamp
 * and closes the list. updateHighlights stores the new list and re-runs the visibility check,
 * which also runs on every configuration change. listener is lateinit and must be assigned before
 * any row can be tapped.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.HighlightUtils
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.highlights.Highlight
import java.util.Date

@InternalApi
class HighlightAccessibilityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal lateinit var seekbar: TimeshiftSeekbar
    internal lateinit var listener: Listener
    private lateinit var highlightButton: Button
    private lateinit var highlightListView: ListView
    private lateinit var listAdapter: ArrayAdapter<String>
    /**
     * When this is null or empty, both the button and the list are hidden.
     */
    private var highlights: List<Highlight>? = null

    init {
        inflateUI()
    }

    private fun inflateUI() {
        LayoutInflater.from(context).inflate(R.layout.ftv_player_highlight_accessibility_view, this)
        highlightButton = findViewById(R.id.ftv_player_highlight_accessibility_button)
        highlightListView = findViewById(R.id.ftv_player_highlight_accessibility_list)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // This setting exists only from API 22, hence the guard. It makes screen readers reach
            // the list after the button.
            highlightListView.accessibilityTraversalAfter = highlightButton.id
        }
        // The row position indexes highlights directly, because setupListView builds the adapter
        // rows from the same list in the same order.
        highlightListView.setOnItemClickListener { _, _, newPosition, _ ->
            highlights?.get(newPosition)?.let {
                listener.seekTo(it.highlightedAt)
                toggleListVisibility()
            }
        }

        listAdapter = ArrayAdapter(context, R.layout.item_ftv_player_highlight_accessibility, arrayListOf())
        highlightListView.adapter = listAdapter
        refreshVisibility()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshVisibility()
    }

    private fun refreshVisibility() {
        // A null list gives null from the safe call, which is not true, so null behaves like an
        // empty list.
        if (DeviceUtil.isLandscape(context) && highlights?.isNotEmpty() == true) {
            setupListView()
            highlightButton.visibility = View.VISIBLE
            highlightButton.text = HighlightUtils.getButtonContentDescription(
                highlights?.size ?: 0, context, R.plurals.ftv_player_highlight_plurals
            )
            highlightButton.setOnClickListener { toggleListVisibility() }
        } else {
            // Hiding the list here as well means an open list comes back closed when the view
            // returns to landscape.
            highlightButton.visibility = View.GONE
            highlightListView.visibility = View.GONE
        }
    }

    private fun toggleListVisibility() {
        // Closing puts back the count text as the description; opening sets a close-list
        // description, so screen readers announce what the next tap will do.
        highlightListView.visibility = if (highlightListView.visibility == View.VISIBLE) {
            highlightButton.contentDescription = highlightButton.text
            View.GONE
        } else {
            highlightButton.contentDescription = context.getString(R.string.ftv_player_highlight_close_list_contentdescription)
            View.VISIBLE
        }
    }

    fun updateHighlights(highlights: List<Highlight>?) {
        this.highlights = highlights
        refreshVisibility()
    }

    private fun setupListView() {
        // The names are rebuilt in full on every visible refresh, and a null list leaves the
        // adapter empty.
        val names = highlights?.map { HighlightUtils.getAccessibilityName(it) }?.toMutableList() ?: arrayListOf()
        listAdapter.clear()
        listAdapter.addAll(names)
    }

    interface Listener {
        fun seekTo(date: Date?)
    }
}
