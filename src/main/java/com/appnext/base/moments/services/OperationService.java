/*
 * Started service that passes the intent's config string and extra bundle to an
 * OperationController. It stops itself once the operation's callbacks report an outcome. Each
 * start is stopped by its own startId, so one start finishing does not end the service while a
 * newer start is still pending.
 */
package com.appnext.base.moments.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.AppnextMomentError;
import com.appnext.base.moments.operations.CollectedDataOperation;

/**
 * this service runs the operation of an alarm.
 */
public class OperationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        try {
            // A null intent makes getStringExtra throw, and the catch below logs it.
            new OperationController().scheduleOperation(this,
                    intent.getStringExtra("config_data_obj"),
                    null,
                    intent.getBundleExtra("more_data"),
                    null,
                    new CollectedDataOperation.ICollectedDataOperationCallbacks() {
                        @Override
                        public void onCompleted() {
                            // stopSelf(startId) stops the service only when startId is the latest
                            // start.
                            stopSelf(startId);
                        }

                        @Override
                        public void onFailed(AppnextMomentError error) {
                            stopSelf(startId);
                        }
                    });
        } catch (Throwable t) {
            Wrapper.logException(t);
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service for
        // this intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
