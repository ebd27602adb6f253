/*
 * Runs a stored operation on request. It first initializes settings and context, then stops early
 * when limit ad tracking is on or when the config key is not in the repository. Otherwise it hands
 * the config to OperationsManager. On each early exit, and on any exception, onCompleted is
 * invoked through finish so a caller waiting on the callbacks is released; on the normal path the
 * callbacks are passed on to OperationsManager instead.
 */
package com.appnext.base.moments.services;

import android.content.Context;
import android.os.Bundle;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.database.DatabaseFactory;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.operations.CollectedDataOperation;
import com.appnext.base.moments.operations.OperationsManager;
import com.appnext.base.moments.utils.SdkHelper;
import com.appnext.base.utils.ContextUtil;
import com.appnext.base.utils.LibrarySettings;

/**
 * this class to run operation using  the library.
 */
public class OperationController {

    /**
     * Run operation using the library.
     * @param callbacks {@link CollectedDataOperation.ICollectedDataOperationCallbacks} callbacks
     */
    public void scheduleOperation(Context context,
                                  String configDataId,
                                  String key,
                                  Bundle moreData,
                                  Object inputFromEventCallbacks,
                                  final CollectedDataOperation.ICollectedDataOperationCallbacks callbacks){
        try {
            LibrarySettings.getInstance().init(context.getApplicationContext());
            ContextUtil.init(context.getApplicationContext());
            // When limit ad tracking is on, the "lat" flag is saved in LibrarySettings and nothing
            // is run.
            if (SdkHelper.checkLimitAdTrackingEnabled(context.getApplicationContext())) {
                LibrarySettings.getInstance().putBoolean("lat", true);
                finish(callbacks);
                return;
            }

            // configDataId is used as a config key here; no matching entry gives null and ends the
            // call with onCompleted.
            ConfigDataModel configDataModel = DatabaseFactory.getInstance().getConfigDataRepo().fetchByConfigKey(configDataId);

            if (configDataModel == null) {
                finish(callbacks);
                return;
            }

            // fall back to the config's own key when none is given
            String operationKey = (key == null) ? configDataModel.getKey() : key;

            // From here the callbacks are handed to OperationsManager, and this method calls them
            // itself only if startOperation throws.
            OperationsManager.getInstance().startOperation(operationKey, configDataModel, moreData, inputFromEventCallbacks, callbacks);

        }catch (Throwable t){
            finish(callbacks);
            Wrapper.logException(t);
        }
    }

    /**
     * Reports completion, never failure, for every early exit; null callbacks are allowed and an
     * exception thrown by onCompleted is swallowed.
     */
    private void finish(CollectedDataOperation.ICollectedDataOperationCallbacks callbacks) {
        if (callbacks != null) {
            try {
                callbacks.onCompleted();
            } catch (Throwable ignored) {

            }
        }
    }
}
