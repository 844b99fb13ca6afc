/*
 * Builds ordered lists of PlaybackStateCompat custom actions for three playback modes by
 * overriding DefaultActionProvider hooks. Each list starts with fixed entries whose boolean
 * argument is computed from a PlaybackActionCondition, and every such argument includes !isAd.
 * Each list then ends with all of mediaCustomActions in their given order. The AOD and time-shift
 * lists begin with backward, forward, previous and next entries, while the live list has only the
 * third, fifth, sixth and seventh slot entries.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat.CustomAction

/**
 * ActionProvider variant for Samsung devices
 */
internal class SamsungActionProvider(context: Context) : DefaultActionProvider(context) {

    /**
     * Previous and next also need nextPrevActionEnable and either looping or not being at the list
     * edge. With nextPrevActionEnable true, no ad, isFirst true and loopEnable false, previous
     * gets false; setting loopEnable to true makes it true.
     */
    override fun getAodCustomActions(playbackActionCondition: PlaybackActionCondition): List<CustomAction> {
        return buildList {
            add(getBackward(!playbackActionCondition.isAd))
            add(getForward(!playbackActionCondition.isAd))
            add(
                getPrevious(
                    playbackActionCondition.nextPrevActionEnable
                            && !playbackActionCondition.isAd
                            && (playbackActionCondition.loopEnable || !playbackActionCondition.isFirst)
                )
            )
            add(
                getNext(
                    playbackActionCondition.nextPrevActionEnable
                            && !playbackActionCondition.isAd
                            && (playbackActionCondition.loopEnable || !playbackActionCondition.isLast)
                )
            )
            // The slot helpers receive the full mediaCustomActions list, and that same list is
            // still appended whole at the end.
            add(
                getThirdSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getFifthSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getSixthSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getSeventhSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )

            // Media custom actions come after the fixed entries, so they keep their relative order
            // but never precede them.
            addAll(playbackActionCondition.mediaCustomActions)
        }
    }

    /**
     * No backward, forward, previous or next entries are added here; the list starts directly with
     * the slot entries.
     */
    override fun getLiveCustomActions(playbackActionCondition: PlaybackActionCondition): List<CustomAction> {
        return buildList {
            add(
                getThirdSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getFifthSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getSixthSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getSeventhSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            addAll(playbackActionCondition.mediaCustomActions)
        }
    }

    override fun getTimeShiftCustomActions(playbackActionCondition: PlaybackActionCondition): List<CustomAction> {
        return buildList {
            add(getBackward(!playbackActionCondition.isAd))
            // Forward and next also require isLiveTimeShiftDelayed, while backward and previous do
            // not. For example, with no ad and isLiveTimeShiftDelayed false, backward gets true
            // and forward gets false.
            add(
                getForward(
                    !playbackActionCondition.isAd
                            && playbackActionCondition.isLiveTimeShiftDelayed
                )
            )
            // Unlike the AOD list, previous here ignores isFirst and loopEnable.
            add(
                getPrevious(playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd)
            )
            add(
                getNext(
                        playbackActionCondition.nextPrevActionEnable
                        && !playbackActionCondition.isAd
                        && playbackActionCondition.isLiveTimeShiftDelayed
                )
            )
            add(
                getThirdSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getFifthSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getSixthSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            add(
                getSeventhSlotCustomAction(
                    !playbackActionCondition.isAd,
                    playbackActionCondition.mediaCustomActions
                )
            )
            addAll(playbackActionCondition.mediaCustomActions)
        }
    }
}
