/*
 * Holds code and message; only code is readable, and it is 0 until set.
 */
package com.pelmebex.yumitoushou.response;

public class UpDateResponse {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}
}
