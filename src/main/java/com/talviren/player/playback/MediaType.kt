package com.talviren.player.playback

/**
 * Marks an Int that holds a media type (live 0x10, AOD 0x100, time shift bit 0x1).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class MediaType
