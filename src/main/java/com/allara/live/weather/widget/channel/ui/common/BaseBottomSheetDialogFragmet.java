/*
 * Empty abstract base for the app's bottom-sheet dialog fragments.
 */
package com.allara.live.weather.widget.channel.ui.common;

import android.support.design.widget.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragmet extends BottomSheetDialogFragment {}
