/*
 * Holds one access_token string, read through its getter.
 */
package com.pelmebex.yumitoushou.entity;

public class TokenDTO {
	public String access_token;

	public String getAccess_token() {
		return access_token;
	}
}
