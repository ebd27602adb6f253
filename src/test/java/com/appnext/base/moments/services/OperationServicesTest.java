/*
 * Covers the run paths around a config: a job marked SCHEDULE re-registers its config instead of
 * running, limited ad tracking stores a flag and stops, unknown keys complete while unknown
 * operations fail, an alarm starts OperationService which runs the operation and stops itself, and
 * cancelling an alarm-scheduled config removes its alarm.
 */
package com.appnext.base.moments.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.provider.Settings;

import com.appnext.base.moments.MomentsTestCase;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.services.logic.AlarmServiceLogic;
import com.appnext.base.moments.utils.ConfigDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class OperationServicesTest extends MomentsTestCase {

    @Test
    public void jobMarkedScheduleReschedulesItsConfigInsteadOfRunningIt() throws Exception {
        PersistableBundle extras = ConfigDataUtils.createPersistableBundleFromConfigDataModel(config("report", "30", "interval"));
        // The SCHEDULE extra set to "true" is what makes the job re-register the config as a
        // periodic job under the same id rather than run it.
        extras.putString(OperationJobService.SCHEDULE, "true");

        runJob("report".hashCode(), extras);

        assertTrue(mJobScheduler.getPendingJob("report".hashCode()).isPeriodic());
    }

    @Test
    public void limitAdTrackingStoresLatAndCompletesWithoutRunning() throws Exception {
        // With limit_ad_tracking set to 1, the controller is expected to write "lat" as true into
        // the "appnext_moments_settings" preferences and complete without scheduling any stored
        // config.
        Settings.Secure.putInt(mContext.getContentResolver(), "limit_ad_tracking", 1);
        mRepo.insertOrUpdate(config("scdle", "1", "once"));
        mRepo.insertOrUpdate(config("report", "30", "interval"));
        Callbacks callbacks = new Callbacks();

        new OperationController().scheduleOperation(mContext, "scdle", null, null, null, callbacks);

        // Asserted without awaiting, so on this path completion happens before scheduleOperation
        // returns.
        assertTrue(callbacks.mCompleted);
        assertTrue(mContext.getSharedPreferences("appnext_moments_settings", Context.MODE_PRIVATE).getBoolean("lat", false));
        Thread.sleep(200);
        assertTrue(mJobScheduler.getAllPendingJobs().isEmpty());
    }

    @Test
    public void unknownConfigCompletesAndUnknownOperationFails() throws Exception {
        Callbacks unknownConfig = new Callbacks();
        // A key with no stored row completes rather than fails, again before the call returns.
        new OperationController().scheduleOperation(mContext, "missing", null, null, null, unknownConfig);
        assertTrue(unknownConfig.mCompleted);

        mRepo.insertOrUpdate(config("nosuchop", "1", "once"));
        Callbacks unknownOperation = new Callbacks();
        new OperationController().scheduleOperation(mContext, "nosuchop", null, null, null, unknownOperation);
        // A stored row whose key names no operation fails later, so this waits on the latch; the
        // error message must contain the key.
        unknownOperation.await();
        assertFalse(unknownOperation.mCompleted);
        assertTrue(unknownOperation.mError.getMessage().contains("nosuchop"));
    }

    @Test
    public void alarmStartsOperationServiceWhichRunsTheOperation() throws Exception {
        ConfigDataModel scdle = config("scdle", "1", "once");
        mRepo.insertOrUpdate(scdle);
        mRepo.insertOrUpdate(config("report", "30", "interval"));

        // Scheduling through AlarmServiceLogic sets an alarm whose PendingIntent starts
        // OperationService rather than a job.
        new AlarmServiceLogic(mContext).scheduleOperation(scdle, false, null);

        PendingIntent operation = shadowOf(mContext.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
        assertTrue(shadowOf(operation).isService());
        Intent intent = shadowOf(operation).getSavedIntent();
        assertEquals(OperationService.class.getName(), intent.getComponent().getClassName());

        final OperationService service = Robolectric.buildService(OperationService.class, intent).create().get();
        // Start id 7 is passed so the test can check that the service stops itself with the id of
        // the start it handled.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 7));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        assertEquals(7, shadowOf(service).getStopSelfId());
        // Running "scdle" schedules the stored "report" config as a job and leaves no job for
        // "scdle" itself.
        assertNotNull(mJobScheduler.getPendingJob("report".hashCode()));
        assertNull(mJobScheduler.getPendingJob("scdle".hashCode()));
    }

    @Test
    public void cancellingAnAlarmOperationRemovesItsAlarm() {
        ConfigDataModel report = config("report", "30", "interval");
        AlarmServiceLogic logic = new AlarmServiceLogic(mContext);
        logic.scheduleOperation(report, false, null);

        // Cancelling with the same model must remove the alarm set above, leaving no next alarm.
        logic.cancelOperation(report);

        assertNull(shadowOf(mContext.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
