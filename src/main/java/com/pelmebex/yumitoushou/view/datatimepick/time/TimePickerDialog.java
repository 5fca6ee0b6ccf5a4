/*
 * Shows a RadialPickerLayout set to the stored hour and minute in 12- or 24-hour display. It
 * reports the choice through OnTimeSetListener when the done button is pressed. The stored values
 * come from newInstance and are overwritten on each done press, so a later onCreateView reopens on
 * the last choice.
 */
package com.pelmebex.yumitoushou.view.datatimepick.time;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A time picker dialog; "完成" hands the picked hour (0-23) and minute to the listener. The dialog keeps the
 * last picked time and may be shown again.
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener, TimePicker.OnTimeChangedListener {

	public interface OnTimeSetListener {
		void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
	}

	private OnTimeSetListener listener;
	/**
	 * hour is 0 to 23 in both display modes; is24HourMode changes only how it is shown.
	 */
	private int hour, minute;
	private boolean is24HourMode, vibrate;
	private RadialPickerLayout picker;

	public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
			boolean is24HourMode, boolean vibrate) {
		TimePickerDialog dialog = new TimePickerDialog();
		dialog.listener = listener;
		dialog.hour = hourOfDay;
		dialog.minute = minute;
		dialog.is24HourMode = is24HourMode;
		dialog.vibrate = vibrate;
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.time_picker_dialog, container, false);
		// The layout's time_picker view must be a RadialPickerLayout, or the cast throws.
		picker = (RadialPickerLayout) view.findViewById(R.id.time_picker);
		picker.setIs24HourView(is24HourMode);
		picker.setCurrentHour(hour);
		picker.setCurrentMinute(minute);
		// Registered after the initial hour and minute are set, so setting them does not vibrate.
		picker.setOnTimeChangedListener(this);
		view.findViewById(R.id.done_button).setOnClickListener(this);
		return view;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// A 5 ms pulse on each change; it needs the fragment attached, since it reads
		// getActivity().
		if (vibrate) {
			((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(5);
		}
	}

	@Override
	public void onClick(View v) {
		// The picker's Integer values are unboxed and kept, so showing this dialog again opens on
		// this time.
		hour = picker.getCurrentHour();
		minute = picker.getCurrentMinute();
		if (listener != null) {
			listener.onTimeSet(picker, hour, minute);
		}
		dismiss();
	}
}
