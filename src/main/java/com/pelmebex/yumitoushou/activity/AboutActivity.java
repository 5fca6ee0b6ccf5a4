/*
 * Shows the activity_about layout, sets the version_code label to "V" plus
 * DeviceUtil.getVersionName for this context (a version name of 1.2 gives V1.2), and wires ll_back
 * to close the screen.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.yumitoushou.utils.DeviceUtil;

/**
 * About screen: logo, version and copyright; back closes it.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.version_code)).setText("V" + DeviceUtil.getVersionName(this));
		findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() closes only this screen, so back returns to whatever screen opened it.
				finish();
			}
		});
	}
}
