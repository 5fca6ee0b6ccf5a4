// Stand-in for MPAndroidChart 2.0.x easing options (charts here do not animate).
package com.github.mikephil.charting.animation;

public class Easing {

	public enum EasingOption {
		EaseInOutQuad
	}
}
