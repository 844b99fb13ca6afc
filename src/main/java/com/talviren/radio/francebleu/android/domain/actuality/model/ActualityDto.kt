/*
 * Marker type that lets articles and diffusions share one actuality list.
 */
package com.talviren.radio.francebleu.android.domain.actuality.model

interface ActualityDto
