/*
 * Hosts the style screen: a toolbar and a two-tab pager with widget styles on the first tab and
 * notification themes on the second. The pager uses the child fragment manager, so its pages have
 * this fragment as their parent; NotificationStytleFragment relies on that for its shared view
 * model. Once the activity exists, the launching intent's action can move the pager off its first
 * page.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allara.live.weather.widget.channel.App;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.StyleFragmentBinding;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;

public class StyleFragment extends BaseFragment {

    private StyleFragmentBinding binding;

    public static StyleFragment newInstance() {

        // An empty argument bundle is set so that getArguments() returns non-null.
        Bundle arg = new Bundle();
        StyleFragment fragment = new StyleFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.viewPager.setAdapter(new StylePagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Any exception from setting up the action bar, such as a null support action bar, is
        // printed, and the rest of the screen still shows.
        try {
            getAppCompatActivity().setSupportActionBar(binding.toolbar);
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated has given the pager its adapter. Only ACTION_NOTIFICATION_THEME
        // changes the page; any other action, or none, leaves page 0.
        Intent intent = getActivity().getIntent();
        if (intent != null) {

            if (intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case ThemeStyleActivity.ACTION_NOTIFICATION_THEME:
                        binding.viewPager.setCurrentItem(2);
                        break;
                }
            }

        }
    }


    private static class StylePagerAdapter extends FragmentPagerAdapter {


        StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is the widget list. Every other position, which given getCount means 1, is
         * the notification themes.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return WidgetStyleFragment.newInstance();
                default:
                    return NotificationStytleFragment.newInstance();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the application's resources and match the page choice in getItem.
            switch (position) {
                case 0:
                    return App.getInstance().getString(R.string.tab_widgets);
                default:
                    return App.getInstance().getString(R.string.notifications);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


}
