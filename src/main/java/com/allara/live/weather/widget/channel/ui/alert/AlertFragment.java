/*
 * Fills an alert detail view from two parcelables that newInstance stores as arguments under the
 * AlertActivity keys. onCreate reads them back, and onCreateView inflates the data-binding layout
 * into a BindingHolder. onViewCreated writes the title, summary and detail, and onActivityCreated
 * writes the location line. Both later callbacks rely on onCreate having set the models first.
 */
package com.allara.live.weather.widget.channel.ui.alert;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.FragmentAlertBinding;
import com.allara.live.weather.widget.channel.util.BindingHolder;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * Shows one alert for one location. Both models come from the arguments that newInstance sets.
 */
public class AlertFragment extends BaseFragment {
	private AlertModel alertModel;
	private LocationModel locationModel;
	private BindingHolder<FragmentAlertBinding> binding;
	public static AlertFragment newInstance(LocationModel location, AlertModel data) {
		AlertFragment alertFragment = new AlertFragment();
		Bundle args = new Bundle();
		args.putParcelable(AlertActivity.ALERT_MODEL_KEY, data);
		args.putParcelable(AlertActivity.LOCATION_KEY, location);
		alertFragment.setArguments(args);
		return alertFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments survive recreation, so a restored fragment keeps both models.
		alertModel = getArguments().getParcelable(AlertActivity.ALERT_MODEL_KEY);
		locationModel = getArguments().getParcelable(AlertActivity.LOCATION_KEY);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentAlertBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert, container, false);
		binding = new BindingHolder<>(this, dataBinding);
		return dataBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// All these steps share one try, so an exception at any step, such as a null model, is
			// only printed and every text after it keeps its layout default.
			binding.get().alertTitle.setText(alertModel.descriptionString());
			AlertModel.AreaBean areaBean = alertModel.getAeraBean();
			if (areaBean != null) {
				// A summary is shown only if it is non-empty and does not contain the text "Accu";
				// otherwise the view keeps its layout text.
				if (!StringUtils.isEmpty(areaBean.getSummary()) && !areaBean.getSummary().contains("Accu")) {
					binding.get().alertSummary.setText(areaBean.getSummary());
				}
				if (!StringUtils.isEmpty(areaBean.getDetail())) {
					// Unlike the summary, the detail goes through StringUtils.toDisplayText before
					// display.
					binding.get().alertDesc.setText(StringUtils.toDisplayText(areaBean.getDetail()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Produces "name, country", for example "Paris, France". This line is outside any try, so
		// a null location model throws here.
		binding.get().location.setText(String.format("%s, %s", locationModel.getLocationName(), locationModel.getCountryName()));
	}
}
