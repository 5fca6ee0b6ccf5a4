/*
 * Reads repayment schedule rows grouped by due date. Each of the four queries joins calaccuraldto
 * rows to their parent saveonedto row on save_dto_id, adds the parent's imagepath, place and
 * back_type, and tags every row with a fixed label in a date column. Each cursor row is then
 * mapped to a NewDaiHuiEntity. The queries differ only in the WHERE test on back_date: equal to
 * one date, before it, strictly between two dates, or after it. Every call takes the database from
 * the shared DBOpenHelper and closes the database and the cursor before it returns.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pelmebex.yumitoushou.entity.NewDaiHuiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the helper and caches no results, so every call reads the database afresh.
 */
public class QurreyDaiHui {
	
	private DBOpenHelper helper;
	
	public QurreyDaiHui(Context context) {
		helper = DBOpenHelper.getInstance(context);
	}
	
	/** 获取今日*/
	
	public List<NewDaiHuiEntity> getJinRi(String dateString) {
		// Matches back_date with = against dateString, so dateString must be written exactly like
		// the stored values for any row to match.
		SQLiteDatabase db = null;
		Cursor c = null;
		List<NewDaiHuiEntity> jinriList = null;
		try {
			// The list is created first inside try, so the method returns an empty list rather
			// than null even when the query fails.
			jinriList = new ArrayList<NewDaiHuiEntity>();
			db = helper.getWritableDatabase();
			// Only imagepath, place and back_type are taken from B, so the "id" column read below
			// is A's id and is not ambiguous.
			c = db.rawQuery("SELECT A.*,B.imagepath,B.place,B.back_type,'今日'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = ? ", new String[] {dateString});
			// Any exception stops the loop, and the rows added so far are returned.
			while (c.moveToNext()) {
				// getInt reads a NULL column as 0, so a missing number becomes 0 rather than null
				// in these Integer values.
				Integer id = c.getInt(c.getColumnIndex("id"));
				Integer period = c.getInt(c.getColumnIndex("period"));
				double princpal = c.getDouble(c.getColumnIndex("princpal"));
				double accural = c.getDouble(c.getColumnIndex("accural"));
				double not_back_all = c.getDouble(c.getColumnIndex("not_back_all"));
				double shuold_back_all = c.getDouble(c.getColumnIndex("shuold_back_all"));
				double real_get = c.getDouble(c.getColumnIndex("real_get"));
				Integer state = c.getInt(c.getColumnIndex("state"));
				String back_date = c.getString(c.getColumnIndex("back_date"));
				Integer all_count = c.getInt(c.getColumnIndex("all_count"));
				String date_pre = c.getString(c.getColumnIndex("date"));
				String iamgepath = c.getString(c.getColumnIndex("imagepath"));
				String place = c.getString(c.getColumnIndex("place"));
				Integer back_type = c.getInt(c.getColumnIndex("back_type"));
				NewDaiHuiEntity jinriEntity = new NewDaiHuiEntity(id, period, princpal, accural, not_back_all, shuold_back_all, real_get, state, back_date, all_count, date_pre, iamgepath, place, back_type);
				jinriList.add(jinriEntity);
			}
			// Logs the first row. When no row matches, get(0) throws IndexOutOfBoundsException,
			// the empty catch swallows it, and the empty list is still returned.
			Log.e("今日", jinriList.get(0).getBack_date() + "..." + jinriList.get(0).getDate());
		} catch (Exception e) {
		} finally {
			// Closing in finally releases the cursor and then the database on every path,
			// including after a swallowed exception.
			if (null != c) {
				c.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return jinriList;
	}
	
	/**
	 *  获取待处理*/
	public List<NewDaiHuiEntity> getDaiChuLi(String dateString) {
		// Selects rows whose back_date compares strictly less than dateString. Rows due on
		// dateString itself come only from getJinRi, and an empty result returns an empty list
		// without error.
		SQLiteDatabase db = null;
		Cursor c = null;
		List<NewDaiHuiEntity> yuqiList = null;
		try {
			yuqiList = new ArrayList<NewDaiHuiEntity>();
			db = helper.getWritableDatabase();
			c = db.rawQuery("SELECT A.*,B.imagepath,B.place,B.back_type,'待处理'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date < ? ", new String[] {dateString});
			while (c.moveToNext()) {
				Integer id = c.getInt(c.getColumnIndex("id"));
				Integer period = c.getInt(c.getColumnIndex("period"));
				double princpal = c.getDouble(c.getColumnIndex("princpal"));
				double accural = c.getDouble(c.getColumnIndex("accural"));
				double not_back_all = c.getDouble(c.getColumnIndex("not_back_all"));
				double shuold_back_all = c.getDouble(c.getColumnIndex("shuold_back_all"));
				double real_get = c.getDouble(c.getColumnIndex("real_get"));
				Integer state = c.getInt(c.getColumnIndex("state"));
				String back_date = c.getString(c.getColumnIndex("back_date"));
				Integer all_count = c.getInt(c.getColumnIndex("all_count"));
				String date_pre = c.getString(c.getColumnIndex("date"));
				String iamgepath = c.getString(c.getColumnIndex("imagepath"));
				String place = c.getString(c.getColumnIndex("place"));
				Integer back_type = c.getInt(c.getColumnIndex("back_type"));
				NewDaiHuiEntity yuqiEntity = new NewDaiHuiEntity(id, period, princpal, accural, not_back_all, shuold_back_all, real_get, state, back_date, all_count, date_pre, iamgepath, place, back_type);
				yuqiList.add(yuqiEntity);
			}
		} catch (Exception e) {
		} finally {
			if (null != c) {
				c.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return yuqiList;
	}
	
	/**
	 *  获取一个月内*/
	public List<NewDaiHuiEntity> getYiGeYueNei(String date1,String date2) {
		// Both bounds are exclusive, so a row due exactly on date1 or on date2 is not returned. If
		// date2 is not greater than date1, the result is empty.
		SQLiteDatabase db = null;
		Cursor c = null;
		List<NewDaiHuiEntity> jueneuList = null;
		try {
			jueneuList = new ArrayList<NewDaiHuiEntity>();
			db = helper.getWritableDatabase();
			c = db.rawQuery("SELECT A.*,B.imagepath,B.place,B.back_type,'一个月以内'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > ? and back_date < ?", new String[] { date1,date2 });
			while (c.moveToNext()) {
				Integer id = c.getInt(c.getColumnIndex("id"));
				Integer period = c.getInt(c.getColumnIndex("period"));
				double princpal = c.getDouble(c.getColumnIndex("princpal"));
				double accural = c.getDouble(c.getColumnIndex("accural"));
				double not_back_all = c.getDouble(c.getColumnIndex("not_back_all"));
				double shuold_back_all = c.getDouble(c.getColumnIndex("shuold_back_all"));
				double real_get = c.getDouble(c.getColumnIndex("real_get"));
				Integer state = c.getInt(c.getColumnIndex("state"));
				String back_date = c.getString(c.getColumnIndex("back_date"));
				Integer all_count = c.getInt(c.getColumnIndex("all_count"));
				String date_pre = c.getString(c.getColumnIndex("date"));
				String iamgepath = c.getString(c.getColumnIndex("imagepath"));
				String place = c.getString(c.getColumnIndex("place"));
				Integer back_type = c.getInt(c.getColumnIndex("back_type"));
				NewDaiHuiEntity yueneuEntity = new NewDaiHuiEntity(id, period, princpal, accural, not_back_all, shuold_back_all, real_get, state, back_date, all_count, date_pre, iamgepath, place,back_type);
				jueneuList.add(yueneuEntity);
			}
		} catch (Exception e) {
		} finally {
			if (null != c) {
				c.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return jueneuList;
	}

	/**
	 *  获取一个月之后*/
	public List<NewDaiHuiEntity> getYiGeYueHou(String dateString) {
		// The strict > leaves out rows due exactly on dateString, so which bucket holds a boundary
		// row depends on the date strings the caller passes to each query.
		SQLiteDatabase db = null;
		Cursor c = null;
		List<NewDaiHuiEntity> yuehouList = null;
		try {
			yuehouList = new ArrayList<NewDaiHuiEntity>();
			db = helper.getWritableDatabase();
			c = db.rawQuery("SELECT A.*,B.imagepath,B.place,B.back_type,'一个月以后'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > ?", new String[] { dateString});
			while (c.moveToNext()) {
				Integer id = c.getInt(c.getColumnIndex("id"));
				Integer period = c.getInt(c.getColumnIndex("period"));
				double princpal = c.getDouble(c.getColumnIndex("princpal"));
				double accural = c.getDouble(c.getColumnIndex("accural"));
				double not_back_all = c.getDouble(c.getColumnIndex("not_back_all"));
				double shuold_back_all = c.getDouble(c.getColumnIndex("shuold_back_all"));
				double real_get = c.getDouble(c.getColumnIndex("real_get"));
				Integer state = c.getInt(c.getColumnIndex("state"));
				String back_date = c.getString(c.getColumnIndex("back_date"));
				Integer all_count = c.getInt(c.getColumnIndex("all_count"));
				String date_pre = c.getString(c.getColumnIndex("date"));
				String iamgepath = c.getString(c.getColumnIndex("imagepath"));
				String place = c.getString(c.getColumnIndex("place"));
				Integer back_type = c.getInt(c.getColumnIndex("back_type"));
				NewDaiHuiEntity yuehouEntity = new NewDaiHuiEntity(id, period, princpal, accural, not_back_all, shuold_back_all, real_get, state, back_date, all_count, date_pre, iamgepath, place, back_type);
				yuehouList.add(yuehouEntity);
			}
		} catch (Exception e) {
		} finally {
			
			if (null != c) {
				c.close();
			}
			if (null != db) {
				db.close();
			}
		}
		return yuehouList;
	}
	

}
