/*
 * Opens a detail screen for one weather alert. start packs the alert and the location into the
 * launch intent. onCreate logs an analytics event, inflates the layout and hands both parcelables
 * to an AlertFragment in the container view. The activity also exposes the injected fragment
 * injector so dagger.android can inject the fragments it hosts.
 */
package com.allara.live.weather.widget.channel.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.ActivityAlertBinding;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.ui.common.BaseActivity;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class AlertActivity extends BaseActivity implements HasSupportFragmentInjector {

	@Inject
	DispatchingAndroidInjector<Fragment> fragmentInjector;

	/**
	 * AlertFragment reuses these two keys for its own arguments, so they must stay in step with
	 * AlertFragment.newInstance.
	 */
	public static final String ALERT_MODEL_KEY = "KEY_ALERT_MODEL";
	public static final String LOCATION_KEY = "KEY_LOCATION";
	private ActivityAlertBinding binding;

	/**
	 * Returns without starting anything when either model is null, so this path never launches the
	 * screen with a missing extra.
	 */
	public static void start(Context context, LocationModel location, AlertModel alertModel) {
		if (alertModel == null || location == null) {
			return;
		}
		Intent intent = new Intent(context, AlertActivity.class);
		intent.putExtra(ALERT_MODEL_KEY, alertModel);
		intent.putExtra(LOCATION_KEY, location);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets this window show above the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		Analytics.logEvent("查看Alert详情");
		binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
		setupContent();
	}

	private void setupContent() {
		setSupportActionBar(binding.toolbar);
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Runs on every onCreate, including recreation, so a new fragment built from the intent
		// extras replaces any restored one. commitAllowingStateLoss keeps the commit from throwing
		// if state was already saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, AlertFragment.newInstance(getIntent().getParcelableExtra(LOCATION_KEY),
				getIntent().getParcelableExtra(ALERT_MODEL_KEY))).commitAllowingStateLoss();
	}

	/**
	 * dagger.android looks up this method on the host activity to inject support fragments
	 * attached to it.
	 */
	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return fragmentInjector;
	}
}
