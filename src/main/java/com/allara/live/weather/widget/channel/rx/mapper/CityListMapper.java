/*
 * Turns a list of API city models into CityLocation items, one per model in the same order, usable
 * as a raw Rx map function.
 */
package com.allara.live.weather.widget.channel.rx.mapper;

import com.allara.live.weather.widget.channel.model.CityLocation;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CityListMapper implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        return toCityItems((List<CityModel>) o);
    }

    public List<CityLocation> toCityItems(List<CityModel> cityModels) throws Exception {
        // A null list yields an empty list; RxJava never passes null into a map step, so this only
        // matters for direct calls.
        if (cityModels == null) {
            return new ArrayList<>();
        }
        List<CityLocation> cityItems = new ArrayList<>();
        for (CityModel model : cityModels) {
            CityLocation item = new CityLocation(model);
            cityItems.add(item);
        }
        return cityItems;
    }
}
