// Stand-in for an obfuscated Umeng-internal class; LoginUtil catches its nested exception e from PushAgent alias calls.
package com.umeng.message.proguard;

public class aD {

	public static class e extends Exception {
	}
}
