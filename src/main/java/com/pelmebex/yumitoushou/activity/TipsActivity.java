/*
 * Shows a single help image. Tapping it opens New_MainActivity with the show/keep transition and
 * closes this screen, so pressing back does not return here.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/*
 * 帮助界面
 */
public class TipsActivity extends Activity implements View.OnClickListener{

	private ImageView iv_tips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips);
		
		
		iv_tips = (ImageView) findViewById(R.id.iv_tips);
		iv_tips.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_tips:
			Intent intent = new Intent(TipsActivity.this,New_MainActivity.class);
			
			startActivity(intent);
			
			// Must come right after startActivity so the animation applies to that transition.
			overridePendingTransition(R.anim.show,R.anim.keep);
			
			finish();
			
			break;

		default:
			break;
		}

	}
	


}
