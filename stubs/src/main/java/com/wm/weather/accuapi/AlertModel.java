// Stand-in for the weather API's alert model; parcelled as its JSON.
package com.wm.weather.accuapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertModel implements Parcelable {
    @SerializedName("AlertID")
    private int alertID;
    @SerializedName("Description")
    private DescriptionBean description;
    @SerializedName("Area")
    private List<AreaBean> area;

    public int getAlertID() {
        return alertID;
    }

    public String descriptionString() {
        return description == null ? null : description.localized;
    }

    public AreaBean getAeraBean() {
        return area == null || area.isEmpty() ? null : area.get(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Converters.GSON.toJson(this));
    }

    public static final Creator<AlertModel> CREATOR = Converters.creator(AlertModel.class);

    public static class DescriptionBean {
        @SerializedName("Localized")
        private String localized;
    }

    public static class AreaBean {
        @SerializedName("Summary")
        private String summary;
        @SerializedName("Text")
        private String detail;

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }
    }
}
