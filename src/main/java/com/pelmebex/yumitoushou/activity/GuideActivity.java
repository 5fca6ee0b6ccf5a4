/*
 * Shows five guide pages in a ViewPager, inflated once in onCreate and kept in views. The adapter
 * hands out those same View objects instead of building new ones. Only the fifth page's
 * iv_lijitiyan view gets a click listener; tapping it opens New_LoginActivity and finishes this
 * screen.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次启动的引导页，最后一页的立即体验进入登录
 */
public class GuideActivity extends Activity implements View.OnClickListener {
	/**
	 * Filled once in onCreate in the order of pages, and the adapter indexes straight into it, so
	 * its order is the swipe order.
	 */
	private List<View> views = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		int[] pages = {R.layout.layout_guide1, R.layout.layout_guide2, R.layout.layout_guide3,
				R.layout.layout_guide4, R.layout.layout_guide5};
		for (int page : pages) {
			views.add(getLayoutInflater().inflate(page, null));
		}
		// Index 4 is the fifth and last layout in pages, so this index must change if pages are
		// added or removed.
		views.get(4).findViewById(R.id.iv_lijitiyan).setOnClickListener(this);
		((ViewPager) findViewById(R.id.guide_vp)).setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The cached view for this position is added again each time the page is rebuilt,
				// so destroyItem must detach it first, because a View can have only one parent.
				container.addView(views.get(position));
				return views.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, New_LoginActivity.class));
		finish();
	}
}
