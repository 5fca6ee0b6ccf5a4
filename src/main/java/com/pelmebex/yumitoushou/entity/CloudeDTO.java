/*
 * Holds name, url and time, all set in the constructor and exposed through getters only;
 * CloudeDataAdapter shows the name and time of each entry.
 */
package com.pelmebex.yumitoushou.entity;

public class CloudeDTO {
	public String name;
	public String url;
	public String time;

	public CloudeDTO(String name, String url, String time) {
		this.name = name;
		this.url = url;
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getTime() {
		return time;
	}
}
