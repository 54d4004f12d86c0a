/*
 * Maps the local hour to one of three periods of day, optionally logging both.
 */
package welnelix.utils;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;

public class DateInfo {
    private static final String TAG = "DateInfo";

    /**
     * By the local clock: 0 day from 06:00 to 17:59, 1 evening from 18:00 to 21:59, 2 night from
     * 22:00 to 05:59. Nothing is cached, so every call reads the clock.
     */
    public static int getCurrentPeriodOfDay(Context context, boolean log) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour 18 gives 1, 22 gives 2, and 5 gives 2 as well.
        int period = hour >= 6 && hour < 18 ? 0 : hour >= 18 && hour < 22 ? 1 : 2;
        if (log)
            Log.d(TAG, "hour " + hour + ", period of day " + period);
        return period;
    }
}
