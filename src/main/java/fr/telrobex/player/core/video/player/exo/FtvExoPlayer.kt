/*
 * Wraps ExoPlayer behind IFtvVideoPlayer. It builds the player and a data source chain of HTTP,
 * then default, then an optional read-only cache. It picks a media source by the content type
 * inferred from the URI, filters manifests by stream keys and adds Widevine DRM for the token DRM
 * workflow. Property initializers run top to bottom, so bandwidthMeter, mediaDataSourceFactory,
 * exoPlayer and videoSource must stay in that order, and the init block runs after them to
 * register the media session and listeners. Track choices flow from getTrackFormats and
 * buildTrackValidation into selectTrackOrDisable, which writes overrides or renderer flags into
 * trackSelector parameters. After release, exoPlayer is null and every call that goes through it
 * does nothing.
 */
package fr.telrobex.player.core.video.player.exo

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.TextureView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.scheduler.Workflow
import fr.telrobex.player.core.video.SurfaceRenderer
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.core.video.player.IFtvVideoPlayer
import fr.telrobex.player.core.video.player.mediasession.MediaSessionAction
import fr.telrobex.player.core.video.player.mediasession.MediaSessionManager
import fr.telrobex.player.manager.UserPreferencesRepository
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.UserAgentUtils
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.extensions.isBehindLiveWindow
import fr.telrobex.player.util.extensions.isIndexOutOfBounds
import fr.telrobex.player.util.logger.Log

/**
 * Ftv extension of ExoPlayer
 *
 * @property context Context
 * @property attrs FtvPlayerAttrs Player attributes
 * @property ftvVideo FtvVideo Video to play
 * @param exoPlayerBuilder [ExoPlayer.Builder] Exo player builder
 * @property streamKeys List of [StreamKey] used to filter the manifests
 * @property cache Cache? Cache used by the data sources
 * @property listener Listener Video player listener
 * @property trackSelector [DefaultTrackSelector] Exo track selector
 * @property eventLogger [EventLogger] Exo analytics logger
 * @property userPreferencesRepository [UserPreferencesRepository] used to manage user preferences
 * @property mediaSessionManager [MediaSessionManager] Media session manager
 * @property exoPlayer ExoPlayer Android exoplayer
 * @property videoSource MediaSource Exoplayer media source
 * @property mediaDataSourceFactory DataSource.Factory? Video data source factory
 * @property bandwidthMeter BandwidthMeter Bandwidth meter
 * @property state IFtvVideoPlayer.State State of the player
 * @property playerListener Player.Listener Exoplayer listener
 */
