// Stand-in for PullToRefresh's base type: the Mode enum and setMode that the app uses.
package com.handmark.pulltorefresh.library;

public interface PullToRefreshBase {

	enum Mode {
		BOTH
	}

	void setMode(Mode mode);
}
