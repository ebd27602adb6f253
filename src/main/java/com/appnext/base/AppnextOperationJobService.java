/*
 * Hands each job the system starts to the shared thread pool, where the subclass's onRunJob does
 * the work off the main thread. The job stays active after onStartJob returns, and the subclass
 * ends it by calling onJobRequiredFinished.
 */
package com.appnext.base;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.appnext.core.ThreadPoolManager;

/**
 * the base job service: runs the job off the main thread.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class AppnextOperationJobService extends JobService {

    public abstract int onRunJob(JobParameters params);

    @Override
    public boolean onStartJob(final JobParameters params) {
        try {
            ThreadPoolManager.getInstance().executeRunnable(new Runnable() {
                @Override
                public void run() {
                    onRunJob(params);
                }
            });
        } catch (Throwable t) {
            Wrapper.logException(t);
        }
        // True tells the system the work goes on in another thread, so the job stays held until
        // jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule a job that it stops.
        return false;
    }

    protected void onJobRequiredFinished(JobParameters params) {
        // False here means a finished job is not rescheduled.
        jobFinished(params, false);
    }
}
