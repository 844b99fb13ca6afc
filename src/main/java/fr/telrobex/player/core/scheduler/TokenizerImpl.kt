/*
 * Attaches tokens to a video according to its workflow string. tokenize sends DRM workflows to
 * drmTokenize, which stores a token and expiry date on the media. It sends Akamai or DAI workflows
 * to tokenizeVideoPath, which replaces the media url with a tokenized one. Both write into the
 * same FtvVideo, and failures surface as FtvPlayerException.
 */
package fr.telrobex.player.core.scheduler

import android.content.Context
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.TextUtils
import fr.telrobex.player.webservice.model.gateway.TokenBody
import fr.telrobex.player.webservice.model.token.Token
import fr.telrobex.player.webservice.service.token.TokenizerWebService
import java.net.UnknownHostException

internal class TokenizerImpl(
    private val tokenizerService: TokenizerWebService,
    private val context: Context
) : Tokenizer {

    companion object {
        private const val MAX_DRM_ATTEMPT = 2
    }

    /**
     * Does nothing when infoOeuvre or its token is null or empty, or when the workflow matches
     * none of the three Workflow values, since this when has no else branch.
     */
    override suspend fun tokenize(video: FtvVideo) {
        if (video.infoOeuvre?.token.isNullOrEmpty().not()) {
            when (video.infoOeuvre?.video?.workflow) {
                Workflow.WORKFLOW_TOKEN_DRM.value -> drmTokenize(video)
                Workflow.WORKFLOW_TOKEN_AKAMAI.value,
                Workflow.WORKFLOW_DAI.value             -> tokenizeVideoPath(video)
            }
        }
    }

    /**
     * Retrieval of drm token from tokenization service
     */
    private suspend fun drmTokenize(video: FtvVideo) {
        // Makes two attempts (i = 0 and 1): a non-successful response or a null token moves on to
        // the next attempt, while an exception from getDrmToken leaves the loop at once without a
        // retry.
        for (i in 0 until MAX_DRM_ATTEMPT) {
            val response = tokenizerService.getDrmToken(
                video.infoOeuvre?.video?.token,
                TokenBody(
                    video.infoOeuvre?.id,
                    video.infoOeuvre?.video?.drmType,
                    video.infoOeuvre?.video?.licenseType
                )
            )
            val body = response.body()
            if (response.isSuccessful && body?.token != null) {
                video.media?.token = body.token
                video.media?.expirationDate = body.expirationDate

                // if tokenization is successful, exit from loop
                return
            }
        }
        // if all attempts of tokenization has failed, it throws an exception
        throw FtvPlayerException(FtvPlayerError.DrmTokenError, null, FtvPlayerError.DrmTokenError.details)
    }

    private suspend fun tokenizeVideoPath(video: FtvVideo) {
        // An UnknownHostException is split into two error kinds by the NetworkUtil.isConnected
        // result, and any other exception becomes UnknowError; the FtvPlayerException thrown from
        // the first catch is not caught by the second.
        val token: Token? = try {
            requestGetTokenSync(
                video.infoOeuvre?.token,
                video.media?.url
            )
        } catch (unknowHostException: UnknownHostException) {
            if (!NetworkUtil.isConnected(context)) {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnresolvedError, null, unknowHostException)
            } else {
                throw FtvPlayerException(FtvPlayerError.NetworkAccessUnknownHostError, null, unknowHostException)
            }
        } catch (exception: Exception) {
            throw FtvPlayerException(FtvPlayerError.UnknowError, null, exception)
        }

        // A null token or an empty url is rejected, so the media url is only ever replaced with a
        // non-empty value.
        if (token == null || TextUtils.isEmpty(token.url)) {
            throw FtvPlayerException(FtvPlayerError.TokenizationInvalidResponseError, null, Exception())
        }

        video.media?.url = token.url
    }

    /**
     * Uses the typed endpoint when tokenType has text, else the default endpoint.
     */
    private suspend fun requestGetTokenSync(tokenType: String?, url: String?): Token? =
            if (!tokenType.isNullOrEmpty()) {
                tokenizerService.getToken(tokenType, url)
            } else{
                tokenizerService.getDefaultToken(url)
            }
}
