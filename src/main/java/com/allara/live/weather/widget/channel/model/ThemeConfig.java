/*
 * A theme entry with the same seven fields as the parcelable notification theme, plus a mutable
 * target class. It has no Parcel support or equality override.
 */
package com.allara.live.weather.widget.channel.model;

import com.allara.live.weather.widget.channel.data.VipType;

public class ThemeConfig {

   public final int type; //条目类型

   public final int id; //编号

   @VipType
   public final int vipType; //付费类型

   public final String title;

   public  final String sourceSetPath;

   public  final String preview;

   public final String tag;

   public Class targetClass;

    /**
     * Parameters run id, title, type, preview, sourceSetPath, vipType, tag, targetClass. This
     * order differs from the field order, so positional callers must follow it.
     */
    public ThemeConfig(int id, String title, int type,
                       String preview, String
                              sourceSetPath, int vipType, String tag, Class targetClass) {
        this.id = id;
        this.title = title;
        this.sourceSetPath = sourceSetPath;
        this.preview = preview;
        this.type = type;
        this.vipType = vipType;
        this.tag = tag;
        this.targetClass = targetClass;
    }

}
