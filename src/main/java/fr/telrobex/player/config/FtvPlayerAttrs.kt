/*
 * Holds per-view player options. Only autoStart and useTextureView are read from the
 * FtvPlayerFrameLayout XML attributes when an AttributeSet is given, and every other option keeps
 * its default until set in code. The init block obtains the styled attributes, reads the two
 * booleans, and recycles the TypedArray in a finally block so it is released even if a read
 * throws. The nested Ratio enum maps stored integer codes to width/height ratios.
 */
package fr.telrobex.player.config

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import fr.telrobex.player.R

class FtvPlayerAttrs(context: Context, attrs: AttributeSet?) {

    /**
     * Internal, so only module code can set it. It forces a start whatever the XML autoStart says.
     */
    internal var forceAutoStart: Boolean = FORCE_AUTO_START_DEFAULT_VALUE
    var accessibilityEnabled: Boolean = true
    var thumbnailsEnabled: Boolean = true
    var mute: Boolean = MUTE_DEFAULT_VALUE
    var autoPlayOnResume: Boolean = AUTO_PLAY_ON_RESUME_DEFAULT_VALUE
    var autoStart: Boolean = AUTOSTART_DEFAULT_VALUE
    var playerBackground: Drawable? = null
    var eStatLevel5: String? = null

    var overrideEstatSerialVod: String? = null
    var overrideEstatSerialLive: String? = null

    var useTextureView: Boolean = USE_TEXTURE_VIEW_DEFAULT_VALUE

    /**
     * True if either flag is set. For example, forceAutoStart=true with autoStart=false still
     * gives true.
     */
    fun shouldAutoStart(): Boolean = forceAutoStart || autoStart

    init {
        // With a null AttributeSet nothing is read, so every field keeps its default.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FtvPlayerFrameLayout)

            try {
                autoStart = typedArray.getBoolean(R.styleable.FtvPlayerFrameLayout_autoStart, AUTOSTART_DEFAULT_VALUE)
                useTextureView = typedArray.getBoolean(R.styleable.FtvPlayerFrameLayout_useTextureView, USE_TEXTURE_VIEW_DEFAULT_VALUE)
            } finally {
                typedArray.recycle()
            }
        }
    }

    enum class Ratio(var value: Int, var ratio: Float) {
        /**
         * Code 0 maps to the square ratio 1f.
         */
        RATIO_NONE(0, Constants.RATIO_SQUARE_VALUE),
        RATIO_16_9(1, Constants.RATIO_16_9_VALUE),
        RATIO_4_3(2, Constants.RATIO_4_3_VALUE),
        RATIO_9_16(3, Constants.RATIO_9_16_VALUE);

        companion object {
            /**
             * Scans the four codes in order. An unknown code such as 7 falls back to RATIO_16_9,
             * not RATIO_NONE.
             */
            fun parseValue(value: Int): Ratio {
                for (ratio in values()) {
                    if (ratio.value == value) {
                        return ratio
                    }
                }

                return RATIO_16_9
            }
        }

        private object Constants {
            /**
             * Float division: 16 / 9f gives about 1.778, while integer 16 / 9 would give 1.
             */
            const val RATIO_16_9_VALUE = 16 / 9f
            const val RATIO_4_3_VALUE = 4 / 3f
            const val RATIO_9_16_VALUE = 9 / 16f
            const val RATIO_SQUARE_VALUE = 1f
        }
    }

    companion object {
        private const val FORCE_AUTO_START_DEFAULT_VALUE = false
        private const val AUTO_PLAY_ON_RESUME_DEFAULT_VALUE = false
        private const val MUTE_DEFAULT_VALUE = false
        private const val AUTOSTART_DEFAULT_VALUE = false
        private const val USE_TEXTURE_VIEW_DEFAULT_VALUE = false
    }
}
