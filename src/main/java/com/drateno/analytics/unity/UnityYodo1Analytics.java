/*
 * Static entry points that turn Unity-side arguments, which are primitives, plain strings or JSON
 * text, into calls on Yodo1Analytics. initSDK should run first. It stores the Activity in a static
 * field that the deprecated super-property and track methods pass along, and until then they pass
 * null. JSON object arguments are flattened into a map of string values before forwarding. The
 * deprecated numeric variants parse their string argument and do not catch a parse failure, so it
 * reaches the caller.
 */
package com.drateno.analytics.unity;

import android.app.Activity;
import android.text.TextUtils;

import com.drateno.analytics.entity.Yodo1GASetting;
import com.drateno.analytics.open.Yodo1Analytics;
import com.drateno.sdk.kit.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity下使用Analytics统计事件功能的类，由Unity端调用
 */
public class UnityYodo1Analytics {
    /**
     * Assigned only in initSDK, even when that call's JSON parsing then fails.
     */
    private static Activity activity;

    /**
     * 创建角色信息
     *
     * @param json
     */
    public static void createRole(String json) {
        YLog.d("Unity calls the android createRole method ...");
        // The JSON text is forwarded unparsed.
        Yodo1Analytics.createRole(json);
    }


    /**
     * Unlike Yodo1GASetting.toEntry, an absent or non-array key leaves that field null rather than
     * an empty list, so only keys present in the object are set before Yodo1Analytics receives the
     * setting.
     */
    @Deprecated
    private static void gaCustomDimensions(JSONObject jsonObject) {
        try {
            JSONArray jsonArray01 = null;
            JSONArray jsonArray02 = null;
            JSONArray jsonArray03 = null;
            JSONArray jsonArray04 = null;
            JSONArray jsonArray05 = null;
            if (jsonObject.has("gaCustomDimensions01")) {
                jsonArray01 = jsonObject.optJSONArray("gaCustomDimensions01");
            }
            if (jsonObject.has("gaCustomDimensions02")) {
                jsonArray02 = jsonObject.optJSONArray("gaCustomDimensions02");
            }
            if (jsonObject.has("gaCustomDimensions03")) {
                jsonArray03 = jsonObject.optJSONArray("gaCustomDimensions03");
            }
            if (jsonObject.has("gaResourceCurrencies")) {
                jsonArray04 = jsonObject.optJSONArray("gaResourceCurrencies");
            }
            if (jsonObject.has("gaResourceItemTypes")) {
                jsonArray05 = jsonObject.optJSONArray("gaResourceItemTypes");
            }

            Yodo1GASetting gaSetting = new Yodo1GASetting();
            if (jsonArray01 != null) {
                gaSetting.setGaCustomDimensions01(getList(jsonArray01));
            }
            if (jsonArray02 != null) {
                gaSetting.setGaCustomDimensions02(getList(jsonArray02));
            }
            if (jsonArray03 != null) {
                gaSetting.setGaCustomDimensions03(getList(jsonArray03));
            }
            if (jsonArray04 != null) {
                gaSetting.setGaResourceCurrencies(getList(jsonArray04));
            }
            if (jsonArray05 != null) {
                gaSetting.setGaResourceItemTypes(getList(jsonArray05));
            }

            Yodo1Analytics.gaCustomDimensions(gaSetting);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every caller in this class checks for null first. A failing element ends the loop, but the
     * elements already read are kept.
     */
    private static ArrayList<String> getList(JSONArray jsonArray) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                arrayList.add(jsonArray.getString(j));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * 初始化Analytics服务组件
     *
     * @param activity
     * @param key
     */
    public static void initSDK(Activity activity, String key) {
        UnityYodo1Analytics.activity = activity;
        try {
            // The key argument is JSON, not a bare key. For example,
            // {"appKey":"k","appsflyerCustomUserID":"u"} binds u first and then initializes with
            // k. Invalid JSON is caught here, and Yodo1Analytics.initSDK is not called.
            JSONObject jsonObject = new JSONObject(key);
            String appKey = "";
            String appsflyerCustomUserID = "";
            if (jsonObject.has("appKey")) {
                appKey = jsonObject.optString("appKey");
            }
            if (jsonObject.has("appsflyerCustomUserID")) {
                appsflyerCustomUserID = jsonObject.optString("appsflyerCustomUserID");
            }
            // A missing or empty user id skips the binding; a missing appKey still initializes
            // with "".
            if (!TextUtils.isEmpty(appsflyerCustomUserID)) {
                Yodo1Analytics.bindAppsflyerCustomUserIdToSwrve(appsflyerCustomUserID);
            }
            Yodo1Analytics.initSDK(activity, appKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建订单且发送购买请求时触发
     *
     * @param orderId                   订单号
     * @param currencyType              货币类型
     * @param currencyAmount            货币数量
     * @param paymentType               支付渠道
     * @param virtualCurrencyAmount     虚拟币数量
     * @param virtualCurrencyItemAmount 购买物品数量
     */
    public static void onChargeRequest(String orderId,
                                       String currencyType,
                                       double currencyAmount,
                                       String paymentType,
                                       double virtualCurrencyAmount,
                                       int virtualCurrencyItemAmount) {
        YLog.d("Unity calls the android onChargeRequest method ...");
        Yodo1Analytics.onChargeRequest(orderId, currencyType, currencyAmount, paymentType, virtualCurrencyAmount, virtualCurrencyItemAmount);
    }

    /**
     * 订单成功后触发
     *
     * @param orderId 订单号
     */
    public static void onChargeSuccess(String orderId) {
        YLog.d("Unity calls the android onChargeSuccess method ...");
        Yodo1Analytics.onChargeSuccess(orderId);
    }

    /**
     * 交易异常时触发
     *
     * @param orderId 订单号
     */
    public static void onChargeFail(String orderId) {
        YLog.d("Unity calls the android chargeFail method ...");
        Yodo1Analytics.onChargeFail(orderId);
    }

    /**
     * 去掉所有通用属性
     */
    @Deprecated
    public static void onClearSuperProperties() {
        YLog.d("Unity calls the android onClearSuperProperties method ...");
        // Passes null when initSDK has not run yet.
        Yodo1Analytics.onClearSuperProperties(activity);
    }

    /**
     * 追踪用户自定义事件
     *
     * @param eventId 事件的id
     * @param json    事件的自定义参数
     */
    public static void onCustomEvent(String eventId, String json) {
        YLog.d("Unity calls the android onCustomEvent method ...");
        Map<String, Object> param = new HashMap<>();
        // Values are read with getString, so {"lvl":3} becomes "lvl" -> "3". A null or empty json
        // still sends the event with an empty map. Malformed JSON is caught, and no event is sent.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    param.put(key, value);
                }
                Yodo1Analytics.onCustomEvent(eventId, param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Yodo1Analytics.onCustomEvent(eventId, param);
        }
    }

    /**
     * 设置appsflyer事件
     *
     * @param eventId eventId
     * @param json    json
     */
    public static void onCustomEventAppsflyer(String eventId, String json) {
        YLog.d("Unity calls the android onCustomEventAppsflyer method ...");
        Map<String, Object> param = new HashMap<>();
        // Same flattening and rules as onCustomEvent, sent through the Appsflyer path.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    param.put(key, value);
                }
                Yodo1Analytics.onCustomEventAppsflyer(eventId, param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Yodo1Analytics.onCustomEventAppsflyer(eventId, param);
        }
    }

    /**
     * Swrve自定义事件
     *
     * @param eventId eventId
     * @param json    json
     */
    public static void onCustomEventSwrve(String eventId, String json) {
        YLog.d("Unity calls the android customEventSwrve method ...");
        // Unlike the two methods above, a null or empty json forwards null instead of an empty
        // map.
        if (json != null && !json.isEmpty()) {
            Map<String, Object> param = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    param.put(key, value);
                }
                Yodo1Analytics.onCustomEventSwrve(eventId, param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Yodo1Analytics.onCustomEventSwrve(eventId, null);
        }
    }

    /**
     * 追溯查找之前已经存在的指定属性的值
     *
     * @param customPropertyName 指定属性名称
     * @return 返回该属性名对应的value
     */
    @Deprecated
    public static String onGetSuperProperty(String customPropertyName) {
        YLog.d("Unity calls the android onGetSuperProperty method ...");
        // Both the stored activity, possibly null, and the name are forwarded; the returned string
        // comes straight from Yodo1Analytics.
        return Yodo1Analytics.onGetSuperProperty(activity, customPropertyName);
    }

    /***
     * 获取所有的通用属性
     * @return 返回所有的通用属性
     */
    @Deprecated
    public static String onGetSuperPropertys() {
        YLog.d("Unity calls the android onGetSuperPropertys method ...");
        return Yodo1Analytics.onGetSuperPropertys(activity);
    }

    /**
     * 当玩家开始接受一个任务时，接受此触发方法
     *
     * @param missionId 任务的ID
     */
    public static void onMissionBegion(String missionId) {
        YLog.d("Unity calls the android onMissionBegion method ...");
        Yodo1Analytics.onMissionBegion(missionId);
    }

    /**
     * 当玩家完成一个任务时，接收此触发方法
     *
     * @param missionId 任务的ID
     */
    public static void onMissionCompleted(String missionId) {
        YLog.d("Unity calls the android onMissionCompleted method ...");
        Yodo1Analytics.onMissionCompleted(missionId);
    }

    /**
     * 当玩家任务失败时，接收此触发方法
     *
     * @param missionId      任务的ID
     * @param failedCause 失败原因
     */
    public static void onMissionFailed(String missionId, String failedCause) {
        YLog.d("Unity calls the android onMissionFailed method ...");
        Yodo1Analytics.onMissionFailed(missionId, failedCause);
    }

    /***
     * 应用内购买和应用外购买事件
     * @param itemName 购买的物品名称
     * @param itemNumber 购买的物品数量
     * @param price 物品的单价
     */
    public static void onPurchase(String itemName, int itemNumber, double price) {
        YLog.d("Unity calls the android onPurchase method ...");
        Yodo1Analytics.onPurchase(itemName, itemNumber, price);
    }

    /**
     * 字符串类型的独立通用属性
     *
     * @param customPropertyName 定制通用属性的名称
     * @param customPropertyValue 定制通用属性的值
     */
    @Deprecated
    public static void onRegisterSuperProperty(String customPropertyName, String customPropertyValue) {
        YLog.d("Unity calls the android onRegisterSuperProperty method with String value ...");
        Yodo1Analytics.onRegisterSuperProperty(activity, customPropertyName, customPropertyValue);
    }

    /**
     * 浮点类型的独立的通用属性
     *
     * @param customPropertyName 定制通用属性的名称
     * @param number 定制通用属性的数字值
     */
    @Deprecated
    public static void onRegisterSuperPropertyWithFloatValue(String customPropertyName
            , String number) {
        YLog.d("Unity calls the android onRegisterSuperProperty method with Float value ...");
        // Float.parseFloat throws for a null or non-numeric string, and nothing here catches it,
        // so no property is registered.
        float customPropertyValue = Float.parseFloat(number);

        Yodo1Analytics.onRegisterSuperProperty(activity, customPropertyName, customPropertyValue);
    }

    /**
     * 整型的独立通用属性
     *
     * @param customPropertyName 定制通用属性的名称
     * @param number 定制通用属性的数字值
     */
    @Deprecated
    public static void onRegisterSuperPropertyWithIntValue(String customPropertyName
            , String number) {
        YLog.d("Unity calls the android onRegisterSuperProperty method with Integer value ...");
        // Integer.parseInt rejects decimals such as "1.5" and values outside the int range, and
        // the exception is not caught.
        int customPropertyValue = Integer.parseInt(number);

        Yodo1Analytics.onRegisterSuperProperty(activity, customPropertyName, customPropertyValue);
    }

    /**
     * 双精度类型的独立的通用属性
     *
     * @param customPropertyName 定制通用属性的名称
     * @param number 定制通用属性的数字值
     */
    @Deprecated
    public static void onRegisterSuperPropertyWithDoubleValue(String customPropertyName
            , String number) {
        YLog.d("Unity calls the android onRegisterSuperProperty method with Double value ...");
        // Same parsing rule as the float variant, using Double.parseDouble.
        double customPropertyValue = Double.parseDouble(number);

        Yodo1Analytics.onRegisterSuperProperty(activity, customPropertyName, customPropertyValue);
    }

    /**
     * 虚拟币奖励
     *
     * @param rewardNum         奖励虚拟币数量
     * @param rewardCause       奖励动因：类型说明
     * @param rewardAmount 奖励金价格
     */
    public static void onReward(double rewardNum, int rewardCause, String rewardAmount) {
        // rewardAmount is a string and is forwarded without parsing.
        YLog.d("Unity calls the android onReward method ...");
        Yodo1Analytics.onReward(rewardNum, rewardCause, rewardAmount);
    }

    /**
     * 设置GA  名称为： custom_dimension_01的方法
     *
     * @param dimenId 名称为： custom_dimension_01的值
     */
    @Deprecated
    public static void onSetGACustomDimension01(String dimenId) {
        YLog.d("Unity calls the android onSetGACustomDimension01 method ...");
        Yodo1Analytics.setCustomDimension01(dimenId);
    }

    /**
     * 设置GA  名称为： custom_dimension_02的方法
     *
     * @param dimenId 名称为： custom_dimension_02的值
     */
    @Deprecated
    public static void onSetGACustomDimension02(String dimenId) {
        YLog.d("Unity calls the android onSetGACustomDimension02 method ...");
        Yodo1Analytics.setCustomDimension02(dimenId);
    }

    /**
     * 设置GA  名称为： custom_dimension_03的方法
     *
     * @param dimenId 名称为： custom_dimension_03的值
     */
    @Deprecated
    public static void onSetGACustomDimension03(String dimenId) {
        YLog.d("Unity calls the android onSetGACustomDimension03 method ...");
        Yodo1Analytics.setCustomDimension03(dimenId);
    }

    /**
     * 追踪用户自定义事件- 无参数
     * 注意：此方法不会执行上报工作而只是缓存数据，需要手动调用 submitTrack方法才能执行上报。
     *
     * @param event 事件的id
     */
    @Deprecated
    public static void onTrack(String event) {
        YLog.d("Unity calls the android onTrack method ...");
        // Uses the stored activity, which is null if initSDK has not run.
        Yodo1Analytics.onTrack(activity, event);
    }

    /**
     * 移除某一个通用属性
     *
     * @param customPropertyName 取消的自定义属性名称
     */
    @Deprecated
    public static void onUnregisterSuperProperty(String customPropertyName) {
        YLog.d("Unity calls the android onUnregisterSuperProperty method ...");
        Yodo1Analytics.onUnregisterSuperProperty(activity, customPropertyName);
    }

    /**
     * 玩家使用虚拟币购买道具事件
     *
     * @param itemName 玩家使用虚拟币购买的物品名称
     * @param itemNumber 物品数量
     * @param itemPrice 物品单价
     */
    public static void onUseItem(String itemName, int itemNumber, double itemPrice) {
        YLog.d("Unity calls the android onUseItem method ...");
        Yodo1Analytics.onUseItem(itemName, itemNumber, itemPrice);
    }

    /**
     * 设置swrve用户配置
     *
     * @param json json字符串
     */
    public static void onUserUpdateSwrve(String json) {
        YLog.d("Unity calls the android onUserUpdateSwrve method ...");
        Map<String, Object> param = new HashMap<String, Object>();
        // Unlike the custom-event methods, a null or empty json sends nothing at all.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.getString(key);
                    param.put(key, value);
                }
                Yodo1Analytics.onUserUpdateSwrve(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询到的价格
     *
     * @param identifier 商品的ID
     * @param price      商品的价格
     * @param title      商品的名字
     * @param currencyCode       货币的类型
     * @param description      商品的描述
     */
    public static void onValidateInAppPurchase(String identifier, String price, String currencyCode, String title, String description) {
        YLog.d("Unity calls the android onValidateInAppPurchase method ...");
        // Arguments are forwarded in signature order: identifier, price, currencyCode, title,
        // description.
        Yodo1Analytics.onValidateInAppPurchase(identifier, price, currencyCode, title, description);
    }



    /**
     * 追踪用户自定义事件 - 字符串
     * 注意：此方法不会执行上报工作而只是缓存数据，需要手动调用 submitTrack方法才能执行上报。
     *
     * @param eventId       事件的id
     * @param eventParamId  事件的自定义参数-域
     * @param eventParamId2 事件的自定义参数-值
     */
    @Deprecated
    public static void saveTrackWithEventName(String eventId
            , String eventParamId
            , String eventParamId2) {
        YLog.d("Unity calls the android saveTrack method with event name and String value ...");
        Yodo1Analytics.saveTrack(eventId, eventParamId, eventParamId2);
    }

    /**
     * 追踪用户自定义事件 - Float
     * 注意：此方法不会执行上报工作而只是缓存数据，需要手动调用 submitTrack方法才能执行上报。
     *
     * @param eventId        事件的id
     * @param eventParamId   事件的自定义参数 - 域
     * @param money          事件的自定义参数 - Float 值
     */
    @Deprecated
    public static void saveTrackWithEventNameFloatValue(String eventId
            , String eventParamId
            , String money) {
        YLog.d("Unity calls the android saveTrack method with event name and Float value ...");
        // Parsing happens before forwarding, so a bad number string throws, and nothing is stored.
        float moneyF = Float.parseFloat(money);

        Yodo1Analytics.saveTrack(eventId, eventParamId, moneyF);
    }

    /**
     * 追踪用户自定义事件 - Integer
     * 注意：此方法不会执行上报工作而只是缓存数据，需要手动调用 submitTrack方法才能执行上报。
     *
     * @param eventId        事件的id
     * @param eventParamId   事件的自定义参数 - 域
     * @param money          事件的自定义参数 - Int值
     */
    @Deprecated
    public static void saveTrackWithEventNameIntValue(String eventId
            , String eventParamId
            , String money) {
        YLog.d("Unity calls the android saveTrack method with event name and Integer value ...");
        // Integer.parseInt rejects "12.0" as well as non-numeric text, and the exception is not
        // caught.
        int moneyI = Integer.parseInt(money);

        Yodo1Analytics.saveTrack(eventId, eventParamId, moneyI);
    }

    /**
     * 追踪用户自定义事件 - Double
     * 注意：此方法不会执行上报工作而只是缓存数据，需要手动调用 submitTrack方法才能执行上报。
     *
     * @param eventId        事件的id
     * @param eventParamId   事件的自定义参数 - 域
     * @param money          事件的自定义参数 - Double值
     */
    @Deprecated
    public static void saveTrackWithEventNameDoubleValue(String eventId
            , String eventParamId
            , String money
    ) {
        YLog.d("Unity calls the android saveTrack method with event name and Double value ...");
        // Same rule as the float and int variants, using Double.parseDouble.
        double moneyD = Double.parseDouble(money);

        Yodo1Analytics.saveTrack(eventId, eventParamId, moneyD);
    }

    /**
     * 设置玩家等级信息
     *
     * @param grade 玩家的等级
     */
    public static void setPlayerLevel(int grade) {
        YLog.d("Unity calls the android setPlayerLevel method ...");
        Yodo1Analytics.setPlayerLevel(grade);
    }

    /**
     * 是否确认未成年人广告
     *
     * @param consent
     */
    public static void setTagForUnderAgeOfConsent(boolean consent) {
        // This method and the two consent setters after it forward directly, without the log line
        // the other methods write.
        Yodo1Analytics.setTagForUnderAgeOfConsent(consent);
    }

    /**
     * 是否同意用户使用协议
     *
     * @param result
     */
    public static void setUserConsent(boolean result) {
        Yodo1Analytics.setUserConsent(result);

    }

    public static void setDoNotSell(boolean result){
        Yodo1Analytics.setDoNotSell(result);
    }

    /**
     * 提交所有用onTrack方法存储的数据
     */
    @Deprecated
    public static void submitTrack(String json) {
        YLog.d("Unity calls the android submitTrack method ...");
        // The json text is passed as-is together with the stored activity, which is null if
        // initSDK has not run.
        Yodo1Analytics.submitTrack(activity, json);
    }
}
