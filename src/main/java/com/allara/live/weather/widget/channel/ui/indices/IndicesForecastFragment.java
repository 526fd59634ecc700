/*
 * Empty fragment that takes all of its behaviour from BaseFragment.
 */
package com.allara.live.weather.widget.channel.ui.indices;

import com.allara.live.weather.widget.channel.ui.common.BaseFragment;

public class IndicesForecastFragment extends BaseFragment {
}
