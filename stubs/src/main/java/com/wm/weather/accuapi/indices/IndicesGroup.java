// Stand-in for the weather API's marker annotation on index group ids.
package com.wm.weather.accuapi.indices;

public @interface IndicesGroup {
}
