/*
 * Schedules, checks and cancels operations through AlarmManager, with each alarm firing a
 * PendingIntent that starts OperationService. The request code of every PendingIntent is the hash
 * of the config key, so scheduling, cancelling and the existence check for one config all address
 * the same PendingIntent. Interval and time operations both become repeating alarms when their
 * interval is positive. Once operations become a single alarm that may carry extra data. Errors
 * are logged rather than thrown, except in isMomentsServicesScheduled, which has no catch.
 */
package com.appnext.base.moments.services.logic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.services.OperationService;
import com.appnext.base.utils.SdkLog;

import java.util.List;

/**
 * this class for alarm service logic
 */
public class AlarmServiceLogic extends ServiceSchedulingLogic {

    // Context
    private Context mContext = null;

    // Alarm manager fields.
    private AlarmManager mAlarmMgr = null;

    /**
     * Instantiates a new Alarm service logic.
     *
     * @param context the context
     */
    public AlarmServiceLogic(Context context) {
        // Only the application context is kept; if this fails, both fields stay null.
        try {
            mContext = context.getApplicationContext();
            mAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }

    @Override
    public void cancelOperationLogic(ConfigDataModel model) {
        try {
            Intent intent = new Intent(mContext, OperationService.class);
            // PendingIntent matching ignores extras, so a bare intent with the same component and
            // request code refers to the one made by scheduleOperation.
            int hashcode = model.getKey().hashCode();

            PendingIntent pendingIntent = PendingIntent.getService(mContext, hashcode, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            mAlarmMgr.cancel(pendingIntent);
            pendingIntent.cancel();

            Intent intentForStopOperation = new Intent(mContext, OperationService.class);
            // Stopping OperationService ends the service as a whole, whichever config started it.
            mContext.stopService(intentForStopOperation);

        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }

    @Override
    public void cancelAllOperationsLogic(List<ConfigDataModel> configs) {
        try {
            // A null list is a no-op; each config is cancelled on its own.
            if (configs == null) {
                return;
            }
            for (ConfigDataModel config : configs) {
                cancelOperationLogic(config);
            }
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }

    @Override
    protected boolean isMomentsServicesScheduled(int hashcode) {
        Intent intent = new Intent(mContext, OperationService.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // means one with this request code is still registered.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, hashcode, intent, PendingIntent.FLAG_NO_CREATE);

        return (pendingIntent != null);
    }

    @Override
    protected void scheduleIntervalOperation(ConfigDataModel config, long minimumLatency, long interval) {
        // minimumLatency is used as the RTC trigger time in wall-clock milliseconds, not as a
        // delay.
        scheduleOperation(config.getServiceKey(), config.getKey(), minimumLatency, interval, null);
    }

    @Override
    protected void scheduleTimeOperation(ConfigDataModel config, long minimumLatency, long interval) {
        scheduleOperation(config.getServiceKey(), config.getKey(), minimumLatency, interval, null);
    }

    @Override
    protected void scheduleOnceOperation(ConfigDataModel config, long minimumLatency, Bundle moreData) {
        // An interval of 0 selects the one-shot set call below.
        scheduleOperation(config.getServiceKey(), config.getKey(), minimumLatency, 0, moreData);
    }

    private void scheduleOperation(String serviceKey, String configDataKey, long minimumLatency, long interval, Bundle moreData) {
        try {
            Intent intent = new Intent(mContext, OperationService.class);
            // Only the config key is sent to OperationService, under config_data_obj; more_data is
            // added only when given.
            intent.putExtra("config_data_obj", configDataKey);
            if (moreData != null) {
                intent.putExtra("more_data", moreData);
            }

            int hashcode = configDataKey.hashCode();
            SdkLog.d(" *** alarm *** ", String.valueOf(serviceKey));


            // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this key but replaces its
            // extras, and setting an alarm with the same PendingIntent replaces the earlier alarm
            // instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getService(mContext, hashcode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (interval > 0) {
                // RTC alarms do not wake the device, and the inexact form lets the system shift
                // each delivery.
                mAlarmMgr.setInexactRepeating(AlarmManager.RTC, minimumLatency, interval, pendingIntent);
            } else {
                mAlarmMgr.set(AlarmManager.RTC, minimumLatency, pendingIntent);
            }
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }
}
