/*
 * Shows the activity_zichantips layout and finishes the activity when its iv_tips image is tapped;
 * the click switch handles no other view.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class New_ZiChanTipsActivity extends Activity implements View.OnClickListener{
	
	private ImageView iv_tips;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zichantips);
		iv_tips = (ImageView)findViewById(R.id.iv_tips);
		iv_tips.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_tips:
			finish();
			break;
		}
	}
}
