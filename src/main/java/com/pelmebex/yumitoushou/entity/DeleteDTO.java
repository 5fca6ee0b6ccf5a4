/*
 * ORMLite record holding one GUID string under a generated integer id.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

public class DeleteDTO {
	@DatabaseField(generatedId=true)
	 public int id;
	@DatabaseField()
	 public String guid;
}
