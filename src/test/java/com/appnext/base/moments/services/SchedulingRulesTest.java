/*
 * Checks the scheduling rules of ServiceOperationsManager against JobScheduler: short intervals
 * are raised to fifteen minutes, a clock time still ahead today becomes a one-shot delayed job
 * marked SCHEDULE while a time already past becomes a daily periodic job, and cancelling removes
 * jobs and changes whether moments count as scheduled.
 */
package com.appnext.base.moments.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;

import com.appnext.base.moments.MomentsTestCase;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.services.managers.ServiceOperationsManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SchedulingRulesTest extends MomentsTestCase {

    private ServiceOperationsManager manager() {
        return ServiceOperationsManager.getInstance(mContext);
    }

    @Test
    public void intervalUnderFifteenMinutesIsRaisedToFifteen() {
        // Fifteen minutes is JobScheduler's minimum periodic interval, so an interval of "5" must
        // come out as 15 minutes.
        manager().scheduleOperation(config("report", "5", "interval"), true);

        JobInfo job = mJobScheduler.getPendingJob("report".hashCode());
        assertTrue(job.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(15), job.getIntervalMillis());
    }

    @Test
    public void timeAheadTodayIsDelayedAndTimePastIsDaily() {
        TimeZone original = TimeZone.getDefault();
        long day = TimeUnit.DAYS.toMillis(1);
        // a zone in which it is now just past noon
        TimeZone.setDefault(new SimpleTimeZone((int) (TimeUnit.HOURS.toMillis(12) - System.currentTimeMillis() % day), "noon"));
        try {
            manager().scheduleOperation(config("ahead", "13:00", "time"), true);
            manager().scheduleOperation(config("past", "11:00", "time"), true);
        } finally {
            // The default zone is restored before the assertions, so a failure cannot leak this
            // zone into other tests.
            TimeZone.setDefault(original);
        }

        JobInfo ahead = mJobScheduler.getPendingJob("ahead".hashCode());
        assertFalse(ahead.isPeriodic());
        // "13:00" is about one hour ahead, checked within one minute of tolerance, and the
        // SCHEDULE extra makes the job re-register its config when it fires.
        assertEquals(TimeUnit.HOURS.toMillis(1), ahead.getMinLatencyMillis(), TimeUnit.MINUTES.toMillis(1));
        assertEquals("true", ahead.getExtras().getString(OperationJobService.SCHEDULE));

        JobInfo past = mJobScheduler.getPendingJob("past".hashCode());
        assertTrue(past.isPeriodic());
        // "11:00" has already passed, so it repeats every 24 hours and carries no SCHEDULE extra.
        assertEquals(day, past.getIntervalMillis());
        assertNull(past.getExtras().getString(OperationJobService.SCHEDULE));
    }

    @Test
    public void cancellingRemovesJobsAndMomentsAreScheduledWhileScdleIsPending() {
        ConfigDataModel scdle = config("scdle", "1", "once");
        ConfigDataModel report = config("report", "30", "interval");
        manager().scheduleOperation(scdle, true);
        manager().scheduleOperation(report, true);
        // Moments count as scheduled while the "scdle" job is pending; cancelling it clears that
        // without touching the "report" job.
        assertTrue(manager().isMomentsScheduled());

        manager().cancelOperation(scdle);
        assertFalse(manager().isMomentsScheduled());
        assertNotNull(mJobScheduler.getPendingJob("report".hashCode()));

        manager().cancelAllOperations(Arrays.asList(report));
        assertTrue(mJobScheduler.getAllPendingJobs().isEmpty());
    }
}
