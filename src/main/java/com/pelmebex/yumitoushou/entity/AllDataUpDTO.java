/*
 * Bundles a CustomizeDTO with lists of SaveOneCongDTO, UpCalDTO, GUID string and FundFlowDTO
 * entries into one object; each list starts empty, so getters return a usable list unless a setter
 * was given null.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

public class AllDataUpDTO {
	CustomizeDTO customize;

	List<SaveOneCongDTO> saveOnes=new ArrayList<SaveOneCongDTO>();
	
	List<UpCalDTO> statas=new ArrayList<UpCalDTO>();
	
	private List<String> guids=new ArrayList<String>();

	List<FundFlowDTO> fundflow=new ArrayList<FundFlowDTO>();
	
	public CustomizeDTO getCustomize() {
		return customize;
	}

	public void setCustomize(CustomizeDTO customize) {
		this.customize = customize;
	}



	/**
	 * The accessors say Flowfund while the field is fundflow, so field-based and getter-based
	 * mappers see different names.
	 */
	public List<FundFlowDTO> getFlowfund() {
		return fundflow;
	}

	public void setFlowfund(List<FundFlowDTO> flowfund) {
		this.fundflow = flowfund;
	}

	public List<SaveOneCongDTO> getSaveOnes() {
		return saveOnes;
	}

	public void setSaveOnes(List<SaveOneCongDTO> saveOnes) {
		this.saveOnes = saveOnes;
	}

	public List<UpCalDTO> getStatas() {
		return statas;
	}

	public void setStatas(List<UpCalDTO> statas) {
		this.statas = statas;
	}

	public List<String> getGuids() {
		return guids;
	}

	public void setGuids(List<String> guids) {
		this.guids = guids;
	}
	
}
