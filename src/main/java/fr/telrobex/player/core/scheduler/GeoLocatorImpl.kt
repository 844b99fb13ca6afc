/*
 * Finds the user's country code through the geo web service. Every failure is turned into an
 * FtvPlayerException carrying a specific error. An unknown host is split by connectivity: with no
 * connection the error is NetworkAccessUnresolvedError, otherwise NetworkAccessUnknownHostError.
 * Any other exception becomes UnknowError. A missing body or a null or empty code becomes
 * GeoLocatorInvalidResponseError.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.webservice.service.geo.GeoWebService
import java.net.UnknownHostException

@InternalApi
internal class GeoLocatorImpl(
    private val geoWebService: GeoWebService,
    private val context: Context
) : GeoLocator {

    override suspend fun getUserCountryCode(): String {
        val countryCode = try {
            val response = geoWebService.edgeScape()
            val body = response.body()
            body?.reponse?.geoInfo?.countryCode
        } catch (ex: UnknownHostException) {
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, ex)
            } else {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, ex)
            }
        } catch (ex: Exception) {
            throw FtvPlayerException(FtvPlayerError.UnknowError, null, ex)
        }
        // isNullOrEmpty smart-casts countryCode to a non-null String, which lets it be returned
        // below.
        if (countryCode.isNullOrEmpty()) {
            throw FtvPlayerException(
                FtvPlayerError.GeoLocatorInvalidResponseError,
                null,
                Exception()
            )
        }
        return countryCode
    }
}
