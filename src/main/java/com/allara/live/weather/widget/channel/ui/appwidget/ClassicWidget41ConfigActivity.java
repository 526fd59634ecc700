/*
 * Binds the base settings screen to the classic41 config store and the widget_4x1_transparent
 * preview drawable. The preview spans the screen width less 16dp, and its height follows a 3.14:1
 * ratio.
 */
package com.allara.live.weather.widget.channel.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.appwidget.AppWidgetConfig;
import com.allara.live.weather.widget.channel.util.DensityUtil;

public class ClassicWidget41ConfigActivity extends AbsClassicWidgetConfigActivity {

	/**
	 * The new, cleared task allows a start from a non-activity context, and any exception is
	 * printed and swallowed. With no configure action in the intent, the base class calls finish
	 * in onCreate.
	 */
	public static void start(Context context) {
		try {
			Intent intent = new Intent(context, ClassicWidget41ConfigActivity.class);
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
		return AppWidgetConfig.getInstance().classic41Config;
	}

	@Override
	protected void applyConstraints() {
		// The width is fixed to the screen width minus 16dp, and the "H" prefix makes
		// ConstraintLayout derive the height from it through the ratio.
		constraintSet.constrainWidth(R.id.img_preview, DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 16.0F));
		constraintSet.setDimensionRatio(R.id.img_preview, "H,3.14:1");
	}

	@Override
	protected int getWidgetType() {
		return 1;
	}

	@Override
	protected int getBackgroundRes() {
		return R.drawable.widget_4x1_transparent;
	}
}
