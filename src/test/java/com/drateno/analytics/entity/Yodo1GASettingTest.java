/*
 * Checks that parsing a setting from JSON turns absent arrays into empty lists and that writing it
 * back to JSON keeps both filled and empty arrays.
 */
package com.drateno.analytics.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Yodo1GASettingTest {

    @Test
    public void toEntryFillsMissingArraysWithEmptyListsAndToJsonGivesThemBack() throws Exception {
        // Only two of the five array keys are present in this input.
        Yodo1GASetting setting = Yodo1GASetting.toEntry("{\"gaCustomDimensions01\":[\"a\",\"b\"],\"gaResourceCurrencies\":[\"gold\"]}");

        assertEquals(Arrays.asList("a", "b"), setting.getGaCustomDimensions01());
        assertEquals(Arrays.asList("gold"), setting.getGaResourceCurrencies());
        // Absent keys yield empty lists, not null, so callers can iterate without null checks.
        assertTrue(setting.getGaCustomDimensions02().isEmpty());
        assertTrue(setting.getGaCustomDimensions03().isEmpty());
        assertTrue(setting.getGaResourceItemTypes().isEmpty());

        JSONObject json = new JSONObject(setting.toJson());
        assertEquals("b", json.getJSONArray("gaCustomDimensions01").getString(1));
        assertEquals("gold", json.getJSONArray("gaResourceCurrencies").getString(0));
        // An absent input key comes back out as an empty array, so after the round trip the key is
        // present.
        assertEquals(0, json.getJSONArray("gaResourceItemTypes").length());
    }
}
