/*
 * Describes a wallpaper entry by index, thumbnail string and image string. Instances travel
 * through a Parcel field by field and are rebuilt by the CREATOR. Equality and hashing both use
 * all three fields.
 */
package com.allara.live.weather.widget.channel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

public class LockerWallpaperModel implements Parcelable {

    public final int index;
    public final String thumbnail;
    public final String image;

    public LockerWallpaperModel(int index, String thumbnail,
                                String image) {
        this.index = index;
        this.thumbnail = thumbnail;
        this.image = image;
    }

    /**
     * The write order (index, thumbnail, image) must match the read order in the Parcel
     * constructor, or the fields come back shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.thumbnail);
        dest.writeString(this.image);
    }

    protected LockerWallpaperModel(Parcel in) {
        this.index = in.readInt();
        this.thumbnail = in.readString();
        this.image = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild instances.
     */
    public static final Parcelable.Creator<LockerWallpaperModel> CREATOR = new Parcelable.Creator<LockerWallpaperModel>() {
        @Override
        public LockerWallpaperModel createFromParcel(Parcel source) {
            return new LockerWallpaperModel(source);
        }

        @Override
        public LockerWallpaperModel[] newArray(int size) {
            return new LockerWallpaperModel[size];
        }
    };

    /**
     * Compares the index and both strings, using null-safe string checks so null thumbnails or
     * images compare equal to each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LockerWallpaperModel)) {
            return false;
        }
        LockerWallpaperModel other = (LockerWallpaperModel) obj;
        return this.index == other.index && ObjectsCompat.equals(this.thumbnail, other.thumbnail)
                && ObjectsCompat.equals(this.image, other.image);
    }

    /**
     * Hashes the same three fields that equals compares, so equal models give equal hashes.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hash(this.index, this.thumbnail, this.image);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
