/*
 * Base of the operations that OperationsManager builds by reflection from a class name. Each
 * subclass needs a public constructor taking (ConfigDataModel, Bundle) and implements run. The
 * callbacks interface carries the outcome back to the caller.
 */
package com.appnext.base.moments.operations;

import android.os.Bundle;

import com.appnext.base.moments.AppnextMomentError;
import com.appnext.base.moments.database.models.ConfigDataModel;

/**
 * the base of the operations that a config names.
 */
public abstract class CollectedDataOperation {

    protected final ConfigDataModel mConfigDataModel;

    protected final Bundle mMoreData;

    /**
     * OperationsManager looks up exactly this constructor signature by reflection.
     */
    public CollectedDataOperation(ConfigDataModel configDataModel, Bundle moreData) {
        mConfigDataModel = configDataModel;
        mMoreData = moreData;
    }

    /**
     * Called on a pool thread, and any exception it throws becomes onFailed.
     */
    protected abstract void run(Object input);

    public interface ICollectedDataOperationCallbacks {
        void onCompleted();

        void onFailed(AppnextMomentError error);
    }
}
