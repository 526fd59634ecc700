// Stand-in for the weather API's index value (e.g. the running index).
package com.wm.weather.accuapi.indices;

import com.google.gson.annotations.SerializedName;

public class IndicesModel {
    @SerializedName("Value")
    private float value;
    @SerializedName("Category")
    private String category;

    public float getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }
}
