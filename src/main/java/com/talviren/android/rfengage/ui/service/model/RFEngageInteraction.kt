/*
 * Carries an interaction's API key, ids, title and text, type, optional payload and image URL,
 * diffusion space and date strings as a Parcelable. Mapper builds it from the domain Interaction
 * and converts only in that direction. The parcel layout is eleven slots written in declaration
 * order, and CREATOR reads them back in the same order, with the type stored by its enum name.
 */
package com.talviren.android.rfengage.ui.service.model

import android.os.Parcel
import android.os.Parcelable
import com.talviren.android.rfengage.domain.models.Interaction

data class RFEngageInteraction(
    val apiKey: String,
    val id: Int,
    val uuid: String,
    val title: String,
    val text: String? = null,
    val type: Type,
    val payload: String?,
    val imagedUrl: String?,
    val diffusionSpaceId: Int,
    val startDateString: String,
    val endDateString: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(apiKey)
        writeInt(id)
        writeString(uuid)
        writeString(title)
        writeString(text)
        // The type is written as its name so that createFromParcel can restore it with valueOf. A
        // name with no matching constant makes valueOf throw IllegalArgumentException.
        writeString(type.name)
        writeString(payload)
        writeString(imagedUrl)
        writeInt(diffusionSpaceId)
        writeString(startDateString)
        writeString(endDateString)
    }

    enum class Type {
        Poll, Audio, Combined
    }

    class Mapper() {
        fun toEntity(interaction: Interaction) = RFEngageInteraction(
            apiKey = interaction.apiKey,
            id = interaction.id,
            uuid = interaction.uuid,
            title = interaction.title,
            text = interaction.text,
            type = Type.values()[interaction.type.ordinal],
            payload = interaction.payload,
            imagedUrl = interaction.imagedUrl,
            diffusionSpaceId = interaction.diffusionSpaceId,
            startDateString = interaction.startDateString,
            endDateString = interaction.endDateString,
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RFEngageInteraction> {
            override fun createFromParcel(parcel: Parcel): RFEngageInteraction =
                RFEngageInteraction(
                    apiKey = parcel.readString()!!,
                    id = parcel.readInt(),
                    uuid = parcel.readString()!!,
                    title = parcel.readString()!!,
                    text = parcel.readString(),
                    type = Type.valueOf(parcel.readString()!!),
                    payload = parcel.readString(),
                    imagedUrl = parcel.readString(),
                    diffusionSpaceId = parcel.readInt(),
                    startDateString = parcel.readString()!!,
                    endDateString = parcel.readString(),
                )

            override fun newArray(size: Int): Array<RFEngageInteraction?> = arrayOfNulls(size)
        }
    }
}
