/*
 * Chooses one scheduling backend at construction, job-based on API 21 and above and alarm-based
 * below, then forwards every schedule, cancel and query call to it. getInstance shares one lazily
 * created instance across callers. If building the backend throws, the error is logged and the
 * backend field stays null.
 */
package com.appnext.base.moments.services.managers;

import android.content.Context;
import android.os.Build;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.services.logic.AlarmServiceLogic;
import com.appnext.base.moments.services.logic.JobServiceLogic;
import com.appnext.base.moments.services.logic.ServiceSchedulingLogic;

import java.util.List;

/**
 * Schedules and cancels moment operations, using job scheduling on API 21+ and alarms below it.
 */
public class ServiceOperationsManager {

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed instance.
     */
    private static volatile ServiceOperationsManager mInstance = null;

    private ServiceSchedulingLogic mServiceSchedulingLogic;


    public ServiceOperationsManager(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mServiceSchedulingLogic = new JobServiceLogic(context);
            } else {
                mServiceSchedulingLogic = new AlarmServiceLogic(context);
            }
        } catch (Throwable t) {
            Wrapper.logException(t);
        }
    }

    /**
     * Only the context from the first call is used; later arguments are ignored once the instance
     * exists.
     */
    public static ServiceOperationsManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ServiceOperationsManager.class) {
                // Rechecked under the lock so two threads that both passed the first check create
                // only one instance.
                if (mInstance == null) {
                    mInstance = new ServiceOperationsManager(context);
                }
            }
        }
        return mInstance;
    }

    public void scheduleOperation(ConfigDataModel configDataModel, boolean needToCancelItFirst) {
        mServiceSchedulingLogic.scheduleOperation(configDataModel, needToCancelItFirst, null);
    }

    public void cancelOperation(ConfigDataModel configDataModel) {
        mServiceSchedulingLogic.cancelOperation(configDataModel);
    }

    public void cancelAllOperations(List<ConfigDataModel> configDataModelList) {
        mServiceSchedulingLogic.cancelAllOperations(configDataModelList);
    }

    public boolean isMomentsScheduled() {
        return mServiceSchedulingLogic.isMomentsScheduled();
    }
}
