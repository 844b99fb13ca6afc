package com.lanrovo.cmp.global

import java.io.Serializable

/**
 * The holder class of the Consent Tool configuration.
 *
 * It is possible to customize some part of the Consent Tool without modifying the original JSON.
 * You just have to pass a @ConsentToolConfiguration to the @app_consentManager.
 */
class ConsentToolConfiguration(
    /**
     * References directly the JSON configuration file.
     * Mandatory parameter.
     */
    val rawLanguageConfigFile: Int,
) : Serializable
{
    /**
     * References additionally a background content in the root layout of the CMP.
     * When defined, it will set the value of the background of the root layout item.
     */
    var homeBackgroundRes:Int = -1
        private set

    /**
     * The size of the ConsentToolView width.
     *
     * Be careful about this value as it will set the width of the main layout.
     * !!! Keep it coherent with the <strong>match_parent</strong> or <strong>wrap_content</strong> width provided in the @consent_style_view.
     * Define it only when using the mode CmpUserInterfaceType#FRAGMENT_DEFAULT.
     */
    var consentToolWidth: Int = -100
        // Only setConsentToolSize changes this value; it stays -100 when that is never called.
        private set

    /**
     * The size of the ConsentToolView height.
     *
     * Be careful about this value as it will set the height of the main layout. <br>
     * !!! Keep it coherent with the <strong>match_parent</strong> or <strong>wrap_content</strong> height provided in the @consent_style_view. <br>
     * Define it only when using the mode CmpUserInterfaceType#FRAGMENT_DEFAULT.
     */
    var consentToolHeight: Int = -100
        private set

    // Returns this same instance, so the call can be chained after construction. Width and height
    // are always set together and keep -100 until this is called.
    fun setConsentToolSize(consentToolWidth:Int , consentToolHeight:Int) =
        this.apply {
            this.consentToolWidth = consentToolWidth
            this.consentToolHeight = consentToolHeight
        }

    companion object
}
