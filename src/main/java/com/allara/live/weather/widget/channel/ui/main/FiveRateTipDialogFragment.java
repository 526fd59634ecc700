/*
 * Shows a non-cancelable star-rating dialog and routes the user by score. Five stars records a
 * five-star flag and opens the app's store listing, zero only shows a toast and keeps the dialog
 * up, and any other score opens an email chooser for feedback. Creating the fragment calls
 * RatingPrefs.markRateMe, from the same prefs group that HomeActivity reads before prompting.
 * Apart from a zero score, every choice and a back press close the dialog with
 * dismissAllowingStateLoss.
 */
package com.allara.live.weather.widget.channel.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.fiverate.RateImeDialog;
import com.allara.live.weather.widget.channel.R;
import com.allara.live.weather.widget.channel.settings.AppSettings;
import com.allara.live.weather.widget.channel.ui.common.BaseDialogFragment;
import com.allara.live.weather.widget.channel.util.Analytics;
import com.allara.live.weather.widget.channel.util.DensityUtil;

public class FiveRateTipDialogFragment extends BaseDialogFragment {
    /**
     * The fragment is shown under an empty tag. Any exception, such as showing after the host's
     * state was saved, is printed and swallowed, so the caller never fails.
     */
    public static void showRateTip(FragmentManager fragmentManager) {
        try {
            FiveRateTipDialogFragment dialogFragment = new FiveRateTipDialogFragment();
            dialogFragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including re-creation after a configuration change, and
        // before the user has picked anything.
        AppSettings.RatingPrefs.markRateMe(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Wrapped in a try block, so a null dialog or window only prints a trace. The
            // transparent background drops the default frame behind the rating view.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RateImeDialog dialog = RateImeDialog.create(getContext(), new RateImeDialog.OnRateListener() {
            @Override
            public void onRate(int star) {
                Analytics.logEvent("评价dialog", "评分", String.valueOf(star));
                if (star == 0) {
                    // A score of 0 leaves the dialog open and only shows the toast, so the user
                    // can pick again.
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.rate_dialog_rate_toast), Toast.LENGTH_SHORT).show();
                } else if (star == 5) {
                    // Recorded before the store is opened, because HomeActivity checks
                    // RatingPrefs.isFiveStar before showing the prompt a second time.
                    AppSettings.RatingPrefs.markFiveStar(getContext());
                    DensityUtil.openUrl(getContext(), "market://details?id=com.allara.live.weather.widget.channel");
                    Analytics.logEvent("评价dialog", "评价去向", "去google" + "play评价");
                    dismissAllowingStateLoss();
                } else {
                    Analytics.logEvent("评价dialog", "评价去向", "应用内反馈");
                    Analytics.logEvent("评分应用内反馈");
                    sendFeedbackEmail();
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onNoThanks() {
                Analytics.logEvent("评价dialog", "点击按钮", "NO THANKS");
                dismissAllowingStateLoss();
            }

            @Override
            public void onLater() {
                Analytics.logEvent("评价dialog", "点击按钮", "LATER");
                dismissAllowingStateLoss();
            }
        });
        // Both the dialog and the fragment are made non-cancelable, so back would otherwise do
        // nothing. This key handler is what lets a back press close the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> this.handleKey(dialogInterface, keyCode, event));
        dialog.setOnCancelListener((dialogInterface) -> this.handleCancel(dialogInterface));
        dialog.setCancelable(false);

        return dialog;
    }

    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one press dismisses once rather than on both down and up.
        // Other keys return false and go to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissAllowingStateLoss();
            // onCancel is called after dismissing so that cancel handling in the fragment
            // hierarchy still runs for a back press.
            onCancel(dialog);
            return true;
        }
        return false;
    }

    private void handleCancel(DialogInterface dialog) {
        dismissAllowingStateLoss();
    }

    /**
     * Sends an ACTION_SEND with one fixed recipient, a subject and an empty body, and the
     * message/rfc822 type narrows the chooser to mail apps. A failure, such as no matching app or
     * a null context, is printed rather than thrown.
     */
    public void sendFeedbackEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            intent.setType("message/rfc822");
            Intent i = Intent.createChooser(intent, "Choose an Email client :");
            getContext().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
