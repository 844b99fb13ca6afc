/*
 * PlayableItem is an immutable record of a media entry's metadata for browsing, notification and
 * cast display, and it can only be created through its nested Builder. A caller fills the Builder
 * with setters, or seeds it from an existing item with copy, and then calls build. build checks
 * the required fields and fills in a uuid when none is set. Some setters normalize their input,
 * while assigning a Builder property directly skips that normalization.
 */
package com.talviren.player.provider.implementation.model

import android.os.Bundle
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import java.util.UUID

/**
 * The constructor is private, so every instance passes through Builder.build and its checks on
 * mediaId, title and source.
 */
class PlayableItem private constructor(
    val uuid: String,
    val source: PlayableSource,
    val mediaId: String,
    val browsingPath: String,
    val browsingOrder: Int,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val artUri: String?,
    val artLargeUri: String?,
    val liveData: PlayableLiveData?,
    val notificationContentTitle: CharSequence?,
    val notificationContentText: CharSequence?,
    val notificationSubText: CharSequence?,
    val notificationArtUri: String?,
    val castTitle: String?,
    val castSubtitle: String?,
    val castArtist: String?,
    val castReleaseTimeSec: Long,
    val castImageUri: String?,
    val extras: Bundle?,
) {

    /**
     * All fields are mutable and start as null, except browsingPath ("/"), browsingOrder (0) and
     * castReleaseTimeSec (0). Setting a property directly, such as mediaId = "a/b", bypasses the
     * slash replacement and path validation in the setters.
     */
    data class Builder(
        var uuid: String? = null,
        var source: PlayableSource? = null,
        var mediaId: String? = null,
        var browsingPath: String = "/",
        var browsingOrder: Int = 0,
        var title: String? = null,
        var subtitle: String? = null,
        var description: String? = null,
        var artUri: String? = null,
        var artLargeUri: String? = null,
        var liveData: PlayableLiveData? = null,
        var notificationContentTitle: CharSequence? = null,
        var notificationContentText: CharSequence? = null,
        var notificationSubText: CharSequence? = null,
        var notificationArtUri: String? = null,
        var castTitle: String? = null,
        var castSubtitle: String? = null,
        var castArtist: String? = null,
        var castReleaseTimeSec: Long = 0,
        var castImageUri: String? = null,
        var extras: Bundle? = null,
    ) {

        /**
         * The checks run in a fixed order, mediaId, title, source, then source.path, and the first
         * failure throws IllegalArgumentException, so later problems are not reported.
         */
        fun build(): PlayableItem {
            if (mediaId.isNullOrEmpty()) throw IllegalArgumentException("mediaId can not be null or empty")
            if (title.isNullOrEmpty()) throw IllegalArgumentException("title can not be null or empty")
            val s = source ?: throw IllegalArgumentException("source can not be null")
            if (s.path.isEmpty()) throw IllegalArgumentException("source.path can not be empty")
            // The generated uuid is written back into the Builder, so calling build again on the
            // same Builder gives the same uuid instead of a new one.
            if (uuid.isNullOrEmpty()) uuid = UUID.randomUUID().toString()

            // The non-null assertions hold because the checks above reject null or empty uuid,
            // mediaId and title.
            return PlayableItem(
                uuid = uuid!!,
                source = s,
                mediaId = mediaId!!,
                browsingPath = browsingPath,
                browsingOrder = browsingOrder,
                title = title!!,
                subtitle = subtitle,
                description = description,
                artUri = artUri,
                artLargeUri = artLargeUri,
                liveData = liveData,
                notificationContentTitle = notificationContentTitle,
                notificationContentText = notificationContentText,
                notificationSubText = notificationSubText,
                notificationArtUri = notificationArtUri,
                castTitle = castTitle,
                castSubtitle = castSubtitle,
                castArtist = castArtist,
                castReleaseTimeSec = castReleaseTimeSec,
                castImageUri = castImageUri,
                extras = extras,
            )
        }

        /**
         * Every field is overwritten from the given item, including its uuid, so building right
         * after copy yields an item with the same identity. The extras Bundle is assigned by
         * reference and is not duplicated.
         */
        fun copy(from: PlayableItem) = apply {
            uuid = from.uuid
            source = from.source
            mediaId = from.mediaId
            browsingPath = from.browsingPath
            browsingOrder = from.browsingOrder

            title = from.title
            subtitle = from.subtitle
            description = from.description
            artUri = from.artUri
            artLargeUri = from.artLargeUri

            // Keeps the current live data when the source item has none
            from.liveData?.let { liveData -> this.liveData = PlayableLiveData.Builder().copy(liveData).build() }

            notificationContentTitle = from.notificationContentTitle
            notificationContentText = from.notificationContentText
            notificationSubText = from.notificationSubText
            notificationArtUri = from.notificationArtUri

            castTitle = from.castTitle
            castSubtitle = from.castSubtitle
            castArtist = from.castArtist
            castReleaseTimeSec = from.castReleaseTimeSec
            castImageUri = from.castImageUri

            extras = from.extras
        }

        fun setUuid(uuid: String?) = apply { this.uuid = uuid }
        /**
         * Each '/' becomes a space, so "rock/live" is stored as "rock live". Unlike the other
         * setters, this one does not accept null.
         */
        fun setMediaId(mediaId: String) = apply { this.mediaId = mediaId.replace('/', ' ') }
        fun setSource(source: PlayableSource?) = apply { this.source = source }
        /**
         * A null path is accepted here and passed to BrowserPathUtils.valid, whose result becomes
         * the stored path.
         */
        fun setBrowsingPath(path: String?): Builder {
            this.browsingPath = BrowserPathUtils.valid(path)
            return this
        }
        /**
         * A null order falls back to 0, the same value as the Builder default.
         */
        fun setBrowsingOrder(order: Int?) = apply { this.browsingOrder = order ?: 0 }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }
        fun setDescription(description: String?) = apply { this.description = description }
        fun setArtUri(artUri: String?) = apply { this.artUri = artUri }
        fun setArtLargeUri(artLargeUri: String?) = apply { this.artLargeUri = artLargeUri }

        /**
         * The given object is stored as is, whereas copy stores a fresh PlayableLiveData built
         * from the source item's live data.
         */
        fun setLiveData(liveData: PlayableLiveData?) = apply { this.liveData = liveData }

        fun setNotificationContentTitle(notificationContentTitle: CharSequence?) =
            apply { this.notificationContentTitle = notificationContentTitle }

        fun setNotificationContentText(notificationContentText: CharSequence?) =
            apply { this.notificationContentText = notificationContentText }

        fun setNotificationSubText(notificationSubText: CharSequence?) =
            apply { this.notificationSubText = notificationSubText }

        fun setNotificationArtUri(notificationArtUri: String?) =
            apply { this.notificationArtUri = notificationArtUri }

        fun setCastTitle(castTitle: String?) = apply { this.castTitle = castTitle }
        fun setCastSubtitle(castSubtitle: String?) = apply { this.castSubtitle = castSubtitle }
        fun setCastArtist(castArtist: String?) = apply { this.castArtist = castArtist }
        /**
         * The value is a non-null Long, so "no release time" is represented by the default 0
         * rather than null.
         */
        fun setCastReleaseTimeSec(castReleaseTimeSec: Long) =
            apply { this.castReleaseTimeSec = castReleaseTimeSec }

        fun setCastImageUri(castImageUri: String?) = apply { this.castImageUri = castImageUri }

        fun setExtras(extras: Bundle?) = apply { this.extras = extras }
    }
}
