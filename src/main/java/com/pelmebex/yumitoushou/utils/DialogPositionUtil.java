/*
 * Widens a dialog's window to full width, centres it and removes the dimmed backdrop behind it.
 */
package com.pelmebex.yumitoushou.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;


public class DialogPositionUtil {


	public static void setDialogSize(Dialog dg, Context context){
		
		Window dialogWindow = dg.getWindow();
		
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		
		
		dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
		dialogWindow.setGravity(Gravity.CENTER);

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		
		// Changes to lp take effect only once they are passed back through setAttributes.
		dialogWindow.setAttributes(lp);
	}
	
}
