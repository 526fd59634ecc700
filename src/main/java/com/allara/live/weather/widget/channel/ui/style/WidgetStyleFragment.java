/*
 * Lists widget themes and lets the user add one to the home screen. The view model comes from the
 * parent fragment's scope, and its widget list feeds the adapter on each change. On Android O and
 * later, where the launcher supports pinning, a click asks the system to pin the widget with a
 * broadcast callback. The receiver, registered from onCreate to onDestroy, catches that broadcast
 * and shows a toast. Otherwise a click logs an event and shows a tip dialog.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.StyleWidgetFragmentBinding;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.model.ThemeConfig;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;
import com.allara.live.weather.widget.channel.ui.main.WidgetTipDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class WidgetStyleFragment extends BaseFragment {

    /**
     * Used for both the PendingIntent and the IntentFilter, so the pin callback only reaches the
     * receiver while they match.
     */
    private static final String ADD_WIDGET_ACTION = "ACTION_APP_ADD_WIDGET";

    /**
     * Extra holding the simple class name of the pinned widget's provider class.
     */
    private static final String WIDGET_CLAZZ_KEY = "KEY_WIDGET_CLAZZ";


    /**
     * Set through WidgetStyleFragmentInjector, and it must be present before onActivityCreated
     * reads it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private WidgetPreviewAdapter widgetAdapter;

    private StyleViewModel viewModel;
    private StyleWidgetFragmentBinding binding;

    private BroadcastReceiver addWidgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action is ignored, since switching on a null string would throw.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case ADD_WIDGET_ACTION:
                    String widgetName = intent.getStringExtra(WIDGET_CLAZZ_KEY);
                    // 控件添加成功
                    Toast.makeText(getContext(), R.string.successfully_add_widget, Toast.LENGTH_SHORT).show();
                    Analytics.logEvent("应用内添加widget");
                    break;

            }
        }
    };

    public static WidgetStyleFragment newInstance() {

        Bundle args = new Bundle();
        WidgetStyleFragment fragment = new WidgetStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so one registration pairs with the
        // single unregister in onDestroy.
        registerAddWidgetReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_widget, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built with each new view, and this also reloads the wallpaper.
        widgetAdapter = new WidgetPreviewAdapter(this::onWidgetClick);
        binding.recyclerView.setAdapter(widgetAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = DensityUtil.dp2px(getContext(), 4.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions are taken as the left column (left 8dp, right 4dp) and odd
                // positions get the mirror image. In a two-column list every outer edge and the
                // gap between columns come to 8dp, with 8dp above each item.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.set(spacing * 2, spacing * 2, spacing, 0);
                } else {
                    outRect.set(spacing, spacing * 2, spacing * 2, 0);
                }
            }
        });
    }

    private void onWidgetClick(ThemeConfig widget) {
        // Support is only reported on O and later; the inner check exists for the O-only call.
        if (isPinWidgetSupported()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestPinWidget(widget);
            }
        } else {
            Analytics.logEvent("添加Widget", "点击widget预览", widget.id);
            WidgetTipDialogFragment.show(getFragmentManager());
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the parent fragment, so other children using that scope share one
        // StyleViewModel and its list; getParentFragment must not be null here.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);
        viewModel.getWidgets().observe(this, this::updateWidgets);
    }


    private void updateWidgets(List<ThemeConfig> widgets) {
        widgetAdapter.updateItems(widgets);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity may be null or the receiver not registered; the exception is only printed.
        try {
            getActivity().unregisterReceiver(addWidgetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerAddWidgetReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter(ADD_WIDGET_ACTION);
            getActivity().registerReceiver(addWidgetReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否支持固定widget
     */
    private boolean isPinWidgetSupported() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Any failure, such as a null context, makes the result false.
                AppWidgetManager widgetManager = getContext().getSystemService(AppWidgetManager.class);
                return widgetManager.isRequestPinAppWidgetSupported();
            }
        } catch (Exception e) {

        }
        return false;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestPinWidget(ThemeConfig widget) {
        AppWidgetManager widgetManager = getContext().getSystemService(AppWidgetManager.class);
        ComponentName componentName = new ComponentName(getContext(), widget.targetClass);
        if (isPinWidgetSupported()) {
            // The system sends this to the receiver above once the launcher has pinned the widget.
            Intent intent = new Intent(ADD_WIDGET_ACTION);
            intent.putExtra(WIDGET_CLAZZ_KEY, widget.targetClass.getSimpleName());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for all requests
            // and overwrites its extra with the latest widget's name.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetManager.requestPinAppWidget(componentName, null, pendingIntent);
        }
    }
}
