/*
 * Bare activity that runs only the default onCreate and sets no content view.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.os.Bundle;

public class ModelActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