class FtvExoPlayer(
        private val context: Context,
        private val attrs: FtvPlayerAttrs,
        private val ftvVideo: FtvVideo,
        exoPlayerBuilder: ExoPlayer.Builder,
        private val streamKeys: List<StreamKey>?,
        private val cache: Cache?,
        override var listener: IFtvVideoPlayer.Listener,
        private var trackSelector: DefaultTrackSelector,
        private val eventLogger: EventLogger,
        private val userPreferencesRepository: UserPreferencesRepository,
        private val mediaSessionManager: MediaSessionManager
) : IFtvVideoPlayer {

    /**
     * Scratch period reused by calculatePosition on every read, so getPeriod fills this object
     * instead of allocating a new one each time.
     */
    val period: Timeline.Period = Timeline.Period()

    /**
     * Translates ExoPlayer callbacks into listener calls and keeps state and playingLiveManifest
     * in sync; it is added in init and removed in release before the player is freed.
     */
    private val playerListener = object : Player.Listener {

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            listener.onVideoSizeChanged(
                videoSize.width,
                videoSize.height,
                videoSize.pixelWidthHeightRatio
            )
        }

        // Decides whether the stream is live from the loaded manifest: an HLS media playlist
        // without an end tag, or a DASH manifest marked dynamic. Smooth Streaming, progressive
        // media and a missing manifest all count as not live. The flag feeds isPlayingLiveManifest
        // and stops loadUserPrefs from changing speed.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            val manifest = exoPlayer?.currentManifest
            if (manifest is HlsManifest) {
                playingLiveManifest = !manifest.mediaPlaylist.hasEndTag
            } else if (manifest is DashManifest) {
                playingLiveManifest = manifest.dynamic
            } else {
                playingLiveManifest = false
            }
        }

        // Video tracks are reported on every change; audio and subtitle lists are built and
        // reported only when accessibility is enabled, and saved preferences are applied before
        // the listener receives those lists.
        override fun onTracksChanged(tracksInfo: Tracks) {
            listener.onVideoTracksDetected(getTrackFormats(TrackType.VIDEO))
            if (attrs.accessibilityEnabled) {
                val audioTracks = getTrackFormats(TrackType.AUDIO)
                val subtitleTracks = getTrackFormats(TrackType.SUBTITLE)
                if (listener.shouldLoadUserPrefs()) {
                    loadUserPrefs()
                }
                listener.onAudioAndSubtitleTracksDetected(subtitleTracks, audioTracks)
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // A play request while in background is reverted: setting playWhenReady to false fires
            // this callback again with false, which then takes the else branch and notifies the
            // listener, so the listener never sees the true value.
            if (listener.isInBackground() && playWhenReady) {
                this@FtvExoPlayer.setPlayWhenReady(false)
            } else {
                listener.onPlayWhenReadyChanged(playWhenReady, reason)
                // Audio focus is not handled by setAudioAttributes() on TV devices
                if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
                    listener.onAudioFocusLost()
                }
            }
        }


        // Maps the ExoPlayer integer state to the wrapper state first, so listeners and the state
        // property agree when onPlaybackStateChanged is delivered.
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Update the state of the player
            state = getFTVPlayerState(playbackState)
            listener.onPlaybackStateChanged(state)
        }


        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            listener.onRenderedFirstFrame()
        }


        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Only user or seek-adjusted jumps are forwarded; automatic transitions and other
            // discontinuity reasons are ignored.
            if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
                listener.onSeekDiscontinuity()
            }
        }


        override fun onPlayerError(error: PlaybackException) {
            // Behind-live-window and index-out-of-bounds playback errors trigger a silent
            // relaunch; a successful retry yields null, so no error reaches the listener, while a
            // failed retry forwards the wrapping exception instead.
            val exception = when {
                error !is ExoPlaybackException -> error
                error.isBehindLiveWindow() || error.isIndexOutOfBounds() -> retryPlaybackOnLiveException()
                else -> error
            }
            if (exception != null) listener.onError(exception)
        }


        override fun onCues(cues: MutableList<Cue>) {
            listener.onCuesUpdated(cues)
        }
    }
    /**
     * Starts as IDLE; prepare sets PREPARING and later ExoPlayer state changes overwrite it
     * through getFTVPlayerState.
     */
    override var state: IFtvVideoPlayer.State = IFtvVideoPlayer.State.IDLE
    val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * HTTP reads report transfers to bandwidthMeter, which the player also uses for adaptive
     * selection; buildMediaSource returns null when this is null, so it must be initialized before
     * videoSource. Release clears it.
     */
    private var mediaDataSourceFactory: DataSource.Factory? =
            buildCacheDataSourceFactory(
                transferListener = bandwidthMeter.transferListener,
                dataSourceFactory = buildHttpDataSourceFactory(bandwidthMeter.transferListener)
            )
    /**
     * Written by onTimelineChanged and setPlayingLiveManifest; callbacks only run after init
     * registers the listener, so the declaration after playerListener is not a problem.
     */
    private var playingLiveManifest = false
    /**
     * Audio focus is handled by ExoPlayer except on TV devices, which is why
     * onPlayWhenReadyChanged reports focus loss itself; the field is nullable because release
     * clears it.
     */
    override var exoPlayer: ExoPlayer? = exoPlayerBuilder
            .setBandwidthMeter(bandwidthMeter)
            .setUsePlatformDiagnostics(false)
            .setAudioAttributes(
                AudioAttributes.DEFAULT, !DeviceUtil.isTVDevice(context)
            )
            .setTrackSelector(trackSelector)
            .setLoadControl(
                DefaultLoadControl()
            )
            .build()
    /**
     * Built once from the media URL at construction; prepare reuses this same source on each call,
     * including live retries.
     */
    private var videoSource: MediaSource? = buildMediaSource(Uri.parse(ftvVideo.media?.url))

    /**
     * Runs after every property initializer above, so initMediaSession can rely on exoPlayer
     * having just been built.
     */
    init {
        initMediaSession()
        exoPlayer?.addListener(playerListener)
        exoPlayer?.addAnalyticsListener(eventLogger)
        NetworkUtil.enabledDefaultCookieManager()
    }

    /**
     * Try to read user preferences of Audio/Subtitle tracks & video speed & quality
     */
    private fun loadUserPrefs() {
        // getTracks returns the saved audio format as first and the saved subtitle format as
        // second, either of which may be null.
        val audioTrackFormat = userPreferencesRepository.getTracks(context).first
        val audioTrackValidationData = buildTrackValidation(TrackType.AUDIO, audioTrackFormat)
        val shouldDisableExistingAudioTrack =
                audioTrackFormat != null && audioTrackValidationData.shouldDisable()

        val subtitleTrackFormat = userPreferencesRepository.getTracks(context).second
        val subtitleTrackValidationData =
                buildTrackValidation(TrackType.SUBTITLE, subtitleTrackFormat)
        // A saved subtitle whose lang is "-1" never forces the reset branch below;
        // selectTrackOrDisable hands that format back as the result when the subtitle renderer
        // ends up disabled.
        val shouldDisableExistingSubTrack =
                subtitleTrackFormat != null && subtitleTrackValidationData.shouldDisable() && subtitleTrackFormat.lang != "-1"

        val audioFormat: TrackFormat?
        val subtitleFormat: TrackFormat?

        if (shouldDisableExistingAudioTrack || shouldDisableExistingSubTrack) {
            // When either saved track fails validation, audio gets no new override. The subtitle
            // side receives the saved format only when the subtitle itself failed, so
            // updateSubtitleRenderer sees that failure.
            audioFormat = checkAndSelectTrack(TrackType.AUDIO, null)
            subtitleFormat =
                checkAndSelectTrack(
                    TrackType.SUBTITLE,
                    if (shouldDisableExistingSubTrack) subtitleTrackFormat else null
                )
        } else {
            // Both saved tracks validated, so each validation built above is reused instead of
            // being rebuilt by checkAndSelectTrack.
            audioFormat = selectTrackOrDisable(
                TrackType.AUDIO,
                audioTrackFormat,
                audioTrackValidationData
            )
            subtitleFormat = selectTrackOrDisable(
                TrackType.SUBTITLE,
                subtitleTrackFormat,
                subtitleTrackValidationData
            )
        }

        // Speed is applied only for non-live content, falling back to 1f (normal speed) when
        // nothing was saved; the raw saved value, possibly null, is still reported to the
        // listener.
        val speed = UserPrefsUtils.getSelectedSpeed(context)
        if (!playingLiveManifest) {
            this.setSpeed(speed ?: 1f)
        }

        // Video quality is touched only when a quality was saved; otherwise track selection stays
        // as it is.
        val quality = UserPrefsUtils.getSelectedVideoQualityOrNull(context)
        quality?.let { this.setVideoQuality(quality) }

        listener.onUserPrefsApplied(audioFormat, subtitleFormat, speed, quality)
    }



    /**
     * Converts the ExoPlayer duration in milliseconds to seconds, or -1 once the player has been
     * released.
     */
    override val duration: Int get() = exoPlayer?.duration?.let { TimeUtil.toSeconds(it) } ?: -1

    override val currentPosition: Int get() = calculatePosition()

    /**
     * Reports 0 when there is no player, matching the range ExoPlayer uses for buffered
     * percentage.
     */
    override val bufferPercentage: Int get() = exoPlayer?.bufferedPercentage ?: 0

    override val isPlaying: Boolean get() = exoPlayer?.isPlaying ?: false

    override val isPlayingLiveManifest: Boolean get() = playingLiveManifest

    /**
     * Lets callers force the live flag; the next timeline change recomputes it from the manifest
     * and overwrites this value.
     */
    fun setPlayingLiveManifest(isPlaying: Boolean) {
        this.playingLiveManifest = isPlaying
    }

    override val isMediaSessionPlaying: Boolean get() = mediaSessionManager.isPlaying()

    override val mediaSession: MediaSessionCompat? get() = mediaSessionManager.mediaSession


    private fun initMediaSession() {
        // Requires a non-null player, so it is only safe during construction before release can
        // clear exoPlayer.
        mediaSessionManager.init(context, exoPlayer!!, ftvVideo)
        mediaSessionManager.listener = (object : MediaSessionManager.Listener {
            override fun onSeekTo(position: Long) {
                // Live streams can't be seeked closer than 30 seconds to the end
                val maxPos =
                    ((ftvVideo.media?.duration ?: 0) * 1000L) - if (ftvVideo.media?.live == true) 30000L else 0L
                if (position <= maxPos) {
                    exoPlayer?.seekTo(position)
                } else {
                    exoPlayer?.seekTo(maxPos)
                }
            }

            override fun onAction(action: MediaSessionAction) {
                listener.onMediaSessionAction(action)
            }

            override fun hasCaption(): Boolean {
                // Captions count as available when at least one supported subtitle format is
                // mapped; null before track info exists.
                val subtitleTracks = getTrackFormats(TrackType.SUBTITLE)
                return (subtitleTracks != null) && subtitleTracks.isNotEmpty()
            }

            override fun onMediaSessionUpdated(info: String) =
                listener.onMediaSessionUpdated(info)

            override fun onCaptionChange(enabled: Boolean) {
                val listSubtitle = getTrackFormats(TrackType.SUBTITLE)
                // Enabling captions picks the first subtitle of the sorted list, and disabling
                // passes null; the selection itself is left to the listener.
                val subtitleTrack = if (enabled) listSubtitle?.get(0) else null
                listener.onSubtitleSelected(subtitleTrack, origin = ActionOrigin.MEDIA_SESSION)
            }
        })
    }


    /**
     * A SurfaceView takes priority over a TextureView; a null renderer or one with neither view
     * detaches the output surface.
     */
    override fun setSurface(surfaceRenderer: SurfaceRenderer?) {
        when {
            surfaceRenderer?.surfaceView != null -> exoPlayer?.setVideoSurfaceHolder(
                surfaceRenderer.surfaceView?.holder
            )
            surfaceRenderer?.textureView != null -> {
                surfaceRenderer.textureView?.surfaceTextureListener =
                    object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureSizeChanged(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int
                        ) {
                        }

                        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

                        /**
                         * Destroy surface texture
                         */
                        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                            // Detaches the player from the view before the texture is released so
                            // it stops rendering into it.
                            exoPlayer?.clearVideoTextureView(surfaceRenderer.textureView)
                            surfaceTexture.release()
                            return true
                        }

                        override fun onSurfaceTextureAvailable(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int
                        ) {
                        }
                    }
                // Hands the texture view to ExoPlayer, which renders into its surface texture.
                exoPlayer?.setVideoTextureView(surfaceRenderer.textureView)
            }
            else -> exoPlayer?.setVideoSurface(null)
        }
    }


    /**
     * startTimeSeconds of -1 means default position: setMediaSource is told to reset position. Any
     * value of 0 or more seeks first, and the source is set without reset so that seek is kept;
     * for example prepare(90) seeks to 90000 ms. PREPARING is reported even when videoSource is
     * null and nothing is prepared.
     */
    override fun prepare(startTimeSeconds: Int) {
        exoPlayer?.let { player ->
            // Update the state of the player (PREPARING).
            state = IFtvVideoPlayer.State.PREPARING
            listener.onPlaybackStateChanged(state)
            // Set the start time.
            if (startTimeSeconds >= 0) player.seekTo(startTimeSeconds * 1000L)
            // Set the media source
            videoSource?.let {
                // The second argument is resetPosition, true only for -1, which for live retries
                // returns to the default live position.
                player.setMediaSource(it, startTimeSeconds == -1)
                player.prepare()
            }
        }
    }


    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer?.playWhenReady = playWhenReady
    }


    override fun seekTo(timeSeconds: Int) {
        // Seconds are converted to milliseconds; the Int times 1000L promotion avoids Int
        // overflow.
        exoPlayer?.seekTo(timeSeconds * 1000L)
    }


    override fun stop() {
        exoPlayer?.stop()
    }


    override fun setSpeed(speed: Float) {
        // Only speed is set, so pitch stays at its default.
        exoPlayer?.playbackParameters = PlaybackParameters(speed)
    }


    override fun mute(mute: Boolean) {
        // Mute toggles between 0 and full volume; any earlier volume level is not kept.
        exoPlayer?.volume = if (mute) 0f else 1f
    }


    override fun onPause() {
        mediaSessionManager.onPause(exoPlayer?.isPlaying)
    }


    override fun onResume() {
        mediaSessionManager.onResume()
    }


    override fun onStop() {
        mediaSessionManager.onStop()
    }


    /**
     * Listeners are detached before release so no callbacks arrive during teardown; clearing the
     * fields means prepare after this does nothing because videoSource is gone.
     */
    override fun release() {
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.removeAnalyticsListener(eventLogger)
        exoPlayer?.release()
        exoPlayer = null
        videoSource = null
        mediaDataSourceFactory = null
        trackSelector.release()
        mediaSessionManager.release()
    }


    /**
     * Returns the format actually applied, which may differ from the request when validation
     * fails.
     */
    override fun setSubtitleTrack(trackFormat: TrackFormat?) =
        checkAndSelectTrack(TrackType.SUBTITLE, trackFormat)


    override fun setAudioTrack(trackFormat: TrackFormat?) =
        checkAndSelectTrack(TrackType.AUDIO, trackFormat)


    override fun setVideoTrack(trackFormat: TrackFormat?) {
        checkAndSelectTrack(TrackType.VIDEO, trackFormat)
    }

    /**
     * Chooses a concrete video track for the quality, taking Wi-Fi state into account.
     */
    override fun setVideoQuality(quality: QualityUtils.Quality) {
        val trackFormats = getTrackFormats(TrackType.VIDEO)
        val videoFormat =
            QualityUtils.getTrackForQuality(
                quality,
                trackFormats,
                NetworkUtil.isWifiConnected(context)
            )

        // Fall back to automatic quality when no track matches the requested one
        if (videoFormat == null) {
            // With no match, the saved preference becomes AUTOMATIC and null is passed on, which
            // clears the video override and returns to adaptive selection.
            UserPrefsUtils.saveSelectedVideoQuality(context, QualityUtils.Quality.AUTOMATIC)
        }
        checkAndSelectTrack(TrackType.VIDEO, videoFormat)
    }


    /**
     * Validates against the current mapped track info, then applies the result through
     * selectTrackOrDisable.
     */
    private fun checkAndSelectTrack(type: TrackType, trackFormat: TrackFormat?): TrackFormat? {
        return selectTrackOrDisable(type, trackFormat, buildTrackValidation(type, trackFormat))
    }

    private fun selectTrackOrDisable(
            type: TrackType,
            trackFormat: TrackFormat?,
            trackValidationData: TrackValidationData
    ): TrackFormat? {
        // An override is written only when a format was requested, tracks are mapped and
        // validation passed; otherwise video overrides are cleared while audio and subtitle
        // selections are left untouched.
        if (trackFormat != null && trackValidationData.trackGroupArray != null && !trackValidationData.shouldDisable()) {
            selectTrackFormat(
                trackValidationData.trackGroupArray!!,
                trackValidationData.trackCandidate!!.groupIndex,
                trackValidationData.trackCandidate!!.trackIndex
            )
        } else {
            if (type == TrackType.VIDEO) {
                clearVideoTrackSelection()
            }
        }

        // The subtitle renderer is enabled or disabled on every call, even when an override was
        // just set.
        if (type == TrackType.SUBTITLE) {
            updateSubtitleRenderer(trackValidationData)
            return if (trackValidationData.shouldDisable()) {
                // When disabled, only a requested format with lang "-1" is returned; any other
                // request yields null.
                trackFormat.takeIf { it?.lang == "-1" }
            } else {
                trackValidationData.toTrackFormat()
            }
        }
        return trackValidationData.toTrackFormat()
    }

    private fun buildTrackValidation(
            type: TrackType,
            trackFormat: TrackFormat?
    ): TrackValidationData {
        // Renderer index comes from getRendererIndex, which falls back to 0 when no renderer of
        // that type exists.
        val trackType = getRendererIndex(type)
        val trackGroupArray =
            trackSelector.currentMappedTrackInfo?.getTrackGroups(trackType)
        // Before tracks are mapped, or with no requested format, the validation carries no
        // candidate and no groups.
        return if (trackFormat != null && trackGroupArray != null) {
            val trackCandidate =
                ExoPlayerHelper.findTrackCandidate(trackGroupArray, trackFormat, type)
            TrackValidationData(trackCandidate, trackGroupArray, trackType)
        } else {
            TrackValidationData(null, null, trackType)
        }
    }

    private fun updateSubtitleRenderer(data: TrackValidationData) {
        // Disabling the renderer turns subtitles off entirely, independent of any override set for
        // text tracks.
        trackSelector.parameters = trackSelector.buildUponParameters()
            .setRendererDisabled(data.rendererIndex, data.shouldDisable()).build()
    }


    private fun selectTrackFormat(groups: TrackGroupArray, groupIndex: Int, trackIndex: Int) {
        // setOverrideForType replaces any existing override of the same track type, so only one
        // selected group per type is kept.
        val selectionOverride = TrackSelectionOverride(groups[groupIndex], trackIndex)
        trackSelector.parameters = trackSelector.buildUponParameters()
            .setOverrideForType(selectionOverride)
            .build()
    }


    private fun clearVideoTrackSelection() {
        // Removing video overrides lets the adaptive selector choose video quality again.
        trackSelector.parameters = trackSelector.buildUponParameters()
            .clearOverridesOfType(C.TRACK_TYPE_VIDEO).build()
    }


    /**
     * Returns null until the track selector has mapped track info, for example before the first
     * prepare has resolved tracks.
     */
    private fun getTrackFormats(type: TrackType): ArrayList<TrackFormat>? {
        val trackType = getRendererIndex(type)
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val trackGroupArray = mappedTrackInfo?.getTrackGroups(trackType) ?: return null
        val localFormatList: ArrayList<TrackFormat> = ArrayList()
        for (j in 0 until trackGroupArray.length) {
            val trackGroup = trackGroupArray[j]
            for (k in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(k)
                // A format is listed only if its sample MIME type fits the requested type and the
                // renderer reports it as fully handled.
                if (ExoPlayerHelper.checkFormatMimeType(
                        type,
                        format.sampleMimeType
                    ) && mappedTrackInfo.getTrackSupport(trackType, j, k) == C.FORMAT_HANDLED
                ) {
                    // Subtitle formats with no container MIME type, no language and zero selection
                    // flags are dropped; other types skip this filter.
                    if ((type != TrackType.SUBTITLE || format.containerMimeType != null || format.language != null || format.selectionFlags != 0)) {
                        localFormatList.add(TrackFormat(format))
                    }
                }
            }
        }
        // Sorted by the ordering TrackFormat defines, so index 0 used for captions follows that
        // order.
        localFormatList.sort()
        return localFormatList
    }


    /**
     * DRM is configured only for the token DRM workflow. Offline media use the stored key set id,
     * while streamed media fetch licenses from DRM_LICENSE_URL with the token header, empty when
     * there is no token.
     */
    private fun buildMediaSource(uri: Uri): MediaSource? {
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .apply {
                if (ftvVideo.media?.workflow == Workflow.WORKFLOW_TOKEN_DRM.value) {
                    setDrmConfiguration(
                        MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                            .apply {
                                if (ftvVideo.media?.type == FtvVideo.Type.OFFLINE)
                                    setKeySetId(ftvVideo.media?.licenseKey!!)
                                else {
                                    setLicenseUri(DRM_LICENSE_URL)
                                    setLicenseRequestHeaders(mapOf("nv-authorizations" to (ftvVideo.media?.token.orEmpty())))
                                }
                            }
                            .build()
                    )
                }
            }
            .build()
        // Null only when the data source factory has been cleared.
        val mediaFactory = mediaDataSourceFactory ?: return null
        val errorHandlingPolicy = FtvLoadErrorHandlingPolicy()
        // The content type is inferred from the URI; DASH, Smooth Streaming, HLS and progressive
        // are handled, and any other type throws.
        return when (@C.ContentType val type = Util.inferContentType(uri)) {
            // DASH manifests are loaded through their own HTTP factory with no HTTP transfer
            // listener, while segments use mediaFactory.
            C.TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaFactory),
                buildCacheDataSourceFactory(
                    bandwidthMeter.transferListener,
                    buildHttpDataSourceFactory(null)
                )
            )
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .setManifestParser(
                    FilteringManifestParser(
                        DashManifestParser(),
                        streamKeys
                    )
                )
                .createMediaSource(mediaItem)

            // Smooth Streaming manifests get a separate factory whose HTTP layer still reports to
            // the bandwidth meter.
            C.TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(mediaFactory),
                buildCacheDataSourceFactory(
                    bandwidthMeter.transferListener,
                    buildHttpDataSourceFactory(bandwidthMeter.transferListener)
                )
            )
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .setManifestParser(
                    FilteringManifestParser(
                        SsManifestParser(),
                        streamKeys
                    )
                )
                .createMediaSource(mediaItem)

            // HLS uses mediaFactory for both playlists and segments, and both parser variants are
            // wrapped so stream keys filter every playlist.
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaFactory)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .setPlaylistParserFactory(object : HlsPlaylistParserFactory {
                    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
                        return FilteringManifestParser(HlsPlaylistParser(), streamKeys)
                    }

                    override fun createPlaylistParser(
                            multivariantPlaylist: HlsMultivariantPlaylist,
                            previousMediaPlaylist: HlsMediaPlaylist?
                    ): ParsingLoadable.Parser<HlsPlaylist> {
                        return FilteringManifestParser(
                            HlsPlaylistParser(
                                multivariantPlaylist,
                                previousMediaPlaylist
                            ), streamKeys
                        )
                    }

                })
                .createMediaSource(mediaItem)

            C.TYPE_OTHER -> return ProgressiveMediaSource.Factory(mediaFactory)
                .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                .createMediaSource(mediaItem)

            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }


    /**
     * DefaultDataSource routes non-HTTP schemes locally and HTTP to dataSourceFactory. With a
     * cache, reads are served from it first; the null write sink makes the cache read-only, and
     * cache errors fall back to upstream.
     */
    private fun buildCacheDataSourceFactory(
        transferListener: TransferListener?,
        dataSourceFactory: DataSource.Factory
    ): DataSource.Factory {
        var cacheDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(
            context, dataSourceFactory
        ).setTransferListener(transferListener)
        cache?.let {
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(it)
                .setUpstreamDataSourceFactory(cacheDataSourceFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setEventListener(null)
        }
        return cacheDataSourceFactory
    }


    /**
     * Every HTTP request carries the app user agent and may follow redirects between HTTP and
     * HTTPS.
     */
    private fun buildHttpDataSourceFactory(listener: TransferListener?): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setUserAgent(UserAgentUtils.getUserAgent(context))
            .setTransferListener(listener)
            .setAllowCrossProtocolRedirects(true)
    }


    /**
     * STATE_IDLE and any unexpected value both map to IDLE.
     */
    private fun getFTVPlayerState(playbackState: Int): IFtvVideoPlayer.State {
        return when (playbackState) {
            Player.STATE_BUFFERING -> IFtvVideoPlayer.State.BUFFERING
            Player.STATE_READY -> IFtvVideoPlayer.State.READY
            Player.STATE_ENDED -> IFtvVideoPlayer.State.ENDED
            else -> {
                IFtvVideoPlayer.State.IDLE
            }
        }
    }


    /**
     * Gets the index of the given track type.
     *
     * @param type @TrackType The type.
     * @return the associated index.
     */
    private fun getRendererIndex(type: TrackType): Int {
        // Stays 0 when no renderer matches, including after release when rendererCount falls back
        // to 0.
        var index = 0
        // Finds the renderer index for the selected type.
        (0 until (exoPlayer?.rendererCount ?: 0))
            .firstOrNull { exoPlayer?.getRendererType(it) == type.exoPlayerKey }
            ?.let { index = it }
        return index
    }

    /**
     * Relaunch play back on [BehindLiveWindowException].
     *
     * @return the exception if the relaunch failed, null otherwise.
     */
    private fun retryPlaybackOnLiveException(): Exception? {
        // Forces playback on and calls prepare(-1), which resets to the default live position
        // before the listener is told about the retry.
        return try {
            // Intercept the BehindLiveWindowException to replay the stream.
            Log.w(LOG_TAG, "BehindLiveWindowException intercept, try to relaunch player.")
            exoPlayer?.playWhenReady = true
            prepare(-1)
            listener.onRetryLive()
            null
        } catch (exception: Exception) {
            Log.w(LOG_TAG, "Retry play live failed: ", exception)
            Exception("Fail to relaunch video player after BehindLiveWindowException", exception)
        }
    }

    /**
     * Calculate the current position in seconds, relative to the timeline window.
     *
     * @return the associated position.
     */
    private fun calculatePosition(): Int {
        // Retrieve the current time.
        var position = exoPlayer?.currentPosition ?: 0L
        // Timeshiftable streams report the raw player position without window correction.
        if (ftvVideo.isTimeshiftable()) {
            return TimeUtil.toSeconds(position)
        }
        val currentTimeline = exoPlayer?.currentTimeline
        // Calculate the duration in function of the live stream or the offset position for catchup.
        if (currentTimeline != null && !currentTimeline.isEmpty) {
            val periodIndex: Int = exoPlayer?.currentPeriodIndex ?: 0
            val timelineWindow: Timeline.Period = currentTimeline.getPeriod(periodIndex, period)
            val offset = timelineWindow.positionInWindowMs
            // Example: a position of 60000 ms with the period placed 20000 ms into the window
            // gives 40000 ms before the conversion to seconds.
            position -= offset
        }
        return TimeUtil.toSeconds(position)
    }

    companion object {
        /**
         * Tag used by the retry warnings in retryPlaybackOnLiveException.
         */
        private val LOG_TAG = FtvExoPlayer::class.java.simpleName
        /**
         * License server used for streamed DRM media; offline media use a stored key set instead.
         */
        private const val DRM_LICENSE_URL = "https://license.example/widevine"
    }

}
