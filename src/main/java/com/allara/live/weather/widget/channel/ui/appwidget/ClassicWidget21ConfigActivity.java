/*
 * Binds the base settings screen to the classic21 config store and the widget_2x1_transparent
 * preview drawable. It fixes the preview at 110dp high and derives its width from a 1.51:1 ratio.
 */
package com.allara.live.weather.widget.channel.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.appwidget.AppWidgetConfig;
import com.allara.live.weather.widget.channel.util.DensityUtil;

public class ClassicWidget21ConfigActivity extends AbsClassicWidgetConfigActivity {

	/**
	 * The new, cleared task lets this start from a non-activity context, and any exception from
	 * startActivity is printed and swallowed. The intent carries no configure action, so the base
	 * class calls finish in onCreate.
	 */
	public static void start(Context context) {
		try {
			Intent intent = new Intent(context, ClassicWidget21ConfigActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	@NonNull
	@Override
	protected AppWidgetConfig.ClassicWidgetConfig getWidgetConfig() {
		return AppWidgetConfig.getInstance().classic21Config;
	}

	@Override
	protected void applyConstraints() {
		// The height is fixed, and the "W" prefix makes ConstraintLayout derive the width from it
		// through the ratio.
		constraintSet.constrainHeight(R.id.img_preview, DensityUtil.dp2px(this, 110.0F));
		constraintSet.setDimensionRatio(R.id.img_preview, "W,1.51:1");
	}

	@Override
	protected int getWidgetType() {
		// Widget type value for this screen; the other two classic screens return 1 and 2.
		return 0;
	}

	@Override
	protected int getBackgroundRes() {
		return R.drawable.widget_2x1_transparent;
	}
}
