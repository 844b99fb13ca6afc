/*
 * Builds the default SchedulerImpl and wires each collaborator to the web service it needs. Every
 * service is obtained from the application context. The A/B test retriever, geolocator, content
 * retriever, tokenizer and video path validator are built independently and have no ordering
 * between them. Each created scheduler gets its own fresh EpgRequestState.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import fr.telrobex.player.webservice.service.abtest.ABTestWebService
import fr.telrobex.player.webservice.service.gateway.GatewayWebService
import fr.telrobex.player.webservice.service.geo.GeoWebService
import fr.telrobex.player.webservice.service.token.TokenizerWebService

internal class DefaultSchedulerFactory : SchedulerFactory {

    override fun createScheduler(context: Context): Scheduler {
        val appContext = context.applicationContext
        val abTestService = ABTestWebService.getService(appContext)
        val abTestRetriever = ABTestRetrieverImpl(
            webService = abTestService,
            context = appContext
        )
        val geoService = GeoWebService.getService(appContext)
        val geoLocator = GeoLocatorImpl(
            geoWebService = geoService,
            context = context
        )
        val gatewayService = GatewayWebService.getService(appContext)
        val contentRetriever = ContentRetrieverImpl(
            context = appContext,
            gatewayWebService = gatewayService
        )
        val tokenizerService = TokenizerWebService.getService(appContext)
        val tokenizer = TokenizerImpl(
            tokenizerService = tokenizerService,
            context = context
        )

        val videoPathValider = VideoPathValiderImpl(context = appContext)

        // The three nulls and the EpgRequestState are passed positionally. They bind to the
        // parameters that follow videoPathValider in SchedulerImpl's declared order.
        return SchedulerImpl(
            context = appContext,
            abTestRetriever = abTestRetriever,
            geoLocator = geoLocator,
            contentRetriever = contentRetriever,
            tokenizer = tokenizer,
            videoPathValider = videoPathValider,
            null,
            null,
            null,
            EpgRequestState()
        )
    }

}
