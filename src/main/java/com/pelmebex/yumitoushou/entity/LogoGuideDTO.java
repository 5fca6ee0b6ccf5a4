/*
 * Holds one pic_url string, read through its getter.
 */
package com.pelmebex.yumitoushou.entity;

public class LogoGuideDTO {
	public String pic_url;

	public String getPic_url() {
		return pic_url;
	}
}
