/*
 * Schedules and cancels operations as JobScheduler jobs that start OperationJobService, using the
 * hash of the config key as the job id. Each job carries the config in a PersistableBundle, plus
 * optional more_data; it is persisted across reboots and needs a network of any type. A start time
 * in the future becomes a one-time delayed job marked with SCHEDULE, so OperationJobService
 * reschedules it when it runs. A start time already reached becomes a periodic job if an interval
 * is set, or otherwise a job with no timing constraint.
 */
package com.appnext.base.moments.services.logic;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.services.OperationJobService;
import com.appnext.base.moments.utils.ConfigDataUtils;
import com.appnext.base.utils.BundleUtils;

import java.util.List;

/**
 * this class for job service logic
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobServiceLogic extends ServiceSchedulingLogic {

    /**
     * Fifteen minutes in milliseconds (15000 × 60 = 900000), the minimum period JobScheduler
     * allows for periodic jobs from Android N on.
     */
    private static final int NOUGAT_SCHEDULING_INTERVAL_LIMIT = 15000 * 60;

    // Context
    private Context mContext = null;

    // Job scheduler fields.
    private JobScheduler mJobScheduler = null;

    /**
     * Instantiates a new Job service logic.
     *
     * @param context the context
     */
    public JobServiceLogic(Context context) {
        try {
            mContext = context.getApplicationContext();
            mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }

    @Override
    public void cancelOperationLogic(ConfigDataModel config) {
        try {
            // Job ids are the config key's hash, so two keys with the same hash share one job and
            // cancelling either removes it.
            mJobScheduler.cancel(config.getKey().hashCode());
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }

    @Override
    public void cancelAllOperationsLogic(List<ConfigDataModel> configs) {
        try {
            // A null list throws inside the try and is only logged.
            for (ConfigDataModel config : configs) {
                cancelOperationLogic(config);
            }
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }

    @Override
    protected boolean isMomentsServicesScheduled(int hashcode) {
        boolean isScheduled = false;
        // Linear scan of this app's pending jobs for the id; it stops at the first match.
        for (JobInfo jobInfo : mJobScheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == hashcode) {
                isScheduled = true;
                break;
            }
        }

        return isScheduled;
    }

    @Override
    protected void scheduleIntervalOperation(ConfigDataModel config, long minimumLatency, long interval) {
        scheduleOperation(config, minimumLatency, interval, null);
    }

    @Override
    protected void scheduleTimeOperation(ConfigDataModel config, long minimumLatency, long interval) {
        scheduleOperation(config, minimumLatency, interval, null);
    }

    @Override
    protected void scheduleOnceOperation(ConfigDataModel config, long minimumLatency, Bundle moreData) {
        scheduleOperation(config, minimumLatency, 0, moreData);
    }

    private void scheduleOperation(ConfigDataModel config, long minimumLatency, long interval, Bundle moreData) {
        try {
            // Scheduling with an id that is already pending replaces that job, so rescheduling a
            // config does not add a second one.
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(config.getKey().hashCode(), new ComponentName(mContext, OperationJobService.class))
                    .setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            PersistableBundle persistableBundle = ConfigDataUtils.createPersistableBundleFromConfigDataModel(config);
            if (moreData != null) {
                PersistableBundle moreDataPersistableBundle = BundleUtils.convertBundleToPersistableBundle(moreData);
                if (moreDataPersistableBundle != null) {
                    persistableBundle.putPersistableBundle("more_data", moreDataPersistableBundle);
                }
            }
            // Example: an interval of 60000 ms is raised to 900000 ms, while 0 stays 0 and keeps
            // the job one-time.
            if (interval > 0 && interval < NOUGAT_SCHEDULING_INTERVAL_LIMIT) {
                interval = NOUGAT_SCHEDULING_INTERVAL_LIMIT;
            }

            // minimumLatency is a wall-clock start time in milliseconds; at or before now the job
            // gets no delay, and it gets a period only if the interval is set.
            if (minimumLatency <= System.currentTimeMillis()) {
                if (interval >= NOUGAT_SCHEDULING_INTERVAL_LIMIT) {
                    // On Android N exactly, the two-argument form adds a five-minute flex window;
                    // other versions use the plain period.
                    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                        jobInfoBuilder.setPeriodic(interval);
                    } else {
                        jobInfoBuilder.setPeriodic(interval, 60000 * 5);
                    }
                }
            } else {
                // The delay is the time left until the start, with a floor of one minute: a start
                // 30 seconds away waits 60000 ms, and one 10 minutes away waits 600000 ms. No
                // period is set on this path, and the SCHEDULE flag tells OperationJobService to
                // reschedule instead of run.
                jobInfoBuilder.setMinimumLatency(Math.max(minimumLatency - System.currentTimeMillis(), 60000));
                persistableBundle.putString(OperationJobService.SCHEDULE, "true");
            }

            // The extras are attached only after the SCHEDULE flag may have been added above.
            jobInfoBuilder.setExtras(persistableBundle);

            mJobScheduler.schedule(jobInfoBuilder.build());
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }
}
