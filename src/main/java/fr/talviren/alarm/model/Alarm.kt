/*
 * Holds one alarm's settings and converts them to and from a Room entity and an Android Bundle.
 * Theme pairs each choice with a drawable and a color resource and is stored by its constant name,
 * and parseOrDefault turns unknown names back into DEFAULT. Mapper copies every field one to one.
 * For the Bundle, the days list is written as a single string through Converters. toBundle and
 * fromBundle share the key constants, so each reads what the other writes.
 */
package fr.talviren.alarm.model

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import fr.talviren.alarm.R
import fr.talviren.alarm.data.datasource.room.AlarmEntity
import fr.talviren.alarm.data.datasource.room.Converters
import java.util.Random

/**
 * A snoozeAtMillis of -1 marks no pending snooze, and snoozeTimeInMillis defaults to 5 * 60 * 1000
 * = 300000 ms, five minutes.
 */
data class Alarm(
    val id: Long? = null,
    val days: List<Int> = listOf(),
    val hour: Int = 8,
    val minute: Int = 0,
    val volume: Int = 5,
    val enable: Boolean = false,
    val snoozeAtMillis: Long = -1L,
    val customValue: String = "",
    val theme: Theme = Theme.default(),
    val snoozeTimeInMillis: Long = 5 * 60 * 1_000L
) {
    enum class Theme(@DrawableRes val iconResId: Int, @ColorRes val colorResId: Int) {
        DEFAULT(R.drawable.ic_alarm_theme_default, R.color.alarm_theme_default_color),
        INTER(R.drawable.ic_alarm_theme_inter, R.color.alarm_theme_inter_color),
        INFO(R.drawable.ic_alarm_theme_info, R.color.alarm_theme_info_color),
        BLEU(R.drawable.ic_alarm_theme_bleu, R.color.alarm_theme_bleu_color),
        FIP(R.drawable.ic_alarm_theme_fip, R.color.alarm_theme_fip_color),
        MUSIQUE(R.drawable.ic_alarm_theme_musique, R.color.alarm_theme_musique_color),
        CULTURE(R.drawable.ic_alarm_theme_culture, R.color.alarm_theme_culture_color),
        MOUV(R.drawable.ic_alarm_theme_mouv, R.color.alarm_theme_mouv_color);

        companion object {
            fun default() = DEFAULT
            /**
             * Builds a new Random on each call and picks uniformly among all constants.
             */
            fun random() = values()[Random().nextInt(Theme.values().size)]
            /**
             * valueOf matches constant names exactly and throws IllegalArgumentException for any
             * other string, which here becomes DEFAULT; renaming a constant therefore resets
             * stored alarms that use the old name.
             */
            fun parseOrDefault(value: String): Theme = try {
                valueOf(value)
            } catch (e: IllegalArgumentException) {
                default()
            }
        }
    }

    class Mapper {

        /**
         * Used only for the days string in the Bundle conversions; the entity path passes the list
         * directly.
         */
        private val converters = Converters()

        /**
         * Theme comes back through parseOrDefault, so an entity with an unrecognised theme string
         * still yields an alarm.
         */
        fun fromEntity(entity: AlarmEntity) =
            Alarm(
                id = entity.id,
                days = entity.days,
                hour = entity.hour,
                minute = entity.minute,
                volume = entity.volume,
                enable = entity.enable,
                snoozeAtMillis = entity.snoozeAtMillis,
                customValue = entity.customValue,
                theme = Theme.parseOrDefault(entity.theme),
                snoozeTimeInMillis = entity.snoozeTimeInMillis,
            )

        /**
         * Theme is saved as its constant name, the form that parseOrDefault reads back.
         */
        fun toEntity(alarm: Alarm) =
            AlarmEntity(
                id = alarm.id,
                days = alarm.days,
                hour = alarm.hour,
                minute = alarm.minute,
                volume = alarm.volume,
                enable = alarm.enable,
                snoozeAtMillis = alarm.snoozeAtMillis,
                customValue = alarm.customValue,
                theme = alarm.theme.name,
                snoozeTimeInMillis = alarm.snoozeTimeInMillis,
            )

        /**
         * A missing key reads as the Bundle default of 0, 0L or false, not as the constructor
         * default, so an empty Bundle gives hour 0, snoozeAtMillis 0 and snoozeTimeInMillis 0. A
         * missing days, customValue or theme string falls back to an empty list, an empty string
         * or DEFAULT.
         */
        fun fromBundle(bundle: Bundle) =
            Alarm(
                id = if (bundle.containsKey(ALARM_DATA_KEY_ID)) {
                    bundle.getLong(ALARM_DATA_KEY_ID)
                } else {
                    null
                },
                days = bundle.getString(ALARM_DATA_KEY_DAYS)
                    ?.let { converters.fromString(it) } ?: listOf(),
                hour = bundle.getInt(ALARM_DATA_KEY_HOUR),
                minute = bundle.getInt(ALARM_DATA_KEY_MINUTE),
                volume = bundle.getInt(ALARM_DATA_KEY_VOLUME),
                enable = bundle.getBoolean(ALARM_DATA_KEY_ENABLE),
                snoozeAtMillis = bundle.getLong(ALARM_DATA_KEY_SNOOZE_AT),
                customValue = bundle.getString(ALARM_DATA_KEY_CUSTOM_VALUE)
                    ?: "",
                theme = Theme.parseOrDefault(
                    bundle.getString(ALARM_DATA_KEY_THEME)
                        ?: Theme.DEFAULT.name
                ),
                snoozeTimeInMillis = bundle.getLong(ALARM_DATA_KEY_SNOOZE_TIME_IN_MILLIS),
            )

        fun toBundle(alarm: Alarm) =
            Bundle().apply {
                // The id is written only when it is non-null, so fromBundle can tell a null id by
                // the missing key, since getLong alone would return 0.
                alarm.id?.also { putLong(ALARM_DATA_KEY_ID, it) }
                // The days travel as one string from converters.fromArrayList, which fromBundle
                // decodes with converters.fromString.
                putString(ALARM_DATA_KEY_DAYS, converters.fromArrayList(alarm.days))
                putInt(ALARM_DATA_KEY_HOUR, alarm.hour)
                putInt(ALARM_DATA_KEY_MINUTE, alarm.minute)
                putInt(ALARM_DATA_KEY_VOLUME, alarm.volume)
                putBoolean(ALARM_DATA_KEY_ENABLE, alarm.enable)
                putLong(ALARM_DATA_KEY_SNOOZE_AT, alarm.snoozeAtMillis)
                putString(ALARM_DATA_KEY_CUSTOM_VALUE, alarm.customValue)
                putString(ALARM_DATA_KEY_THEME, alarm.theme.name)
                putLong(ALARM_DATA_KEY_SNOOZE_TIME_IN_MILLIS, alarm.snoozeTimeInMillis)
            }

        companion object {
            /**
             * These keys are shared by toBundle and fromBundle; changing one makes Bundles written
             * with the old key read back as defaults.
             */
            private const val ALARM_DATA_KEY_ID = "alarm.key.id"
            private const val ALARM_DATA_KEY_DAYS = "alarm.key.days"
            private const val ALARM_DATA_KEY_HOUR = "alarm.key.hour"
            private const val ALARM_DATA_KEY_MINUTE = "alarm.key.minute"
            private const val ALARM_DATA_KEY_VOLUME = "alarm.key.volume"
            private const val ALARM_DATA_KEY_ENABLE = "alarm.key.enable"
            private const val ALARM_DATA_KEY_SNOOZE_AT = "alarm.key.snooze.at"
            private const val ALARM_DATA_KEY_CUSTOM_VALUE = "alarm.key.custom.value"
            private const val ALARM_DATA_KEY_THEME = "alarm.key.theme"
            private const val ALARM_DATA_KEY_SNOOZE_TIME_IN_MILLIS = "alarm.key.snooze.time.in.millis"
        }
    }
}
