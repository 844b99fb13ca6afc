/*
 * The pair built by doInBackground goes to onPostExecute, which runs on the main thread, so
 * listeners may update views directly.
 */
package fr.talviren.alarm.broadcast

import android.os.AsyncTask
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm

/**
 * Loads the next alarm and all alarms off the main thread, then hands them to the listeners.
 */
@Suppress("DEPRECATION")
internal class OnDataUpdateAsyncTask(
    private val rfAlarmManager: RfAlarmManager,
    listeners: List<Function2<NextAlarm?, Array<Alarm>, Unit>>
) : AsyncTask<Unit, Unit, Pair<NextAlarm?, Array<Alarm>>>() {

    /**
     * Copied at construction, so listeners later added to or removed from the caller's list are
     * not called by this run.
     */
    private val listeners = listeners.toList()

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Unit): Pair<NextAlarm?, Array<Alarm>> =
        rfAlarmManager.getNextAlarm() to rfAlarmManager.getAll()

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Pair<NextAlarm?, Array<Alarm>>) {
        listeners.forEach { it(result.first, result.second) }
    }
}
