/*
 * Turns a config's cycle type into one of three abstract schedule calls and computes their start
 * time and period. Subclasses do the actual scheduling and cancelling, and the cancel methods pass
 * straight through to them. An unknown or null cycle type schedules nothing. Any parse error is
 * logged instead of thrown.
 */
package com.appnext.base.moments.services.logic;

import android.os.Bundle;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.operations.imp.scdle;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * the base of the scheduling logics: turns a config's cycle into a schedule.
 */
public abstract class ServiceSchedulingLogic {

    public abstract void cancelOperationLogic(ConfigDataModel config);

    public abstract void cancelAllOperationsLogic(List<ConfigDataModel> configs);

    protected abstract boolean isMomentsServicesScheduled(int hashcode);

    protected abstract void scheduleIntervalOperation(ConfigDataModel config, long minimumLatency, long interval);

    protected abstract void scheduleTimeOperation(ConfigDataModel config, long minimumLatency, long interval);

    protected abstract void scheduleOnceOperation(ConfigDataModel config, long minimumLatency, Bundle moreData);

    public void scheduleOperation(ConfigDataModel config, boolean needToCancelItFirst, Bundle moreData) {
        try {
            // Cancelling first removes this config's earlier entry before the new one is made. A
            // parse failure below still leaves the cancel in effect, with nothing scheduled.
            if (needToCancelItFirst) {
                cancelOperation(config);
            }
            long now = System.currentTimeMillis();
            if ("once".equals(config.getCycleType())) {
                scheduleOnceOperation(config, now, moreData);
            } else if ("interval".equals(config.getCycleType())) {
                // For "interval" the cycle is in minutes, so "15" gives a 900000 ms period
                // starting now. A non-numeric cycle throws NumberFormatException, which the catch
                // logs.
                scheduleIntervalOperation(config, now, TimeUnit.MINUTES.toMillis(Long.parseLong(config.getCycle())));
            } else if ("time".equals(config.getCycleType())) {
                // "HH:mm" today, even when it has passed
                String[] time = config.getCycle().split(":");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                // For example, cycle "08:30" read at 14:00 yields 08:30 of the same day, which is
                // already past. A cycle without a colon throws at time[1], which is caught below.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The one-day period is 86400000 ms, so the time operation repeats daily.
                scheduleTimeOperation(config, calendar.getTimeInMillis(), TimeUnit.DAYS.toMillis(1));
            }
        } catch (Throwable t) {
            Wrapper.logException(t);
        }
    }

    public void cancelOperation(ConfigDataModel config) {
        cancelOperationLogic(config);
    }

    public void cancelAllOperations(List<ConfigDataModel> configs) {
        cancelAllOperationsLogic(configs);
    }

    /**
     * Checks for the scdle operation using the hash of its class's simple name as the id. The
     * answer depends on subclasses using that same hash for it.
     */
    public boolean isMomentsScheduled() {
        return isMomentsServicesScheduled(scdle.class.getSimpleName().hashCode());
    }
}
