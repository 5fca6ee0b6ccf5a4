// Stand-in for Umeng push's message entity: the fields the app's handlers read.
package com.umeng.message.entity;

public class UMessage {

	public int builder_id;
	public String custom;
	public String title;
	public String text;
}
