/*
 * Pairs one MemberDTO with one TokenDTO; both package-private fields stay null until their setters
 * run.
 */
package com.pelmebex.yumitoushou.entity;

public class OAuthDTO {
     MemberDTO member;
     TokenDTO token;
	public MemberDTO getMember() {
		return member;
	}
	public void setMember(MemberDTO member) {
		this.member = member;
	}
	public TokenDTO getToken() {
		return token;
	}
	public void setToken(TokenDTO token) {
		this.token = token;
	}
	
	
}
