/*
 * Turns a list of API city models into CitySearchSuggestion items, one per model in the same
 * order, usable as a raw Rx map function.
 */
package com.allara.live.weather.widget.channel.rx.mapper;

import com.allara.live.weather.widget.channel.model.CitySearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CitySearchSuggestionMapper implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        // The raw Function receives Object, so a non-List input fails at this cast, while a List
        // of other element types fails later in the loop because the element type is erased.
        return toSuggestions((List<CityModel>) o);
    }

    public List<CitySearchSuggestion> toSuggestions(List<CityModel> cityModels) throws Exception {
        if (cityModels == null) {
            return new ArrayList<>();
        }

        List<CitySearchSuggestion> cityItems = new ArrayList<>();
        for (CityModel model : cityModels) {
            CitySearchSuggestion item = new CitySearchSuggestion(model);
            cityItems.add(item);
        }
        return cityItems;
    }
}
