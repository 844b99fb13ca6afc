/*
 * Shows a countdown before ads on top of the ads controller, with the "more info" view always
 * hidden after init. Calls to show are ignored while the view has no parent. updateCountdown
 * writes the remaining seconds into a formatted string resource.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.R

class CountdownView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : AdsControllerView(context, attrs, defStyleAttr) {

    private val moreInfoView: TextView? by lazy { findViewById(R.id.ftv_ads_more_info) }

    override fun init(eventsManager: EventsManager) {
        super.init(eventsManager)
        moreInfoView?.visibility = View.GONE
    }

    override fun show(visible: Boolean) {
        parent ?: return
        super.show(visible)
    }

    fun updateCountdown(seconds: Int) {
        counterView.text = context.resources?.getString(R.string.ftv_player_countdown_before_ads, seconds)
    }
}
