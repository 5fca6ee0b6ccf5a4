// Stand-in for Umeng push's message entity: the fields the app's handlers read and PushAgent.deliver() needs.
package com.umeng.message.entity;

public class UMessage {

	/** false: a custom message handed to the app; true: a notification shown. */
	public boolean notification;
	/** A tap on the notification runs the app's custom action (the click handler's dealWithCustomAction). */
	public boolean customAction;
	public int builder_id;
	public String custom;
	public String title;
	public String text;
}
