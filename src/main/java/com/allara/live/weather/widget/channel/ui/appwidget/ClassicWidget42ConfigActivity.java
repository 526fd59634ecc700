/*
 * Binds the base settings screen to the classic42 config store and the widget_4x2_transparent
 * preview drawable. It fixes the preview at 140dp high and derives its width from a 2.08:1 ratio.
 */
package com.allara.live.weather.widget.channel.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.appwidget.AppWidgetConfig;
import com.allara.live.weather.widget.channel.util.DensityUtil;

public class ClassicWidget42ConfigActivity extends AbsClassicWidgetConfigActivity {

	/**
	 * The new, cleared task allows a start from a non-activity context, and exceptions are printed
	 * and swallowed. With no configure action in the intent, the base class calls finish in
	 * onCreate.
	 */
	public static void start(Context context) {
		try {
			Intent intent = new Intent(context, ClassicWidget42ConfigActivity.class);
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
		return AppWidgetConfig.getInstance().classic42Config;
	}

	@Override
	protected void applyConstraints() {
		// The height is fixed, and the "W" prefix makes ConstraintLayout derive the width from it
		// through the ratio.
		constraintSet.constrainHeight(R.id.img_preview, DensityUtil.dp2px(this, 140.0F));
		constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1");
	}

	@Override
	protected int getWidgetType() {
		// Widget type value for this screen, after 0 and 1 on the other two classic screens.
		return 2;
	}

	@Override
	protected int getBackgroundRes() {
		return R.drawable.widget_4x2_transparent;
	}
}
