/*
 * Reads every stored config and passes each to ServiceOperationsManager to be scheduled again,
 * except the config whose key equals this operation's own key. It runs on the pool thread that
 * OperationsManager uses. An empty table schedules nothing.
 */
package com.appnext.base.moments.operations.imp;

import android.os.Bundle;

import com.appnext.base.moments.database.DatabaseFactory;
import com.appnext.base.moments.database.models.ConfigDataModel;
import com.appnext.base.moments.operations.CollectedDataOperation;
import com.appnext.base.moments.services.managers.ServiceOperationsManager;
import com.appnext.base.utils.ContextUtil;

/**
 * this operation schedules again, after boot, every stored config but its own.
 */
public class scdle extends CollectedDataOperation {

    public scdle(ConfigDataModel configDataModel, Bundle moreData) {
        super(configDataModel, moreData);
    }

    @Override
    protected void run(Object input) {
        // Reads the rows fresh from the database on each run.
        for (ConfigDataModel config : DatabaseFactory.getInstance().getConfigDataRepo().fetchAll()) {
            if (!config.getKey().equals(mConfigDataModel.getKey())) {
                ServiceOperationsManager.getInstance(ContextUtil.getContext()).scheduleOperation(config, true);
            }
        }
    }
}
