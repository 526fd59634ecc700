/*
 * Binds a CurrentConditionModel to the holder_weather_current layout. The model's icon id and day
 * flag pick the imgIcon drawable through WeatherIconMapper, and its weather description becomes
 * the tvDesc text. setConditionModel, or setVariable with id 2, stores the model, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the flags
 * and rebinds when either bit is set. The other eleven views are only located and handed to the
 * base class.
 */
package com.allara.live.weather.widget.channel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.bindingadapter.ColorBindingAdapter;
import com.allara.live.weather.widget.channel.util.WeatherIconMapper;

public class HolderWeatherCurrentBindingImpl extends HolderWeatherCurrentBinding {

    /**
     * Null because no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids occupy slots 3 to 13. Slots 1 and 2, imgIcon and tvDesc, carry binding expressions
        // and are not in this table; mapBindings finds them by their tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_alert, 3);
        sViewsWithIds.put(R.id.img_alert, 4);
        sViewsWithIds.put(R.id.tv_alert, 5);
        sViewsWithIds.put(R.id.img_go_alert, 6);
        sViewsWithIds.put(R.id.tv_temp, 7);
        sViewsWithIds.put(R.id.tv_temp_unit, 8);
        sViewsWithIds.put(R.id.ly_temp_max_min, 9);
        sViewsWithIds.put(R.id.tv_max_temp, 10);
        sViewsWithIds.put(R.id.tv_min_temp, 11);
        sViewsWithIds.put(R.id.tv_reel_temp, 12);
        sViewsWithIds.put(R.id.btn_style, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HolderWeatherCurrentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View sub_root) {
        // Fourteen slots: the root at 0, the two bound views at 1 and 2, and the listed ids at 3
        // to 13.
        this(bindingComponent, sub_root, mapBindings(bindingComponent, sub_root, 14, sIncludes, sViewsWithIds));
    }
    private HolderWeatherCurrentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View sub_root, Object[] bindings) {
        // Zero local fields, so the model is stored but not observed. A change made inside the
        // model object does not rebind; callers must call setConditionModel again.
        super(bindingComponent, sub_root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[5]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[10]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[11]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[12]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[7]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[8]
            , (com.allara.live.weather.widget.channel.widget.CustomTextView) bindings[2]
            );
        // Removes the tags that mapBindings used to locate imgIcon, the root and tvDesc, so those
        // views' tags hold no binding markers afterwards.
        this.imgIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(sub_root);
        // Sets flag 0x2 so the first pass binds the model, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a full rebind already covers a pending model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. Any other id leaves the binding unchanged
        // and returns false.
        if (2 == variableId) {
            setConditionModel((com.wm.weather.accuapi.current.CurrentConditionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConditionModel(@Nullable com.wm.weather.accuapi.current.CurrentConditionModel ConditionModel) {
        // The field is written outside the lock, and only the flag update below is locked, so it
        // cannot be lost against executeBindings clearing the flags.
        this.mConditionModel = ConditionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2, the same id that setVariable accepts, then schedules a pass.
        // Repeated sets before the pass only OR the same bit, so one pass binds the latest model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setConditionModel arriving mid-pass
        // sets the bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the icon and the description in this pass come
        // from the same object even if setConditionModel runs meanwhile.
        com.wm.weather.accuapi.current.CurrentConditionModel conditionModel = mConditionModel;
        boolean conditionModelIsDayTime = false;
        int weatherIconDrawableInt = 0;
        java.lang.String weatherDescConditionModelGetWeatherDesc = null;
        java.lang.String conditionModelGetIconId = null;

        // 0x3 covers both the model bit and the full-rebind bit. Right after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound with a null model. After
        // setConditionModel the flags are 0x1, and 0x1 & 0x3 = 1, so they are bound again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: dayTime stays false and the description
                // and icon id stay null. WeatherIconMapper then receives (null, false), and tvDesc
                // receives null text.
                if (conditionModel != null) {
                    // read conditionModel.dayTime
                    conditionModelIsDayTime = conditionModel.isDayTime();
                    // read conditionModel.weatherDesc
                    weatherDescConditionModelGetWeatherDesc = conditionModel.getWeatherDesc();
                    // read conditionModel.iconId
                    conditionModelGetIconId = conditionModel.getIconId();
                }
            // read WeatherIconMapper.getIconRes(conditionModel.iconId, conditionModel.dayTime)
            weatherIconDrawableInt = WeatherIconMapper.getIconRes(conditionModelGetIconId, conditionModelIsDayTime);
        }
        // Same test as above, so the views are written only in a pass where the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            ColorBindingAdapter.setImageRes(this.imgIcon, weatherIconDrawableInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, weatherDescConditionModelGetWeatherDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is registered for observation.
        return false;
    }
    // dirty flag: bit 0 (0x1L) conditionModel changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
