/*
 * Holds one scheduling config as eight strings that the constructor sets and that have no setters.
 * The same fields travel as table columns in ConfigDataRepo and as bundle entries in
 * ConfigDataUtils. ServiceSchedulingLogic reads the cycle type and cycle to decide how and when to
 * schedule the config.
 */
package com.appnext.base.moments.database.models;

/**
 * the scheduling config of one operation.
 */
public class ConfigDataModel {

    private String mStatus;
    private String mSample;
    private String mSampleType;
    /**
     * For cycle type "interval" this is a number of minutes, and for "time" it is "HH:mm".
     */
    private String mCycle;
    private String mCycleType;
    private String mKey;
    private String mServiceKey;
    private String mData;

    /**
     * The parameter order matches the column order that ConfigDataRepo reads by index.
     */
    public ConfigDataModel(String status, String sample, String sampleType, String cycle, String cycleType,
                           String key, String serviceKey, String data) {
        mStatus = status;
        mSample = sample;
        mSampleType = sampleType;
        mCycle = cycle;
        mCycleType = cycleType;
        mKey = key;
        mServiceKey = serviceKey;
        mData = data;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getSample() {
        return mSample;
    }

    public String getSampleType() {
        return mSampleType;
    }

    public String getCycle() {
        return mCycle;
    }

    public String getCycleType() {
        return mCycleType;
    }

    public String getKey() {
        return mKey;
    }

    public String getServiceKey() {
        return mServiceKey;
    }

    public String getData() {
        return mData;
    }
}
