/*
 * Carries a download result: a status code and message, a CustomizeDTO, and lists of UpSaveOne
 * records, PlaceDTO platforms and FundFlowDTO entries; each list starts empty, so its getter
 * returns a non-null list until a setter replaces it.
 */
package com.pelmebex.yumitoushou.response;

import com.pelmebex.yumitoushou.entity.CustomizeDTO;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.UpSaveOne;

import java.util.ArrayList;
import java.util.List;

public class DownDataResponse {
	private int code;
    private CustomizeDTO customize;
	private String message;

    private List<UpSaveOne> data = new ArrayList<>();

    private List<PlaceDTO> platform = new ArrayList<>();
    
    /**
     * Unlike the other fields this one has no private modifier, so code in the same package can
     * reach it without the accessors.
     */
    List<FundFlowDTO> fundflow =  new ArrayList<>();

    
	public CustomizeDTO getCustomize() {
		return customize;
	}

	public void setCustomize(CustomizeDTO customize) {
		this.customize = customize;
	}

	public List<PlaceDTO> getPlatform() {
		return platform;
	}

	public void setPlatform(List<PlaceDTO> platform) {
		this.platform = platform;
	}
	
	public List<FundFlowDTO> getFundflow() {
		return fundflow;
	}

	public void setFundflow(List<FundFlowDTO> fundflow) {
		this.fundflow = fundflow;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<UpSaveOne> getData() {
		return data;
	}

	public void setData(List<UpSaveOne> data) {
		this.data = data;
	}

}
