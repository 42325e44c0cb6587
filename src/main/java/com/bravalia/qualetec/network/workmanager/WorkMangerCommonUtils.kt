package com.bravalia.qualetec.network.workmanager

import android.app.Application

/**
 * Requests the one-shot copies of the signed-in user's notes, holidays, checklists and events from
 * the server into the local database. Each worker keeps one pending run at a time and does nothing
 * for a signed-out user or a list already synced.
 */
object WorkMangerCommonUtils {

    @JvmStatic
    fun startSyncData(application: Application) {
        WorkManagerGetNotes.startManager(application)
        WorkManagerGetHoliday.startManager(application)
        WorkManagerGetCheckList.startManager(application)
        WorkManagerGetEvent.startManager(application)
    }
}
