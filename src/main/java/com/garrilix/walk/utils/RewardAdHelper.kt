package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.event.SignCalendarRemindEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpHelper
import java.util.Calendar
import java.util.TimeZone

/**
 * The reminder to sign in tomorrow, kept in the phone's calendar. The app keeps whether it is on;
 * turning it on adds tomorrow's sign-in event to the first calendar when the calendar permission
 * is held, and asks for the permission (through the activity's result registry, keyed by
 * requestCode) when it is not, adding the event once it is granted. Each change is posted as
 * SignCalendarRemindEvent once it is made.
 */
class RewardAdHelper {

    fun addCalendarRemind(requestCode: Int, activity: Activity, fragment: Fragment?, enable: Boolean) {
        SpHelper.put(KEY_REMIND, enable)
        if (enable) {
            val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                insertTomorrowEvent(activity)
            } else {
                // The answer decides: a grant adds the event and keeps the reminder on, a refusal
                // turns it off; either is told then.
                (activity as ComponentActivity).activityResultRegistry.register("calendar_remind_$requestCode",
                    ActivityResultContracts.RequestMultiplePermissions()) { grants ->
                    val granted = grants[Manifest.permission.WRITE_CALENDAR] == true
                    if (granted) insertTomorrowEvent(activity)
                    SpHelper.put(KEY_REMIND, granted)
                    EventBus.getDefault().post(SignCalendarRemindEvent(granted))
                }.launch(permissions)
                return
            }
        }
        EventBus.getDefault().post(SignCalendarRemindEvent(enable))
    }

    private fun insertTomorrowEvent(activity: Activity) {
        try {
            val calendarId = activity.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
            val start = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 9)
                set(Calendar.MINUTE, 0)
            }.timeInMillis
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, "签到领现金")
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, start + 10 * 60 * 1000)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val KEY_REMIND = "KEY_SIGN_CALENDAR_REMIND"

        @JvmStatic
        fun isCalendarRemindSet(activity: Activity): Boolean = SpHelper.getBoolean(KEY_REMIND, false)
    }
}
