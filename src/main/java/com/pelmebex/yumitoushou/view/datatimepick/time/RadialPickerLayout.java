package com.pelmebex.yumitoushou.view.datatimepick.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * The clock face of the time picker dialog.
 */
public class RadialPickerLayout extends TimePicker {

	public RadialPickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
