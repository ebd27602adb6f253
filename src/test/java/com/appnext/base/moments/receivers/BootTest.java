/*
 * Checks the boot receiver: a BOOT_COMPLETED broadcast stores a "scdle" config and schedules its
 * job on OperationJobService, running that job schedules the stored "report" config as a 30-minute
 * periodic job, and any other action schedules nothing.
 */
package com.appnext.base.moments.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.Intent;
import android.os.Looper;

import com.appnext.base.moments.MomentsTestCase;
import com.appnext.base.moments.services.OperationJobService;

import org.junit.Test;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class BootTest extends MomentsTestCase {

    @Test
    public void bootSchedulesScdleWhoseJobSchedulesTheStoredConfigs() throws Exception {
        mRepo.insertOrUpdate(config("report", "30", "interval"));

        mContext.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast; the job may still be scheduled later,
        // hence the poll below.
        shadowOf(Looper.getMainLooper()).idle();
        // Job ids are the config key's hashCode, which every lookup in these tests relies on.
        final int scdleId = "scdle".hashCode();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mJobScheduler.getPendingJob(scdleId) != null;
            }
        });
        assertNotNull(mRepo.fetchByConfigKey("scdle"));
        JobInfo scdleJob = mJobScheduler.getPendingJob(scdleId);
        assertEquals(OperationJobService.class.getName(), scdleJob.getService().getClassName());

        // The pending job's own extras are passed back, so the service sees what the scheduler
        // would deliver.
        runJob(scdleId, scdleJob.getExtras());

        JobInfo reportJob = mJobScheduler.getPendingJob("report".hashCode());
        assertTrue(reportJob.isPeriodic());
        assertEquals(TimeUnit.MINUTES.toMillis(30), reportJob.getIntervalMillis());
    }

    @Test
    public void anotherActionSchedulesNothing() throws Exception {
        new AppnextBootReciever().onReceive(mContext, new Intent(Intent.ACTION_SCREEN_ON));
        // A fixed 200 ms pause gives any background work time to schedule something before the
        // emptiness check.
        Thread.sleep(200);
        assertTrue(mJobScheduler.getAllPendingJobs().isEmpty());
    }
}
