/*
 * Functional interface, so a lambda can implement it, that builds an eStat streaming tagger
 * builder from a context, one consent state and an InfoOeuvre.
 */
package fr.telrobex.player.tracking.estat

import android.content.Context
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder

internal fun interface TaggerBuilderInitializer {
    fun initBuilder(context: Context,
                    consentState: FtvConsent.ConsentState,
                    infoOeuvre: InfoOeuvre) : StreamingTaggerBuilder

}
