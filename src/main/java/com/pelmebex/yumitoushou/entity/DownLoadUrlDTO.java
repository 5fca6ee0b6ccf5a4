/*
 * Holds one url string, read through its getter.
 */
package com.pelmebex.yumitoushou.entity;

public class DownLoadUrlDTO {
	public String url;

	public String getUrl() {
		return url;
	}
}
