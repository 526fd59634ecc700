/*
 * Shows a centred, 280dp-wide dialog listing the current location followed by saved cities, and
 * reports the chosen row's key to a caller-supplied listener. showDialog stores the cities,
 * location and listener in fields before showing, and onViewCreated turns them into a
 * LocationAdapter whose first row is always the location entry. Each row's tick is decided in
 * bindItem from the setting location stored in AppSettings. Clicking a row, or the binding's own
 * listener, dismisses the dialog with state loss allowed, and the listener is dropped in
 * onDestroy.
 */
package com.allara.live.weather.widget.channel.ui.setting;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.databinding.SelectLocationItemBinding;
import com.allara.live.weather.widget.channel.databinding.SwitchCityDialogBinding;
import com.allara.live.weather.widget.channel.util.DensityUtil;
import com.allara.live.weather.widget.channel.util.StringUtils;
import com.allara.live.weather.widget.channel.model.CityLocation;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseDialogFragment;
import com.allara.live.weather.widget.channel.ui.common.DiffAdapter;
import com.allara.live.weather.widget.channel.ui.common.ItemClickListener;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectDialog extends BaseDialogFragment {

    private SwitchCityDialogBinding binding;
    private LocationAdapter adapter;
    /**
     * Set by showDialog and read once in onViewCreated; null yields a list holding only the
     * location row.
     */
    private List<CityModel> cities;
    private OnLocationSelectedListener listener;
    private LocationModel location;

    /**
     * The inputs are plain field writes on the new instance rather than arguments; any exception
     * from creating or showing the dialog is printed and swallowed, leaving no dialog on screen.
     */
    public static void showDialog(FragmentManager fm, List<CityModel> cities,
        LocationModel location, OnLocationSelectedListener listener) {
        try {
            LocationSelectDialog dialog = new LocationSelectDialog();
            dialog.cities = cities;
            dialog.listener = listener;
            dialog.location = location;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_switch_city, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's listener only dismisses; the selection listener is not called on this
        // path.
        binding.setListener(this::dismissDialog);
        adapter = new LocationAdapter(location, cities);
        adapter.setOnItemClickListener(this::onLocationItemClicked);
        // Draws a 1px divider below every row, the last one included.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).color(Color.parseColor("#4c333333"))
            .showLastDivider().size(1).build());
        binding.recyclerView.setAdapter(adapter);
    }

    private void dismissDialog() {
        dismissAllowingStateLoss();
    }

    private void onLocationItemClicked(CityLocation item) {
        // Only the row's key is passed back; the listener is null once onDestroy has run, hence
        // the check.
        if (listener != null) listener.onSelectedLocation(item.key);
        dismissAllowingStateLoss();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void setupDialog(Dialog dialog, int style) {
        // Any failure while styling the window is printed and ignored, leaving the window with its
        // default settings.
        try {
            dialog.requestWindowFeature(STYLE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // A transparent background with zero decor padding lets the inflated layout fill
                // the window to its edges.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                // Width is fixed at 280dp converted to pixels for this screen; height follows the
                // content.
                p.width = DensityUtil.dp2px(getContext(), 280);
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(p);
                window.setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override public void onDestroy() {
        // Released here so the dialog stops holding the caller's listener after destruction.
        listener = null;
        super.onDestroy();
    }

    public interface OnLocationSelectedListener {
        void onSelectedLocation(String key);
    }

    public interface OnCancelListener {
        void onCancelClicked();
    }

    /**
     * Rows are CityLocation items with index 0 reserved for the current-location entry;
     * setLocation replaces only that slot and setCities rebuilds everything after it.
     */
    private static class LocationAdapter extends DiffAdapter<CityLocation, SelectLocationItemBinding> {

        private ItemClickListener<CityLocation> clickListener;

        LocationAdapter() {
            this.items = new ArrayList<>();
            // Without a model the first slot still exists, as an empty CityLocation, so index 0 is
            // always present.
            items.add(new CityLocation());
        }

        LocationAdapter(LocationModel locationModel, List<CityModel> cities) {
            this.items = new ArrayList<>();
            items.add(new CityLocation(locationModel));
            // A null city list is treated as empty, giving a single-row list.
            if (cities != null) {
                for (CityModel cityModel : cities) {
                    items.add(new CityLocation(cityModel));
                }
            }
        }


        @NonNull @Override protected SelectLocationItemBinding createBinding(ViewGroup parent) {

            final SelectLocationItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_locatioin, parent, false);
            // The click reads the item currently bound to this binding, so recycled row views
            // report the entry they show now.
            binding.getRoot()
                .setOnClickListener(view -> this.onItemClick(binding, view));
            return binding;
        }

        private void onItemClick(SelectLocationItemBinding binding, View v) {
            clickListener.onItemClicked(binding.getLocationItem());
        }

        @Override protected void bindItem(SelectLocationItemBinding binding, CityLocation data) {
            binding.setLocationItem(data);
            // priority 0 is the current location entry, which falls back to a generic label
            if (0 == data.priority) {
                if (data.name == null) {
                    binding.titleText.setText(R.string.my_location);
                } else {
                    binding.titleText.setText(data.name);
                }
            } else {
                binding.titleText.setText(data.name);
            }

            // Tick rule: with no setting location stored, the priority-0 row is ticked; otherwise
            // a priority-1 row is ticked when its key equals the stored value. For example, a
            // stored key K ticks only the city row whose key is K and leaves row 0 unticked.
            if (StringUtils.isEmpty(AppSettings.getInstance().getSettingLocation()) && 0 == data.priority) {
                binding.tagIcon.setImageResource(R.drawable.setting_tick);
            } else if (data.priority == 1 && data.key.equals(AppSettings.getInstance().getSettingLocation())) {
                binding.tagIcon.setImageResource(R.drawable.setting_tick);
            } else {
                binding.tagIcon.setImageResource(R.drawable.setting_tick_uncheck);
            }

        }

        @Override protected boolean itemsMatch(CityLocation r1, CityLocation r2) {
            // Both comparisons report no match, so no two items are treated as the same.
            return false;
        }

        @Override protected boolean contentsMatch(CityLocation r1, CityLocation r2) {
            return false;
        }

        private void setLocation(LocationModel model) {
            items.set(0, new CityLocation(model));
            notifyDataSetChanged();
        }

        public void setCities(List<CityModel> cities) {
            // Keeps the existing location entry so replacing the cities does not lose it.
            CityLocation location = this.items.get(0);
            items = new ArrayList<>();
            items.add(location);
            if (cities != null) {
                for (CityModel cityModel : cities) {
                    items.add(new CityLocation(cityModel));
                }
            }
            notifyDataSetChanged();
        }

        @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Dropped when the list detaches, releasing the dialog's callback.
            this.clickListener = null;
        }

        public void setOnItemClickListener(ItemClickListener<CityLocation> onLocationItemClicked) {
            this.clickListener = onLocationItemClicked;
        }
    }

}
