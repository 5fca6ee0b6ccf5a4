package com.pelmebex.yumitoushou.view;

import android.support.v4.app.Fragment;

/**
 * Base of the chart fragment.
 */
public class DemoBase extends Fragment {
}
