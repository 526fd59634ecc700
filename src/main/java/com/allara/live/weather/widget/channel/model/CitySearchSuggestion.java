/*
 * Wraps a city model as a search suggestion whose body text joins the city, region and country
 * names. It passes through a Parcel by writing only the wrapped model. The Parcel constructor
 * reads that model back, and the CREATOR uses that constructor to rebuild instances.
 */
package com.allara.live.weather.widget.channel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;

public class CitySearchSuggestion implements SearchSuggestion {

    private CityModel cityModel;
    public CitySearchSuggestion(CityModel cityModel){
        this.cityModel = cityModel;
    }

    @Override
    public String getBody() {
        // A null model yields an empty body rather than an exception.
        if(cityModel == null){
            return "";
        }
        // For example, "Springfield", region "Ohio" and country "USA" give "Springfield -
        // Ohio/USA".
        StringBuilder bodyBuilder = new StringBuilder(cityModel.getLocalizedName());
        // The region name is appended only when the administrative area object is present. The
        // same applies to the country part below.
        if(cityModel.getAdministrativeArea() != null){
            bodyBuilder.append(" - ");
            bodyBuilder.append(cityModel.getAdministrativeName());
        }
        if(cityModel.getCountry() != null){
            bodyBuilder.append("/");
            bodyBuilder.append(cityModel.getCountry().getLocalizedName());
        }
        return bodyBuilder.toString();
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor, which reads exactly this one value
        // back.
        dest.writeParcelable(this.cityModel, flags);
    }

    protected CitySearchSuggestion(Parcel in) {
        // CityModel's class loader is passed so the nested Parcelable can be resolved when it is
        // read.
        this.cityModel = in.readParcelable(CityModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CitySearchSuggestion> CREATOR = new Parcelable.Creator<CitySearchSuggestion>() {
        @Override
        public CitySearchSuggestion createFromParcel(Parcel source) {
            return new CitySearchSuggestion(source);
        }

        @Override
        public CitySearchSuggestion[] newArray(int size) {
            return new CitySearchSuggestion[size];
        }
    };
}
