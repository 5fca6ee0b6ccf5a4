package com.pelmebex.yumitoushou;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Runs the app from the manifest's launcher activity against the server stand-in (mvn -B -q -Pstart test) and
 * prints each screen it reaches: splash, guide, login, phone login, registration with the server's SMS code,
 * tips, main screen. Not a test: the default build does not run it (its name has no Test).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

	@Test
	public void run() {
		System.out.println("server stand-in: " + AppDriver.server().baseUrl());
		AppDriver.launch(true).register(AppDriver.freshPhone(), "abc123");
	}
}
