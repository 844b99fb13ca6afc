/*
 * Holds the ad settings for a video and carries them across Android process boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. That order
 * is the five constructor values, then the two midroll capping ints, then the test flag stored as
 * 1 or 0. The companion helpers read adsOption as a bitmask, where bit 0 means preroll and bit 1
 * means midroll.
 */
package fr.telrobex.player.ads

import android.os.Parcel
import android.os.Parcelable

/**
 * adsOption defaults to 3, which sets both the ADS_PREROLL and ADS_MIDROLL bits.
 */
class AdsConfig(
    var adsOption: Int = 3,
    var platform: AdsConfig.PLATFORM = AdsConfig.PLATFORM.APP,
    var env: ENV = ENV.PROD,
    var siteSectionId: String = "",
    var videoAssetId: String = ""
) : Parcelable {
    enum class PLATFORM {
        APP,
        TV
    }

    enum class ENV {
        PROD,
        PREPROD
    }

    internal var midrollCappingStart = -1
    internal var midrollCapping = -1
    private var isTestEnabled = false

    /**
     * An enum ordinal read as -1 maps to APP or PROD. The three trailing fields are read in the
     * constructor body after the primary values, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        PLATFORM.values()[parcel.readInt().takeIf { it != -1 } ?: PLATFORM.APP.ordinal],
        ENV.values()[parcel.readInt().takeIf { it != -1 } ?: ENV.PROD.ordinal],
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        midrollCappingStart = parcel.readInt()
        midrollCapping = parcel.readInt()
        isTestEnabled = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adsOption)
        parcel.writeInt(platform.ordinal)
        parcel.writeInt(env.ordinal)
        parcel.writeString(siteSectionId)
        parcel.writeString(videoAssetId)
        parcel.writeInt(midrollCappingStart)
        parcel.writeInt(midrollCapping)
        parcel.writeInt(if (isTestEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ADS_DISABLED = 0
        const val ADS_PREROLL = 1
        const val ADS_MIDROLL = 1 shl 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsConfig> {
            override fun createFromParcel(parcel: Parcel): AdsConfig {
                return AdsConfig(parcel)
            }

            override fun newArray(size: Int): Array<AdsConfig?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null option counts as enabled here, but the preroll and midroll checks treat null as 0
         * and return false. For example, 2 gives enabled, no preroll and midroll.
         */
        fun isAdsEnabled(integer: Int?): Boolean = integer == null || integer != ADS_DISABLED

        fun isAdsPrerollEnabled(integer: Int?): Boolean =
            (integer ?: 0) and ADS_PREROLL == ADS_PREROLL

        fun isAdsMidrollEnabled(integer: Int?): Boolean =
            (integer ?: 0) and ADS_MIDROLL == ADS_MIDROLL
    }
}
