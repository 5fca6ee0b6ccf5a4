/*
 * Groups places into an official list and a user list. Both start as empty ArrayLists, so the
 * getters return a non-null list unless a setter stores null.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

public class PlaceDTOs {

	List<PlaceDTO> official_platform = new ArrayList<PlaceDTO>();
	List<PlaceDTO> user_platform = new ArrayList<PlaceDTO>();

	public List<PlaceDTO> getOfficial_platform() {
		return official_platform;
	}

	public void setOfficial_platform(List<PlaceDTO> official_platform) {
		this.official_platform = official_platform;
	}

	public List<PlaceDTO> getUser_platform() {
		return user_platform;
	}

	public void setUser_platform(List<PlaceDTO> user_platform) {
		this.user_platform = user_platform;
	}

}
