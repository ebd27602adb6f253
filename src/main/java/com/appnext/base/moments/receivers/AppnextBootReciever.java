/*
 * Handles the boot-completed broadcast by creating a one-time config for the scdle operation and
 * handing it to the scheduler on a pool thread. The receiver itself only initializes ContextUtil
 * and checks the action. The database write and the scheduling run off the main thread. Every
 * failure on either thread is logged through Wrapper instead of being thrown.
 */
package com.appnext.base.moments.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.database.DatabaseFactory;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.operations.imp.scdle;
import com.appnext.base.moments.services.managers.ServiceOperationsManager;
import com.appnext.base.utils.ContextUtil;
import com.appnext.core.ThreadPoolManager;

/**
 * this receiver is used for boot completed.
 */
public class AppnextBootReciever extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // ContextUtil is initialized before the action check, so it runs for every broadcast
            // this receiver gets, not only boot completed.
            ContextUtil.init(context);
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                ThreadPoolManager.getInstance().executeRunnable(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // The simple class name is passed twice, once as is and once with the
                            // current millisecond time appended, so each boot produces a config
                            // with a different value in that position.
                            String name = scdle.class.getSimpleName();
                            ConfigDataModel configDataModel = new ConfigDataModel(
                                    "on",
                                    "",
                                    "",
                                    "1",
                                    "once",
                                    name,
                                    name + System.currentTimeMillis(),
                                    null);

                            // The config is stored before it is scheduled, so a later lookup of it
                            // by key finds it in the repository.
                            DatabaseFactory.getInstance().getConfigDataRepo().insertOrUpdate(configDataModel);

                            ServiceOperationsManager.getInstance(context).scheduleOperation(configDataModel, true);
                        } catch (Throwable t) {
                            Wrapper.logException(t);
                        }
                    }
                });
            }
        }catch (Throwable t){
            Wrapper.logException(t);
        }
    }
}
