/*
 * Groups two Integer lists, a list of custom place names and a list of ModelDTO entries; every
 * list starts empty rather than null.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

public class CustomizeDTO {
	 List<Integer> homeList_top=new ArrayList<Integer>();
	 List<Integer> homeList_bottom=new ArrayList<Integer>();
	 List<String> customPlaceNames=new ArrayList<String>();
	 List<ModelDTO> modelDTOs=new ArrayList<ModelDTO>();
	 
	 
	 /**
	  * Getters hand back the live list, so adding to it changes this object; setters replace the
	  * list reference outright, including with null.
	  */
	 public List<Integer> getHomeList_top() {
		return homeList_top;
	}
	public void setHomeList_top(List<Integer> homeList_top) {
		this.homeList_top = homeList_top;
	}
	public List<Integer> getHomeList_bottom() {
		return homeList_bottom;
	}
	public void setHomeList_bottom(List<Integer> homeList_bottom) {
		this.homeList_bottom = homeList_bottom;
	}
	public List<String> getCustomPlaceNames() {
		return customPlaceNames;
	}
	public void setCustomPlaceNames(List<String> customPlaceNames) {
		this.customPlaceNames = customPlaceNames;
	}
	public List<ModelDTO> getModelDTOs() {
		return modelDTOs;
	}
	public void setModelDTOs(List<ModelDTO> modelDTOs) {
		this.modelDTOs = modelDTOs;
	}
	
}
