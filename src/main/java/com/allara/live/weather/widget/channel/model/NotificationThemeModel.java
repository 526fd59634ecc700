/*
 * A theme entry with an item type, id, paid tier, title, resource set path, preview and tag. It
 * can be written to and rebuilt from a Parcel. The field order, the constructor parameter order
 * and the parcel order each differ, so changes must respect each of them separately.
 */
package com.allara.live.weather.widget.channel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.allara.live.weather.widget.channel.data.VipType;

public class NotificationThemeModel implements Parcelable {

    public final int type; //条目类型

    public final int id;

    @VipType
    public final int vipType; //付费类型

    public final String title;

    public final String sourceSetPath;

    public final String preview;

    public final String tag;

    /**
     * Parameters run id, title, type, preview, sourceSetPath, vipType, tag. Type comes third and
     * vipType sixth, which differs from the field declaration order.
     */
    public NotificationThemeModel(int id, String title,
                                  int type, String preview,
                                  String sourceSetPath, int vipType, String tag) {
        this.id = id;
        this.title = title;
        this.sourceSetPath = sourceSetPath;
        this.preview = preview;
        this.type = type;
        this.vipType = vipType;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, title, sourceSetPath, preview, type, vipType, tag. The Parcel constructor
        // reads in this same order, so both must change together.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sourceSetPath);
        dest.writeString(this.preview);
        dest.writeInt(this.type);
        dest.writeInt(this.vipType);
        dest.writeString(this.tag);
    }

    protected NotificationThemeModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.sourceSetPath = in.readString();
        this.preview = in.readString();
        this.type = in.readInt();
        // Takes whatever integer was written. The VipType values are 0, 1 and 2.
        this.vipType = in.readInt();
        this.tag = in.readString();
    }

    public static final Creator<NotificationThemeModel> CREATOR = new Creator<NotificationThemeModel>() {
        @Override
        public NotificationThemeModel createFromParcel(Parcel source) {
            return new NotificationThemeModel(source);
        }

        @Override
        public NotificationThemeModel[] newArray(int size) {
            return new NotificationThemeModel[size];
        }
    };
}
