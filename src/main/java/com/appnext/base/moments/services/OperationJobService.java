/*
 * Runs a scheduled job for a config carried in the job's extras, which are turned back into a
 * ConfigDataModel. A job marked with SCHEDULE only hands the config back to
 * ServiceOperationsManager. Any other job runs the config through OperationController and blocks
 * for up to ten seconds on a latch released by either callback. Each path ends with finishJob, and
 * onRunJob returns 0 in every case.
 */
package com.appnext.base.moments.services;

import android.app.job.JobParameters;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.appnext.base.AppnextOperationJobService;
import com.appnext.base.Wrapper;
import com.appnext.base.moments.AppnextMomentError;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.operations.CollectedDataOperation;
import com.appnext.base.moments.services.managers.ServiceOperationsManager;
import com.appnext.base.moments.utils.ConfigDataUtils;
import com.appnext.base.utils.ContextUtil;
import com.appnext.base.utils.LibrarySettings;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * this class for operation job service
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class OperationJobService extends AppnextOperationJobService {

    /**
     * Extras key whose string value "true" marks a job as a delayed reschedule rather than a run;
     * JobServiceLogic sets it when the start time lies in the future.
     */
    public static final String SCHEDULE = "schedule";

    @Override
    public int onRunJob(final JobParameters jobParameters) {
        try {
            // One count, so the first callback to arrive, completion or failure, releases the wait
            // below.
            final CountDownLatch latch = new CountDownLatch(1);

            ContextUtil.init(getApplicationContext());
            LibrarySettings.getInstance().init(getApplicationContext());

            PersistableBundle jobExtras = jobParameters.getExtras();

            final ConfigDataModel config = ConfigDataUtils.createConfigDataModelFromPersistableBundle(jobExtras);

            // Without a config there is nothing to run, so the job is finished at once.
            if (config == null) {
                finishJob(jobParameters);
                return 0;
            }

            boolean isSchedule = isScheduledOperation(jobExtras);

            // A delayed job only waits out its latency; scheduling the config again lets
            // ServiceOperationsManager set up the job that follows.
            if (isSchedule) {
                ServiceOperationsManager.getInstance(getApplicationContext()).scheduleOperation(config, true);
                finishJob(jobParameters);
                return 0;
            }

            Bundle moreDataBundle = null;
            if (jobExtras != null) {
                // The more_data bundle is copied into a plain Bundle because OperationController
                // takes a Bundle; missing extras or a missing more_data entry leave it null.
                PersistableBundle moreDataPersistableBundle = jobExtras.getPersistableBundle("more_data");
                if (moreDataPersistableBundle != null) {
                    moreDataBundle = new Bundle();
                    moreDataBundle.putAll(moreDataPersistableBundle);
                }
            }
            // The config key is passed as configDataId and key is null, so OperationController
            // looks the config up again and runs it under that config's own key.
            new OperationController().scheduleOperation(getApplicationContext(),
                    config.getKey(),
                    null,
                    moreDataBundle,
                    null,
                    new CollectedDataOperation.ICollectedDataOperationCallbacks() {
                        @Override
                        public void onCompleted() {
                            latch.countDown();
                        }

                        @Override
                        public void onFailed(AppnextMomentError error) {
                            latch.countDown();
                        }
                    });
            // Bounded wait: after ten seconds the job is finished even if the operation has not
            // reported back, and the await result is ignored.
            latch.await(10, TimeUnit.SECONDS);
        }catch (Throwable e){
            Wrapper.logException(e);
        }

        finishJob(jobParameters);

        return 0;
    }

    /**
     * Missing extras, a missing value or any value other than "true" (case-insensitive) all give
     * false.
     */
    private boolean isScheduledOperation(PersistableBundle jobExtras) {
        if (jobExtras == null) {
            return false;
        }

        try {
            return Boolean.parseBoolean(jobExtras.getString(SCHEDULE, "false"));
        }catch (Throwable ignored){
        }

        return false;
    }

    /**
     * onJobRequiredFinished comes from AppnextOperationJobService; its errors are swallowed so
     * finishing never throws.
     */
    private void finishJob(JobParameters j) {
        try {
            onJobRequiredFinished(j);
        }catch (Throwable ignored){
        }
    }
}
