package fr.telrobex.player.webservice.model.token

import com.google.gson.annotations.SerializedName

/**
 * The token service's answer: the stream URL with its access token.
 */
data class Token(
    @SerializedName("url") val url: String?
)
