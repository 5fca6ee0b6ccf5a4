/*
 * Holds an int code and an error string, each read through a getter.
 */
package com.pelmebex.yumitoushou.entity;

public class ErrorResponse {
	public int code;
	public String error;

	public int getCode() {
		return code;
	}

	public String getError() {
		return error;
	}
}
