/*
 * Holds one flat record of nullable text values that Gson reads from or writes to JSON, each
 * property bound to a fixed key through SerializedName, and lets that record pass between Android
 * components as a Parcelable. Every field is a mutable String that defaults to null, so a key
 * absent from the JSON stays null and callers must check each value before use.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds writeToParcel and the CREATOR from the primary constructor, so only these
 * constructor properties travel in a Parcel; since every parameter has a default, Kotlin also
 * emits a no-argument constructor that Gson can use.
 */
@Parcelize
data class Estat(
    @SerializedName("serial")
    var serial: String? = null,
    @SerializedName("level1")
    var level1: String? = null,
    @SerializedName("level2")
    var level2: String? = null,
    @SerializedName("level3")
    var level3: String? = null,
    @SerializedName("level4")
    var level4: String? = null,
    @SerializedName("level5")
    var level5: String? = null,
    @SerializedName("streamGenre")
    var streamGenre: String? = null,
    @SerializedName("crmID")
    var crmID: String? = null,
    @SerializedName("dom")
    var dom: String? = null,
    @SerializedName("streamName")
    var streamName: String? = null,
    @SerializedName("newLevel1")
    var newLevel1: String? = null,
    @SerializedName("newLevel2")
    var newLevel2: String? = null,
    @SerializedName("newLevel3")
    var newLevel3: String? = null,
    @SerializedName("newLevel4")
    var newLevel4: String? = null,
    @SerializedName("newLevel5")
    var newLevel5: String? = null,
    @SerializedName("newLevel6")
    var newLevel6: String? = null,
    @SerializedName("newLevel7")
    var newLevel7: String? = null,
    @SerializedName("newLevel8")
    var newLevel8: String? = null,
    @SerializedName("newLevel9")
    var newLevel9: String? = null,
    @SerializedName("newLevel10")
    var newLevel10: String? = null,
    @SerializedName("newLevel11")
    var newLevel11: String? = null,
    @SerializedName("newLevel12")
    var newLevel12: String? = null,
    @SerializedName("newLevel13")
    var newLevel13: String? = null,
    @SerializedName("newLevel14")
    var newLevel14: String? = null,
    @SerializedName("newLevel15")
    var newLevel15: String? = null,
    @SerializedName("mediaContentId")
    var mediaContentId: String? = null,
    @SerializedName("mediaDiffMode")
    var mediaDiffMode: String? = null,
    @SerializedName("mediaChannel")
    var mediaChannel: String? = null,
    @SerializedName("netMeasurement")
    var netMeasurement: String? = null
) : Parcelable
