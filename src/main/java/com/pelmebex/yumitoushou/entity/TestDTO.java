/*
 * Holds a public name and a public list of strings with no accessors; children stays null until a
 * caller assigns it.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.List;

public class TestDTO {
	public List<String> children;
	public String name;
}
