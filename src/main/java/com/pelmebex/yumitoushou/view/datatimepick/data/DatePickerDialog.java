/*
 * Shows a DatePicker bounded by a year range and opened on the stored date, clamped into that
 * range. The stored year, month and day come from newInstance and are written back on each done
 * press. onCreateView reads them along with the range, so setYearRange must be called before the
 * view is created. Optionally each change of date gives a short vibration.
 */
package com.pelmebex.yumitoushou.view.datatimepick.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.pelmebex.yumitoushou.activity.R;

import java.util.Calendar;

/**
 * A date picker dialog; "完成" hands the picked date (month 0-based) to the listener. The dialog keeps the
 * last picked date and may be shown again.
 */
public class DatePickerDialog extends DialogFragment implements View.OnClickListener, DatePicker.OnDateChangedListener {

	public interface OnDateSetListener {
		void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
	}

	private OnDateSetListener listener;
	private int year, month, day;
	/**
	 * Read only by onCreateView; a change after the view exists has no effect until it is created
	 * again.
	 */
	private int minYear = 1900, maxYear = 2100;
	private boolean vibrate;
	private DatePicker picker;

	public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
		DatePickerDialog dialog = new DatePickerDialog();
		dialog.listener = listener;
		dialog.year = year;
		dialog.month = month;
		dialog.day = day;
		dialog.vibrate = vibrate;
		return dialog;
	}

	public void setYearRange(int minYear, int maxYear) {
		this.minYear = minYear;
		this.maxYear = maxYear;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, before the dialog is built, so it shows without a title.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.date_picker_dialog, container, false);
		picker = (DatePicker) view.findViewById(R.id.animator);
		Calendar min = Calendar.getInstance();
		min.clear();
		min.set(minYear, 0, 1);
		Calendar max = Calendar.getInstance();
		max.clear();
		// The end of the last day, so any time on December 31 of maxYear is allowed.
		max.set(maxYear, 11, 31, 23, 59, 59);
		Calendar date = Calendar.getInstance();
		date.clear();
		// Lenient, so an impossible day rolls forward; e.g. month 3 (April) with day 31 opens on
		// May 1.
		date.set(year, month, day);
		if (date.before(min)) {
			// A date outside the range opens on its nearer end instead of being refused.
			date = min;
		} else if (date.after(max)) {
			date = max;
		}
		picker.setMinDate(min.getTimeInMillis());
		picker.setMaxDate(max.getTimeInMillis());
		// The initial date passes through init, so the change listener does not fire for it.
		picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), this);
		view.findViewById(R.id.done).setOnClickListener(this);
		return view;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// A 5 ms pulse on each change; it needs the fragment attached, since it reads
		// getActivity().
		if (vibrate) {
			((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(5);
		}
	}

	@Override
	public void onClick(View v) {
		// Kept so that showing this dialog again opens on the date just picked.
		year = picker.getYear();
		month = picker.getMonth();
		day = picker.getDayOfMonth();
		if (listener != null) {
			listener.onDateSet(this, year, month, day);
		}
		dismiss();
	}
}
