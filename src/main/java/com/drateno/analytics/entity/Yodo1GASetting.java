/*
 * Holds five string lists of analytics settings and converts them to and from a JSON object whose
 * keys match the field names. toEntry parses each key with optJSONArray and jsonToList, and toJson
 * builds each array with listToJsonArray. Both methods catch every exception and only print the
 * stack trace. A parse failure therefore returns an object with whatever was set before the
 * failure, and a serialization failure returns an empty string.
 */
package com.drateno.analytics.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Yodo1GASetting {

    private ArrayList<String> gaCustomDimensions01;
    private ArrayList<String> gaCustomDimensions02;
    private ArrayList<String> gaCustomDimensions03;
    private ArrayList<String> gaResourceCurrencies;
    private ArrayList<String> gaResourceItemTypes;

    /**
     * Copies each element with getString, so non-string values become their text form: [1,"a"]
     * gives ["1","a"]. A null array throws inside the try; the exception is caught and an empty
     * list is returned.
     */
    public static  ArrayList<String> jsonToList(JSONArray jsonArray) {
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
     * json 转换成实体类
     *
     * @param json
     */
    public static Yodo1GASetting toEntry(String json) {
        Yodo1GASetting params = new Yodo1GASetting();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-array key gives null here, and jsonToList turns that into an empty
            // list. For example, {"gaResourceCurrencies":["gold"]} gives currencies ["gold"] and
            // empty lists for the other four fields.
            JSONArray jsonArray01 = jsonObject.optJSONArray("gaCustomDimensions01");
            JSONArray jsonArray02 = jsonObject.optJSONArray("gaCustomDimensions02");
            JSONArray jsonArray03 = jsonObject.optJSONArray("gaCustomDimensions03");
            JSONArray jsonArray04 = jsonObject.optJSONArray("gaResourceCurrencies");
            JSONArray jsonArray05 = jsonObject.optJSONArray("gaResourceItemTypes");
            params.setGaCustomDimensions01(jsonToList(jsonArray01));
            params.setGaCustomDimensions02(jsonToList(jsonArray02));
            params.setGaCustomDimensions03(jsonToList(jsonArray03));
            params.setGaResourceCurrencies(jsonToList(jsonArray04));
            params.setGaResourceItemTypes(jsonToList(jsonArray05));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    public ArrayList<String> getGaCustomDimensions01() {
        return gaCustomDimensions01;
    }

    public ArrayList<String> getGaCustomDimensions02() {
        return gaCustomDimensions02;
    }

    public ArrayList<String> getGaCustomDimensions03() {
        return gaCustomDimensions03;
    }

    public ArrayList<String> getGaResourceCurrencies() {
        return gaResourceCurrencies;
    }

    public ArrayList<String> getGaResourceItemTypes() {
        return gaResourceItemTypes;
    }

    /**
     * A null list throws NullPointerException; toJson catches it and returns an empty string.
     */
    public JSONArray listToJsonArray(ArrayList arrayList) {
        JSONArray jsonArray = new JSONArray();
        for ( int i = 0; i<arrayList.size(); i++ ){
            jsonArray.put(arrayList.get(i));
        }
        return jsonArray;
    }

    public void setGaCustomDimensions01(ArrayList<String> gaCustomDimensions01) {
        this.gaCustomDimensions01 = gaCustomDimensions01;
    }

    public void setGaCustomDimensions02(ArrayList<String> gaCustomDimensions02) {
        this.gaCustomDimensions02 = gaCustomDimensions02;
    }

    public void setGaCustomDimensions03(ArrayList<String> gaCustomDimensions03) {
        this.gaCustomDimensions03 = gaCustomDimensions03;
    }

    public void setGaResourceCurrencies(ArrayList<String> gaResourceCurrencies) {
        this.gaResourceCurrencies = gaResourceCurrencies;
    }

    public void setGaResourceItemTypes(ArrayList<String> gaResourceItemTypes) {
        this.gaResourceItemTypes = gaResourceItemTypes;
    }

    /**
     * 转换成json串
     */
    public String toJson() {
        // Stays empty when any field is null, because listToJsonArray throws before toString runs.
        // A freshly constructed instance therefore serializes to "".
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gaCustomDimensions01", listToJsonArray(this.gaCustomDimensions01));
            jsonObject.put("gaCustomDimensions02", listToJsonArray(this.gaCustomDimensions02));
            jsonObject.put("gaCustomDimensions03", listToJsonArray(this.gaCustomDimensions03));
            jsonObject.put("gaResourceCurrencies", listToJsonArray(this.gaResourceCurrencies));
            jsonObject.put("gaResourceItemTypes", listToJsonArray(this.gaResourceItemTypes));
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
