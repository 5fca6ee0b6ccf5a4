/*
 * Takes four private strings, t and jl1 to jl3, through setters; it has no getters.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFour_jybDTO {
	private String t;
	private String jl1;
	private String jl2;
	private String jl3;

	public void setT(String t) {
		this.t = t;
	}

	public void setJl1(String jl1) {
		this.jl1 = jl1;
	}

	public void setJl2(String jl2) {
		this.jl2 = jl2;
	}

	public void setJl3(String jl3) {
		this.jl3 = jl3;
	}
}
