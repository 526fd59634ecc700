// Replacement for the five-star rating dialog library: five stars and Rate / Later / No thanks buttons.
package com.fiverate;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateImeDialog extends Dialog {

    public interface OnRateListener {
        void onRate(int star);

        void onNoThanks();

        void onLater();
    }

    private RateImeDialog(Context context) {
        super(context);
    }

    public static RateImeDialog create(Context context, OnRateListener listener) {
        RateImeDialog dialog = new RateImeDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xffffffff);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("Rate this app");
        root.addView(title);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        root.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, "No thanks", v -> listener.onNoThanks());
        addButton(buttons, "Later", v -> listener.onLater());
        addButton(buttons, "Rate", v -> listener.onRate(Math.round(stars.getRating())));
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }

    private static void addButton(LinearLayout parent, String text, android.view.View.OnClickListener onClick) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        parent.addView(button);
    }
}
