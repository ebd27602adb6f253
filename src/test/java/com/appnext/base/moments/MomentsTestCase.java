/*
 * Gives each Robolectric test a fresh library state: before every test it clears the static
 * instances of ServiceOperationsManager, DatabaseFactory and LibrarySettings and the ContextUtil
 * context, then binds the library to this test's application and keeps its JobScheduler and config
 * repository. Helpers build enabled config rows, poll a condition with a ten-second limit, drive
 * OperationJobService the way the scheduler would until its shadow reports the job finished, and
 * capture which operation callback fired behind a latch.
 */
package com.appnext.base.moments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.PersistableBundle;

import com.appnext.base.moments.database.ConfigDataRepo;
import com.appnext.base.moments.database.DatabaseFactory;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.operations.CollectedDataOperation;
import com.appnext.base.moments.services.OperationJobService;
import com.appnext.base.moments.services.managers.ServiceOperationsManager;
import com.appnext.base.utils.ContextUtil;
import com.appnext.base.utils.LibrarySettings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Shared set-up of the moments tests: a fresh application for the library's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MomentsTestCase {

    protected Application mContext;
    protected JobScheduler mJobScheduler;
    protected ConfigDataRepo mRepo;

    @Before
    public void resetSingletons() {
        // The fields are cleared by their reflected names, so renaming any of them breaks set-up
        // for every subclass; clearing them first keeps state tied to an earlier test's
        // application from carrying over.
        ReflectionHelpers.setStaticField(ServiceOperationsManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(DatabaseFactory.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LibrarySettings.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ContextUtil.class, "mContext", null);
        mContext = RuntimeEnvironment.getApplication();
        ContextUtil.init(mContext);
        mJobScheduler = mContext.getSystemService(JobScheduler.class);
        // The repository is fetched only after ContextUtil.init, because it comes from the
        // DatabaseFactory instance that was just cleared.
        mRepo = DatabaseFactory.getInstance().getConfigDataRepo();
    }

    /**
     * For example, config("report", "30", "interval") gives cycle "30" and cycle type "interval",
     * which the tests expect to become a 30-minute periodic job whose id is "report".hashCode().
     */
    protected static ConfigDataModel config(String key, String cycle, String cycleType) {
        return new ConfigDataModel("on", "", "", cycle, cycleType, key, key + System.currentTimeMillis(), null);
    }

    protected static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is fixed once, 10000 ms after the call, so a condition that never turns
        // true fails with "timed out" instead of looping forever.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any sleep, so one that already holds returns at once.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs a job as JobScheduler would, and waits until it reports itself finished. */
    protected void runJob(int jobId, PersistableBundle extras) throws Exception {
        final OperationJobService service = Robolectric.buildService(OperationJobService.class).create().get();
        // onStartJob must return true, meaning the work carries on after it returns; only the job
        // id and extras carry data, the other constructor arguments are null, false or zero.
        assertTrue(service.onStartJob(new JobParameters(null, null, jobId, extras, null, null, 0,
                false, false, false, null, null, null)));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The shadow's flag turns true once the service calls jobFinished, which is what
                // ends the wait.
                return shadowOf(service).getIsJobFinished();
            }
        });
    }

    /**
     * Either callback counts the single-count latch down, so await returns after whichever fires
     * first; on failure mCompleted stays false, and on success mError stays null.
     */
    public static class Callbacks implements CollectedDataOperation.ICollectedDataOperationCallbacks {
        public final CountDownLatch mDone = new CountDownLatch(1);
        public boolean mCompleted;
        public AppnextMomentError mError;

        @Override
        public void onCompleted() {
            mCompleted = true;
            mDone.countDown();
        }

        @Override
        public void onFailed(AppnextMomentError error) {
            mError = error;
            mDone.countDown();
        }

        public void await() throws InterruptedException {
            // Fails with "timed out" if neither callback fires within 10 seconds; reads of the
            // fields after this return are ordered after the countDown by the latch.
            assertTrue("timed out", mDone.await(10, TimeUnit.SECONDS));
        }
    }
}
