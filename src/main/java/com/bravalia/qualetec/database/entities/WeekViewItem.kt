/*
 * Holds one week-view event with its time range, all-day and cancel flags, display color and
 * notification type, and builds a text key from them.
 */
package com.bravalia.qualetec.database.entities

import com.bravalia.qualetec.network.workmanager.NotificationType
import com.panchang.malayalamcalender.R
import java.util.Calendar

data class WeekViewItem(
    var title:String? = null,
    var id: String? = null,
    var startTime:Calendar? = null,
    var endTime:Calendar? = null,
    var allDay: Boolean? = false,
    var cancle:Boolean? = false,
    var color:Int = R.color.event_api,
    var type:NotificationType? = null
){
    /**
     * Joins id, start and end millis, title and allDay with no separator, and null parts print as
     * "null", so items with equal values share a key.
     */
    fun buildId():String{
        return "id${id}${startTime?.timeInMillis}${endTime?.timeInMillis}${title}${allDay}"
    }

    override fun toString(): String {
        return "WeekViewItem(title=$title, id=$id, startTime=$startTime, endTime=$endTime, allDay=$allDay, cancle=$cancle, color=$color, type=$type)"
    }


}
