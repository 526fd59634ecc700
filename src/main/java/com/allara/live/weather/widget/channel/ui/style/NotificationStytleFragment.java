/*
 * Shows the notification theme choices in a list and applies the one the user confirms. The view
 * model is taken in onActivityCreated from the parent fragment's scope, and its theme list feeds
 * the adapter. Tapping an item opens NotificationThemeApplyDialog, whose callback calls
 * applyTheme, refreshes the list and shows a toast. Binding and adapter are created in
 * onCreateView and onViewCreated, before the view model is attached.
 */
package com.allara.live.weather.widget.channel.ui.style;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.litetools.ad.manager.AdManager;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.StyleNotificationFragmentBinding;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.model.NotificationThemeModel;
import com.allara.live.weather.widget.channel.ui.common.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class NotificationStytleFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Stays null until onActivityCreated, which is why onThemeApplied checks it before use.
     */
    private StyleViewModel viewModel;
    private StyleNotificationFragmentBinding binding;
    private NotificationThemeAdapter adapter;

    public static NotificationStytleFragment newInstance() {

        NotificationStytleFragment fragment = new NotificationStytleFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new NotificationThemeAdapter(this::showApplyDialog);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // The 4dp spacing is converted to pixels once, when the decoration is created.
            int spacing = DensityUtil.dp2px(getContext(), 4.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions get double spacing on the left and single on the right, odd
                // positions the reverse, with double spacing on top. With spacing at 4dp and two
                // items per row, that gives 8dp at each outer edge and 4+4=8dp between the pair.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.set(spacing * 2, spacing * 2, spacing, 0);
                } else {
                    outRect.set(spacing, spacing * 2, spacing * 2, 0);
                }
            }
        });
    }

    private void showApplyDialog(NotificationThemeModel notificationTheme) {
        // The dialog's callback returns a model, and both the tapped item and that returned model
        // are passed to onThemeApplied.
        NotificationThemeApplyDialog.show(getFragmentManager(), notificationTheme, model -> {
            onThemeApplied(notificationTheme, model);
        });
    }

    private void onThemeApplied(NotificationThemeModel oldComponent, NotificationThemeModel newComponent) {
        if (viewModel != null) {
            // The theme is chosen by the tapped item's id, not its list position, because
            // getThemes lists its ids out of order.
            viewModel.applyTheme(oldComponent.id);
            // Redraws every row after the stored theme changes.
            adapter.notifyDataSetChanged();
            Toast.makeText(getContext(), getText(R.string.successfully), Toast.LENGTH_SHORT).show();
            Analytics.logEvent("主题", "选择主题", oldComponent.id);
            AdManager.getInstance().showInterstitialAd();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the parent fragment, so the StyleViewModel lives in the parent's store.
        // getParentFragment must be non-null, which holds when this page is created by
        // StyleFragment's pager.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);
        // Observes with this fragment as the owner. The list is already set when observing starts,
        // so updateThemes runs as soon as the fragment is started.
        viewModel.getThemes().observe(this, this::updateThemes);

    }

    private void updateThemes(List<NotificationThemeModel> themes) {
        adapter.replaceItems(themes);
    }
}
