/*
 * Empty marker type that ArticleEventItem implements so it can be used as an ActualityItem.
 */
package com.talviren.radio.francebleu.android.present.screen.home.live.model

interface ActualityItem
