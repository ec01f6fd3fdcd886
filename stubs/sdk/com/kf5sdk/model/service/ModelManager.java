/* Stand-in for the KF5 help-centre SDK: turns answer JSON into model objects. */
package com.kf5sdk.model.service;

import com.kf5sdk.model.HelpCenterItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ModelManager {

    private static final ModelManager INSTANCE = new ModelManager();

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    /** Reads a JSON array of {"id":..,"title":..} objects. */
    public List<HelpCenterItem> getHelpCenterItemList(String jsonArrayText) {
        List<HelpCenterItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArrayText);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                items.add(new HelpCenterItem(object.optString("id"), object.optString("title")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
