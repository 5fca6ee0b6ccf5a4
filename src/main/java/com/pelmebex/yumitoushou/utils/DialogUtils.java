/*
 * Builds modal choice dialogs on the two_btn or four_btn layouts, each sized to three quarters of
 * the screen width and not closable with the back key. Every method wires its buttons to
 * DialogClickLister callbacks that may be null, plus a close view that only dismisses.
 * showDialogThree and showDialogTwo share one layout and a title pair chosen by type, and differ
 * in which of btn3 and btn4 they hide. showDialogFour uses its own layout with up to five actions
 * and runs each callback before dismissing rather than after.
 */
package com.pelmebex.yumitoushou.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;

/**
 * dialog工具类
 *
 */
public class DialogUtils {

	/**
	 * Shows three labelled buttons plus btn4, which keeps the layout's own text and is shown only
	 * when listener4 is given. listener1 to listener3 may be null, which leaves their buttons as
	 * plain dismiss buttons. type 1 or 2 replaces both titles; any other value keeps the layout's
	 * titles.
	 */
	public static void showDialogThree(Context context, String msg1,String msg2, String msg3,
			final DialogClickLister listener1, final DialogClickLister listener2,final DialogClickLister listener3, final DialogClickLister listener4,int type) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog1);
		dialog.setContentView(R.layout.two_btn);
		// With cancel off, the dialog closes only through one of the wired views, which is why
		// each button and closeBtn call dismiss.
		dialog.setCancelable(false);
		LayoutParams lp = dialog.getWindow().getAttributes();
		// Multiplying before dividing keeps integer division from losing more than a fraction: a
		// screenW of 1080 gives 6480 / 8 = 810 pixels. screenW must already be set on the
		// application instance.
		lp.width = YuMiTouShouApplication.getInstance().screenW * 6 / 8;
		dialog.getWindow().setAttributes(lp);
		TextView title1 = (TextView) dialog.findViewById(R.id.title1);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);
		switch (type) {
		case 1:
			title1.setText("回款状态改变");
			title2.setText("处理本期项目的回款状态");
			break;
		case 2:
			title1.setText("回款状态改变");
			title2.setText("批量处理选中期数项目的回款状态");
			break;
		default:
			break;
		}
		TextView btn1 = (TextView) dialog.findViewById(R.id.btn1);
		btn1.setText(msg1);
		TextView btn2 = (TextView) dialog.findViewById(R.id.btn2);
		btn2.setText(msg2);
		TextView btn3 = (TextView) dialog.findViewById(R.id.btn3);
		btn3.setText(msg3);
		TextView btn4 = (TextView) dialog.findViewById(R.id.btn4);
		TextView closeBtn = (TextView) dialog.findViewById(R.id.close);
		// btn4's click handler is still attached below, but a GONE view takes no taps and no
		// layout space.
		if (listener4 == null) {
			btn4.setVisibility(View.GONE);
		}

		btn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs, so the callback sees it
				// already closed; the same order holds for the other buttons in this method and in
				// showDialogTwo.
				dialog.dismiss();
				if (listener1 != null) {
					listener1.click();
				}
			}
		});

		btn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener2 != null) {
					listener2.click();
				}
			}
		});
		
		btn3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener3 != null) {
					listener3.click();
				}
			}
		});

		btn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener4 != null) {
					listener4.click();
				}
			}
		});

		// The close view dismisses without calling any listener, so callers get no notice of this
		// choice.
		closeBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Two-choice variant of the same layout: btn3 is always hidden and btn4 keeps the layout text.
	 * Unlike showDialogThree, btn4's visibility follows ishidedetail, not whether listener4 is
	 * null, so passing false with a null listener4 shows a button that only dismisses.
	 */
	public static void showDialogTwo(Context context, String msg1, String msg2,final DialogClickLister listener1, final DialogClickLister listener2, final DialogClickLister listener4,int type,boolean ishidedetail) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog1);
		dialog.setContentView(R.layout.two_btn);
		dialog.setCancelable(false);
		LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = YuMiTouShouApplication.getInstance().screenW * 6 / 8;
		dialog.getWindow().setAttributes(lp);
		TextView title1 = (TextView) dialog.findViewById(R.id.title1);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);
		switch (type) {
		case 1:
			title1.setText("回款状态改变");
			title2.setText("处理本期项目的回款状态");
			break;
		case 2:
			title1.setText("回款状态改变");
			title2.setText("批量处理选中期数项目的回款状态");
			break;
		default:
			break;
		}
		TextView btn1 = (TextView) dialog.findViewById(R.id.btn1);
		btn1.setText(msg1);
		TextView btn2 = (TextView) dialog.findViewById(R.id.btn2);
		btn2.setText(msg2);
		TextView btn3 = (TextView) dialog.findViewById(R.id.btn3);
		btn3.setVisibility(View.GONE);
		TextView closeBtn = (TextView) dialog.findViewById(R.id.close);

		TextView btn4 = (TextView) dialog.findViewById(R.id.btn4);
		if (ishidedetail) {
			btn4.setVisibility(View.GONE);
		}
		
		btn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
				if (listener1 != null) {
					listener1.click();
				}
			}
		});

		btn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
				if (listener2 != null) {
					listener2.click();
				}
			}
		});
		
		btn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (listener4 != null) {
					listener4.click();
				}
			}
		});
		
		closeBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	
	/**
	 * Uses four_btn with four labelled buttons; btn5 keeps the layout text and is shown only when
	 * listener5 is non-null. No title is set here.
	 */
	public static void showDialogFour(Context context, String msg1, String msg2, String msg3,String msg4,
			final DialogClickLister listener1, final DialogClickLister listener2, final DialogClickLister listener3, final DialogClickLister listener4,final DialogClickLister listener5) {
		final Dialog dialog = new Dialog(context, R.style.MyDialog1);
		dialog.setContentView(R.layout.four_btn);
		dialog.setCancelable(false);
		LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = YuMiTouShouApplication.getInstance().screenW * 6 / 8;
		dialog.getWindow().setAttributes(lp);
		TextView btn1 = (TextView) dialog.findViewById(R.id.btn1);
		btn1.setText(msg1);
		TextView btn2 = (TextView) dialog.findViewById(R.id.btn2);
		btn2.setText(msg2);
		TextView btn3 = (TextView) dialog.findViewById(R.id.btn3);
		btn3.setText(msg3);
		TextView btn4 = (TextView) dialog.findViewById(R.id.btn4);
		btn4.setText(msg4);
		TextView btn5 = (TextView) dialog.findViewById(R.id.btn5);
		TextView closeBtn = (TextView) dialog.findViewById(R.id.close);
		if (listener5 == null) {
			btn5.setVisibility(View.GONE);
		}
		
		btn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Here the callback runs while the dialog is still showing, and dismiss follows
				// it, the reverse of the other two methods.
				if (listener1 != null) {
					listener1.click();
				}
				dialog.dismiss();
			}
		});

		btn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (listener2 != null) {
					listener2.click();
				}
				dialog.dismiss();
			}
		});
		
		btn3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (listener3 != null) {
					listener3.click();
				}
				dialog.dismiss();
			}
		});

		btn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (listener4 != null) {
					listener4.click();
				}
				dialog.dismiss();
			}
		});
		
		btn5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener5 != null) {
					listener5.click();
				}
				dialog.dismiss();
			}
		});

		closeBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	
	/**
	 * Single no-argument callback for a dialog button. The methods above dismiss the dialog around
	 * the call, so implementations need not close it.
	 */
	static public interface DialogClickLister {
		public void click();
	}
}
