/*
 * Wraps a list of ModelDTO that starts empty, so callers can add to it without a null check.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class ModelListDTO {
	@DatabaseField
	public List<ModelDTO> modelList =new ArrayList<ModelDTO>();
	
}
