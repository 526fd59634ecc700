/*
 * Runs the opacity settings screen for a classic home-screen widget. A subclass supplies the
 * config store, the preview drawable and the preview constraints. This class reads the widget id
 * from the configure intent, previews over the scaled wallpaper and saves the chosen alpha on
 * confirm. widgetConfig must be fetched before setupViews, which reads the stored alpha through
 * it.
 */
package com.allara.live.weather.widget.channel.ui.appwidget;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.SeekBar;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.appwidget.AppWidgetConfig;
import com.allara.live.weather.widget.channel.appwidget.WidgetType;
import com.allara.live.weather.widget.channel.databinding.ActivityAppwidgetClassicConfigBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.allara.live.weather.widget.channel.work.WorkScheduler;

import java.util.Locale;

public abstract class AbsClassicWidgetConfigActivity extends BaseActivity {

	private ActivityAppwidgetClassicConfigBinding binding;
	private AppWidgetConfig.ClassicWidgetConfig widgetConfig;
	/**
	 * Stays INVALID_APPWIDGET_ID unless the configure intent carries an id; onConfirm saves
	 * nothing while it is invalid.
	 */
	private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	private float opacity = 0;
	/**
	 * Shared with subclasses: setupViews clones the root layout into it, lets applyConstraints
	 * edit it, then applies it back.
	 */
	protected final ConstraintSet constraintSet = new ConstraintSet();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_appwidget_classic_config);
		widgetConfig = getWidgetConfig();
		readIntent();
		setupViews();
	}

	private void readIntent(){
		//get appWidgetId from intent
		Intent intent = getIntent();
		if(intent!=null&&AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(intent.getAction())) {
			appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			//if config unSuccess
			Intent value = new Intent();
			value.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// The result is preset to RESULT_CANCELED, so leaving without a later OK tells the
			// widget host the configuration was cancelled.
			setResult(RESULT_CANCELED,value);
		} else {
			// finish does not stop onCreate, so setupViews still runs for a launch without the
			// configure action, with appWidgetId left invalid.
			finish();
		}
	}

	private void setupViews(){
		//setup view
		setupToolbar();
		constraintSet.clone(binding.layoutRoot);
		binding.imgPreview.setImageResource(getBackgroundRes());
		applyConstraints();
		constraintSet.applyTo(binding.layoutRoot);
		opacity = widgetConfig.getAlpha(appWidgetId);
		binding.seekBarAlpha.setProgress((int) (opacity * 100));
		// The listener is attached after setProgress, so the initial value reaches the label only
		// through this explicit call.
		updateOpacityText();
		binding.seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				opacity = ((float) progress) / 100;
				updateOpacityText();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		binding.imgClose.setOnClickListener(this::onConfirm);
		applyWallpaperBackground();
	}

	private void onConfirm(View source){
		// The chosen opacity lives only in the field until this point, where it is written to the
		// store.
		if(appWidgetId!= AppWidgetManager.INVALID_APPWIDGET_ID){
			widgetConfig.setAlpha(appWidgetId, opacity);
			Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			setResult(RESULT_OK, resultValue);
		}
		finish();
		// Runs after finish whether or not the id was valid, so the widgets are redrawn with
		// whatever alpha is stored.
		WorkScheduler.getInstance().refreshWidgets(this);
	}

	private void applyWallpaperBackground(){
		try{
			WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
			int width = 512;
			Drawable drawable = wallpaperManager.getDrawable();
			if(drawable!=null){
				Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
				// Keeps the aspect ratio with integer math: a 1080x1920 wallpaper becomes 512x910.
				// A wallpaper drawable that is not a BitmapDrawable throws ClassCastException,
				// which the catch below absorbs, leaving the background unset.
				Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, width * bitmap.getHeight() /bitmap.getWidth(), true);
				binding.imgBackground.setImageBitmap(scaleBitmap);
			}
		}
		catch (OutOfMemoryError ignored){
			// An out-of-memory error while loading or scaling only requests a garbage collection,
			// and the background stays empty.
			System.gc();
		}
		catch (Exception ignored){

		}
	}

	@Override
	public void onBackPressed() {
		try {
			Intent resultValue = new Intent();
			resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// Back reports RESULT_OK with the id but stores nothing; only onConfirm saves the
			// opacity.
			setResult(RESULT_OK, resultValue);
			super.onBackPressed();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void updateOpacityText(){
		// Opacity 0.5 gives alpha 127 and the label "50%"; the preview's black background darkens
		// as opacity rises.
		int alpha =(int)(opacity * 255);
		binding.tvTitle.setText(String.format(Locale.getDefault(), "%d%%", (int) (opacity * 100)));
		binding.imgPreview.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
	}

	private void setupToolbar(){
		try{
			binding.toolbar.setTitle("");
			setSupportActionBar(binding.toolbar);
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
	}

	@WidgetType
	protected abstract int getWidgetType();

	@NonNull
	protected abstract AppWidgetConfig.ClassicWidgetConfig getWidgetConfig();

	@DrawableRes
	protected abstract int getBackgroundRes();

	protected abstract void applyConstraints();
}
