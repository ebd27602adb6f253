/*
 * Resolves an operation key to a class in the imp package, builds it with the config and the extra
 * bundle, and runs it on the shared thread pool. A failure at any step, from a missing class to an
 * exception inside run, is logged and reported through onFailed. Otherwise onCompleted follows.
 * startOperation returns at once, and the callbacks fire on a pool thread.
 */
package com.appnext.base.moments.operations;

import android.os.Bundle;

import com.appnext.base.Wrapper;
import com.appnext.base.moments.AppnextMomentError;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.core.ThreadPoolManager;

/**
 * this class runs the operation that a config names.
 */
public class OperationsManager {

    /**
     * Ends in a dot so a key such as "scdle" resolves to
     * com.appnext.base.moments.operations.imp.scdle.
     */
    private static final String OPERATIONS_PACKAGE = "com.appnext.base.moments.operations.imp.";

    private static volatile OperationsManager mInstance = null;

    public static OperationsManager getInstance() {
        if (mInstance == null) {
            synchronized (OperationsManager.class) {
                if (mInstance == null) {
                    mInstance = new OperationsManager();
                }
            }
        }
        return mInstance;
    }

    public void startOperation(final String key,
                               final ConfigDataModel config,
                               final Bundle moreData,
                               final Object input,
                               final CollectedDataOperation.ICollectedDataOperationCallbacks callbacks) {
        ThreadPoolManager.getInstance().executeRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // getConstructor finds only a public constructor with exactly these parameter
                    // types. A missing class or constructor throws here and is handled by the
                    // catch below.
                    CollectedDataOperation operation = (CollectedDataOperation) Class.forName(OPERATIONS_PACKAGE + key)
                            .getConstructor(ConfigDataModel.class, Bundle.class)
                            .newInstance(config, moreData);
                    operation.run(input);
                } catch (Throwable t) {
                    Wrapper.logException(t);
                    if (callbacks != null) {
                        callbacks.onFailed(new AppnextMomentError("operation " + key + " failed: " + t));
                    }
                    // Returning here keeps onCompleted from also firing, so a run gives at most
                    // one callback.
                    return;
                }
                // Reached only when run returned normally.
                if (callbacks != null) {
                    callbacks.onCompleted();
                }
            }
        });
    }
}
