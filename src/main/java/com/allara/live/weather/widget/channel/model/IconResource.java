/*
 * Pairs an icon id with a drawable resource and gives the pair value equality.
 */
package com.allara.live.weather.widget.channel.model;

import android.support.annotation.DrawableRes;
import android.support.v4.util.ObjectsCompat;

public final class IconResource {

    public final int id;

    @DrawableRes
    public final int drawableRes;

    public IconResource(int id, int drawableRes) {
        this.id = id;
        this.drawableRes = drawableRes;
    }

    /**
     * Two icons are equal only when both integers match. Because hashCode hashes the same two
     * fields, equal icons hash alike and work as map or set keys.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconResource)) {
            return false;
        }
        IconResource other = (IconResource) obj;
        return this.id == other.id && this.drawableRes == other.drawableRes;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(this.id, this.drawableRes);
    }
}
