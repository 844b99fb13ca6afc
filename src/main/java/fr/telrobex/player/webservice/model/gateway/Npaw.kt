/*
 * Holds eighteen optional text values that Gson fills from the listed JSON keys: titles, program,
 * season, content and DRM identifiers, channel, type, genre, app version and eight custom
 * dimensions. writeToParcel writes every value as a string in declaration order. Creator reads
 * them back in that same order straight into the positional constructor, with no flags or
 * separators between them.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Npaw (
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("title_episode") var titleEpisode: String?,
        @field:SerializedName("program") var program: String?,
        @field:SerializedName("season") var season: String?,
        @field:SerializedName("content_id") var contentId: String?,
        @field:SerializedName("drm_type") var drmType: String?,
        @field:SerializedName("channel") var channel: String?,
        @field:SerializedName("content_type") var contentType: String?,
        @field:SerializedName("content_genre") var contentGenre: String?,
        @field:SerializedName("app_version") var appVersion: String?,
        @field:SerializedName("customDimension1") var customDimension1: String?,
        @field:SerializedName("customDimension2") var customDimension2: String?,
        @field:SerializedName("customDimension3") var customDimension3: String?,
        @field:SerializedName("customDimension4") var customDimension4: String?,
        @field:SerializedName("customDimension5") var customDimension5: String?,
        @field:SerializedName("customDimension6") var customDimension6: String?,
        @field:SerializedName("customDimension7") var customDimension7: String?,
        @field:SerializedName("customDimension8") var customDimension8: String?
) : Parcelable {

  class Creator : Parcelable.Creator<Npaw> {
    override fun createFromParcel(parcel: Parcel): Npaw {
      // Each readString feeds the constructor parameter at the same position, so the nth value
      // written becomes the nth property. A new property needs one readString here and one
      // writeString at the matching spot. Otherwise every later value shifts by one; for example,
      // channel would land in contentType.
      return Npaw(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          )
    }

    override fun newArray(i: Int): Array<Npaw?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Npaw> = Creator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, i: Int) {
    // Parcel.writeString accepts null and readString returns it as null, so missing JSON fields
    // survive the round trip without the presence flags that Markers uses for its nested sections.
    out.writeString(title)
    out.writeString(titleEpisode)
    out.writeString(program)
    out.writeString(season)
    out.writeString(contentId)
    out.writeString(drmType)
    out.writeString(channel)
    out.writeString(contentType)
    out.writeString(contentGenre)
    out.writeString(appVersion)
    out.writeString(customDimension1)
    out.writeString(customDimension2)
    out.writeString(customDimension3)
    out.writeString(customDimension4)
    out.writeString(customDimension5)
    out.writeString(customDimension6)
    out.writeString(customDimension7)
    out.writeString(customDimension8)
  }
}
