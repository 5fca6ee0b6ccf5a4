/*
 * Public fields that callers read and write directly; platformdtos is null until assigned.
 */
package com.pelmebex.yumitoushou.response;

import com.pelmebex.yumitoushou.entity.PlaceDTO;
import java.util.List;

public class PlaceResponse {
	public int platform_version;
	public List<PlaceDTO> platformdtos;
}
