package fr.telrobex.player.tracking.estat

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.util.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * # EStatLevelValueHelper
 *
 * This class is used to calculate, format and manage some eStat custom values
 *
 */
internal object EStatLevelValueHelper {
    const val CHAINE_DEFAULT_VALUE = "telrobex"

    /**
     * # info1/DIFF_DATE
     * Date of diffusion or broadcast in FRA format (dd/mm/yyyy)
     */
    private val mInfo1DiffusionDateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)

    /**
     * Recomputed on every read, so it holds the device's current day as dd/MM/yyyy.
     */
    @JvmStatic
    val info5: String get() {
        val today = Date(System.currentTimeMillis())
        return mInfo1DiffusionDateFormatter.format(today)
    }

    /**
     * # info3/GENRE
     */
    @JvmStatic
    val info3: String
        get() = CHAINE_DEFAULT_VALUE

    /**
     * # info6/MODE_DIFF
     */
    @JvmStatic
    val info6: String
        get() = "online"

    /**
     * # info7/GROUPE
     */
    @JvmStatic
    fun getInfo7(attrs: FtvPlayerAttrs?): String {
        // Returns eStatLevel5 only when it has text, otherwise an empty string, so callers never
        // receive null.
        val info7FromMedia = attrs?.eStatLevel5
        return if (!TextUtils.isEmpty(info7FromMedia)) {
            info7FromMedia!!
        } else {
            ""
        }
    }
}
