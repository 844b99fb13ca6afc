/*
 * Keeps one media-playback notification, with a fixed ID, in step with a media session's metadata
 * and playback state, and turns taps on its buttons back into session commands. The binder sends
 * session events to onPlaybackStateChanged and onMetadataChanged, which either stop the
 * notification or rebuild it through updateNotification. Button intents come in through the
 * receiver to onActionReceive, which maps them to actions and hands them to the binder. Every path
 * shares notificationState (metadata, isStarted, isDismissed) and one reused builder.
 * setUpNotification loads the metadata and registers callbacks and receivers, and stopNotification
 * undoes that. Album art loads asynchronously after each post and triggers a repost with the
 * bitmap.
 */
package com.talviren.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import com.talviren.player.R
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.asLabel
import com.talviren.player.playback.asPlayBackStateLabel
import com.talviren.player.playback.getMediaCurrentPositionMillis
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isError
import com.talviren.player.playback.isNone
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isStopped
import java.util.Locale

/**
 * Owns the binder, intent receiver, album-art loader and builder, and wires their callbacks back
 * into its own handlers in init.
 */
internal class NotificationManager(
    private val context: Context,
    private val packageName: String,
    token: MediaSessionCompat.Token?,
    private val logger: Logger,
    configuration: ServiceConfiguration
) {
    companion object {
        /**
         * Every notify and cancel uses this one ID, so each post replaces the previous
         * notification instead of adding another.
         */
        const val NOTIFICATION_ID = 4135
        private val TAG = LogHelper.makeLogTag(NotificationManager::class.java)
        /**
         * Used both to create the channel on API 26+ and to build every notification, so the two
         * must match.
         */
        private const val NOTIFICATION_CHANNEL_ID = "rfplayer_notification_channel"
    }

    /**
     * Nullable only because of the safe cast; init throws when it is null, so the later ?. calls
     * never skip in practice.
     */
    private var notificationManager: android.app.NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager
    /**
     * Shared mutable state read and written by the update, stop and intent paths as well as the
     * setters below.
     */
    private var notificationState: NotificationState =
        NotificationState.fromServiceConfiguration(configuration)
    private var notificationAlbumArtService: NotificationAlbumArtService =
        NotificationAlbumArtService(context, configuration.albumArtDefaultResId)
    private var notificationIntentReceiver: NotificationIntentReceiver = NotificationIntentReceiver()
    private var notificationAndroidMediaBinder: NotificationAndroidMediaBinder =
        NotificationAndroidMediaBinder(logger)
    /**
     * One builder is reused for every post, so anything it sets persists until overwritten; this
     * is why actions are cleared and the chronometer is reset on each update.
     */
    private var notificationBuilder: NotificationCompat.Builder =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

    /**
     * Change this callback to get the [PendingIntent] on the media you want jump to when jumping on the notification
     */
    var getNotificationPendingIntent: ((mediaId: String) -> PendingIntent?)? = null

    /**
     * Change this callback to be notified when notification is dismissed
     */
    var onNotificationDismissed: (() -> Unit)? = null

    /**
     * The order matters: fail fast without the service, set the binder callbacks before binding so
     * early events reach them, create the channel before any post, and clear any leftover
     * notification before the first attempt.
     */
    init {
        notificationManager
            ?: throw IllegalStateException("Unable to get notification service from application context")

        notificationAndroidMediaBinder.onPlaybackStateChanged = this::onPlaybackStateChanged
        notificationAndroidMediaBinder.onMetadataChanged = this::onMetadataChanged
        // Rebinds to the token given to the constructor, passing whether the notification is
        // currently started.
        notificationAndroidMediaBinder.onSessionDestroyed = {
            logger.d(TAG, "Session was destroyed, resetting to the new session token")
            notificationAndroidMediaBinder.bindToSession(context, token, notificationState.isStarted)
        }
        // Nothing is started yet at construction, hence false.
        notificationAndroidMediaBinder.bindToSession(context, token, false)

        notificationIntentReceiver.onReceive = this::onActionReceive

        // Channels exist only from API 26; low importance, no badge, vibration or lights keeps
        // playback updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.rfplayer_notif_label_channel),
                android.app.NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(false)
                enableVibration(false)
                enableLights(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        NotificationActionProvider.initDefaultActions(
            context,
            packageName,
        )

        // Removes any notification still posted under this ID before the first build.
        notificationManager?.cancel(NOTIFICATION_ID)

        setUpNotificationBaseData()

        updateNotification()
    }

    /**
     * Null until the binder has a playback state, and in that case updateNotification posts
     * nothing.
     */
    fun getPlayBackState(): PlaybackStateCompat? {
        return notificationAndroidMediaBinder.playbackState
    }

    fun setNotificationStateDismissed(isDismissed: Boolean) {
        notificationState.isDismissed = isDismissed
    }

    fun setNotificationLinkedToService(isLinkedToService: Boolean) {
        notificationState.isLinkedToService = isLinkedToService
    }

    fun isNotificationStarted(): Boolean {
        return notificationState.isStarted
    }

    /**
     * Populate notification builder with base values
     */
    private fun setUpNotificationBaseData() {
        // setOnlyAlertOnce keeps the frequent reposts under the same ID from alerting again.
        notificationBuilder
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setSmallIcon(notificationState.notificationIconResId)
            .setOnlyAlertOnce(true)
        // The placeholder shows until the first album-art load replaces it.
        notificationBuilder.setLargeIcon(notificationAlbumArtService.defaultPlaceHolder)
        val castDeviceName = notificationAndroidMediaBinder.getCastDeviceNameOrNull()
        // Only applied when casting; updateNotification later overwrites the subtext with the
        // metadata and then applies the cast label again.
        if (castDeviceName != null) {
            notificationBuilder.setSubText(
                context.getString(R.string.rfplayer_notif_label_cast_to_device, castDeviceName)
            )
        }
    }

    /**
     * Build and post the notification from the current metadata and playback state
     */
    fun updateNotification() {
        // Both values are required; the method returns without posting if either is missing.
        val metadata = notificationState.metadata
        val playbackState = notificationAndroidMediaBinder.playbackState
        if (metadata == null || playbackState == null) {
            logger.d(
                TAG, "Notification creation aborted" +
                        if (metadata == null) " - notificationMetadata is null" else "" +
                                if (playbackState == null) " - playbackState is null" else ""
            )
            return
        }
        logger.d(
            TAG,
            ("Create notification for playbackState : ${playbackState.state.asPlayBackStateLabel()} with title : ${metadata.contentTitle.toString()
                .uppercase(Locale.ROOT)}")
        )
        val mediaType = playbackState.getMediaType()
        val actions = getNotificationActions(metadata.isAd, playbackState, mediaType)
        // Without clearing, actions from earlier updates would pile up on the reused builder.
        notificationBuilder.clearActions()
        actions.forEach {
            notificationBuilder.addAction(it.value)
        }

        // The media style is not applied on Huawei devices running API 21 or 22
        if (!(Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei") && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                    || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1))
        ) {
            // Links the notification to the session token and routes the style's cancel button to
            // Cancel's intent, which reaches onActionReceive.
            val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle(notificationBuilder)
                .setMediaSession(notificationAndroidMediaBinder.sessionToken)
                .setShowCancelButton(true)
                .setCancelButtonIntent(Cancel.pendingIntent)
            // The index comes from the map's value order, so the insertion order built in
            // getNotificationActions decides which action shows in compact view; with no match,
            // the compact view is left unset.
            NotificationActionProvider.getPlaybackActionIndexInListIfPresentOrNull(actions.values.toList())
                ?.let { playbackActionIndex -> mediaStyle.setShowActionsInCompactView(playbackActionIndex) }
            notificationBuilder.setStyle(mediaStyle)
        }

        notificationBuilder
            .setColor(notificationState.notificationColor)
            .setColorized(notificationState.notificationColorize)
            .setContentIntent(getNotificationPendingIntent?.invoke(metadata.mediaId.orEmpty()))
            .setContentTitle(metadata.contentTitle)
            .setContentText(metadata.contentText)
            .setSubText(metadata.subText)
            .setDeleteIntent(Delete.pendingIntent)

        // Setting when to now minus the position makes the counting chronometer show the playback
        // position. For example, a position of 90000 ms gives when = now − 90000, so it shows 1:30
        // and counts up.
        if (mediaType.isAod() && (playbackState.isPlaying || playbackState.isBuffering)) {
            notificationBuilder
                .setWhen(System.currentTimeMillis() - playbackState.getMediaCurrentPositionMillis())
                .setShowWhen(true)
                .setUsesChronometer(true)
        } else {
            // Explicitly turned off because the reused builder would otherwise keep the previous
            // chronometer.
            notificationBuilder.setUsesChronometer(false).setShowWhen(false)
        }
        // Overrides the metadata subtext set just above while casting.
        val castDeviceName = notificationAndroidMediaBinder.getCastDeviceNameOrNull()
        if (castDeviceName != null) {
            notificationBuilder.setSubText(
                context.getString(R.string.rfplayer_notif_label_cast_to_device, castDeviceName)
            )
        }
        // Ongoing notifications cannot be swiped away, so this holds only while playing or
        // buffering.
        notificationBuilder.setOngoing(playbackState.isPlaying || playbackState.isBuffering)

        // Posted before the art loads so the text and actions appear at once.
        notificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())

        // Load the artwork.
        val startedWhenPosted = notificationState.isStarted
        // Each update replaces this callback, and the artUri check drops bitmaps for art that no
        // longer matches this update's metadata.
        notificationAlbumArtService.onAlbumArtLoaded = { artUri, bitmap ->
            if (metadata.artUri == artUri && (notificationState.isStarted || !startedWhenPosted)) {
                logger.d(TAG, "Notify notification when album art ready $metadata")
                notificationBuilder.setLargeIcon(bitmap)
                notificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())
            }
        }

        // Uses the default bitmap when one is given and reposts under the same started guard,
        // without checking the URI.
        notificationAlbumArtService.onAlbumArtLoadFail = { message, defaultBitmap ->
            logger.w(TAG, "An error occurred when trying to fetch album art: $message")
            defaultBitmap?.let {
                notificationBuilder.setLargeIcon(it)
            }
            if (notificationState.isStarted || !startedWhenPosted) {
                notificationManager?.notify(NOTIFICATION_ID, notificationBuilder.build())
            }
        }

        notificationAlbumArtService.load(context, metadata.artUri)
    }

    /**
     * Providing the actions list depending on playbackState, mediaType and whether an ad is playing
     */
    private fun getNotificationActions(
        isAd: Boolean,
        playbackState: PlaybackStateCompat,
        mediaType: Int
    ): Map<String, NotificationCompat.Action> {
        // The map must be mutable because custom actions are merged into it below.
        var actions = NotificationActionProvider.getActionsListByPlaybackStateAndMediaType(
            playbackState,
            mediaType
        )
        // While an ad plays, only the standard actions are offered.
        if (!isAd) {
            val customActions =
                NotificationActionProvider.getPlaybackStateCustomActionsMap(
                    context,
                    packageName,
                    playbackState
                )
            if (customActions.isNotEmpty()) {
                // Registers the custom action keys so their intents reach onActionReceive.
                notificationIntentReceiver.register(context, *customActions.keys.toTypedArray())
                // putAll keeps insertion order and appends custom actions after the standard
                // ones. That order becomes the action order in the notification, and a custom
                // action with the same key replaces the standard one.
                actions.putAll(customActions)
            }
        }
        logActionsForState(actions, isAd, playbackState.state, mediaType)
        return actions
    }

    /**
     * Log the corresponding action list for debug as each time the notification is updated
     * with a metadata update or a playback state change.
     */
    private fun logActionsForState(
        actions: Map<String, NotificationCompat.Action>,
        isAd: Boolean,
        playBackState: Int,
        mediaType: Int
    ) {
        val stringBuilder = StringBuilder()
        actions.keys.forEach {
            stringBuilder.append(it).append(", ")
        }
        if (stringBuilder.isNotEmpty()) {
            // Trims the trailing ", ": keys play and next give "play, next, ", which becomes
            // "play, next". With an empty map the brackets stay empty.
            stringBuilder.setLength(stringBuilder.length - 2)
        }
        logger.d(
            TAG,
            "Actions for isAd : $isAd - playbackState : ${playBackState.asPlayBackStateLabel()} " +
                    "- mediaType : ${asLabel(mediaType)} " +
                    "- actions [$stringBuilder]"
        )
    }

    /**
     * Only the first call after a stop loads metadata and registers things; later calls just
     * build. Before any update it builds from the base data alone.
     */
    fun setUpNotification(): Notification {
        if (!notificationState.isStarted) {
            logger.d(TAG, "Start notification")
            notificationState.metadata = NotificationMetadata.fromMediaMetadataCompat(
                context,
                notificationAndroidMediaBinder.getMetadata()
            )
            notificationAndroidMediaBinder.registerCallback()
            // stopNotification() unregisters the receiver,
            // so we have to re-register the receiver.
            val defaultActionsIntentList = NotificationActionProvider.getDefaultActionsIntentList()
            // Default action intents are registered here, while custom ones are registered per
            // update in getNotificationActions.
            notificationIntentReceiver.register(context, *defaultActionsIntentList)
            notificationState.isStarted = true
        }
        // Build the notification object.
        return notificationBuilder.build()
    }

    /**
     * Stop the notification and stop receives intents for this player.
     */
    internal fun stopNotification() {
        // Guarded by isStarted, so repeated calls unregister and cancel only once.
        if (notificationState.isStarted) {
            logger.d(TAG, "Stop notification")
            notificationState.isStarted = false
            notificationAndroidMediaBinder.unregisterCallback()
            notificationIntentReceiver.unregister(context)
            notificationManager?.cancel(NOTIFICATION_ID)
        }
    }

    /**
     * Callback for playback state changes
     */
    private fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) {
        // After a dismissal, terminal states are ignored; other states fall through and may post
        // again.
        if (notificationState.isDismissed && (playbackState.isNone || playbackState.isStopped || playbackState.isError)) {
            logger.d(
                TAG,
                "Notification has been previously dismissed, do nothing on this state change"
            )
            return
        }

        // A None state, or an error whose code matches DATA_SOURCE_ERROR, stops the notification;
        // other errors only refresh it.
        if (playbackState.isNone || (playbackState.isError && PlayerErrorType.isError(
                playbackState.errorCode,
                PlayerErrorType.DATA_SOURCE_ERROR
            ))
        ) {
            logger.d(
                TAG,
                "Notification stopped as state is ${playbackState.state.asPlayBackStateLabel()}"
            )
            stopNotification()
            return
        }
        logger.d(
            TAG,
            "Notification will be updated as state is : ${playbackState.state.asPlayBackStateLabel()}"
        )
        updateNotification()
    }

    /**
     * Callback for metadata changes from the session
     */
    private fun onMetadataChanged(mediaMetadata: MediaMetadataCompat) {
        // Compared to the stored metadata with equals, so identical metadata causes no rebuild;
        // while dismissed, changes are not stored at all.
        val metadata = NotificationMetadata.fromMediaMetadataCompat(
            context,
            mediaMetadata
        )
        if (!notificationState.isDismissed && metadata != notificationState.metadata) {
            logger.d(TAG, "onMetadataChanged - media title : ${notificationState.metadata?.contentTitle.toString()}")
            notificationState.metadata = metadata
            updateNotification()
        }
    }

    /**
     * Handler of notification intents received from system
     */
    private fun onActionReceive(intent: Intent) {
        // Intents without an action are ignored.
        intent.action?.let { action ->
            logger.d(
                TAG,
                "Received intent with action $action"
            )
            // The mapped action goes to the binder, and the block's argument is compared against
            // Delete and Cancel.
            notificationAndroidMediaBinder.onNotificationAction(
                NotificationActionProvider.byAction(
                    action
                )
            ) {
                // Delete clears isStarted without stopNotification, so callbacks and receivers
                // stay registered and the next setUpNotification registers them again. The
                // listener runs before the flags are set.
                if (it == Delete) {
                    onNotificationDismissed?.invoke()
                    notificationState.isDismissed = true
                    notificationState.isStarted = false
                } else if (it == Cancel) {
                    // Cancel only marks the notification dismissed; isStarted stays true, and the
                    // listener runs after the flag is set.
                    notificationState.isDismissed = true
                    onNotificationDismissed?.invoke()
                } else {
                    // otherwise try it as a custom action
                    val customAction =
                        NotificationActionProvider.getCustomActionFromIntentOrNull(
                            action,
                            intent
                        )
                    // A null result means the action matched no custom action, and it is logged as
                    // unknown.
                    customAction?.let { action ->
                        logger.d(
                            "Custom action : ${action.action}"
                        )
                        notificationAndroidMediaBinder.onCustomAction(action)
                    } ?: run {
                        logger.w(
                            TAG,
                            "Unknown intent ignored. Action=$action"
                        )
                    }
                }
            }
        }
    }
}
