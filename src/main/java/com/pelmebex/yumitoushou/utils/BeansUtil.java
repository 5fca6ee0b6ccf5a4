/*
 * Copies values between the stored investment entities, SaveOneDTO and its CalAccuralDTO rows, and
 * the parallel forms SaveOneCongDTO, CalAccuralCongDTO, UpSaveOne and UpCalDTO. The static helpers
 * write into a target that the caller passes in and return that same object, so the caller's
 * instance is changed in place. The instance methods build a DownDataResponse. getDownData reads
 * every SaveOneDTO, and getUpSaveOneBySaveOne turns each one into an UpSaveOne. It maps the
 * record's CalAccuralDTO collection through getUpCalByCal, then fills the scalar fields through
 * getUpSaveOnePart.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;

import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.UpCalDTO;
import com.pelmebex.yumitoushou.entity.UpSaveOne;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.response.DownDataResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BeansUtil {
	/**
	 * 创建优米消费记录的丛实体
	 *@return
	 */
	
	public static SaveOneCongDTO saveOneProCopy(SaveOneCongDTO saveOneCongDTO,SaveOneDTO saveOneDTO){
		// createTime is not among the copied fields, so the target keeps its own value for it.
		saveOneCongDTO.year_rate = saveOneDTO.year_rate;
		saveOneCongDTO.limit = saveOneDTO.limit;
		saveOneCongDTO.invest_value = saveOneDTO.invest_value;
		saveOneCongDTO.mana_pay = saveOneDTO.mana_pay;
		saveOneCongDTO.bid_prize = saveOneDTO.bid_prize;
		saveOneCongDTO.re_bid_prize = saveOneDTO.re_bid_prize;
		saveOneCongDTO.off_line_prize = saveOneDTO.off_line_prize;
		saveOneCongDTO.extr_prize = saveOneDTO.extr_prize;
		saveOneCongDTO.cash_pay = saveOneDTO.cash_pay;
		saveOneCongDTO.place = saveOneDTO.place;
		saveOneCongDTO.re_mark = saveOneDTO.re_mark;
		saveOneCongDTO.start_time = saveOneDTO.start_time;
		saveOneCongDTO.back_type = saveOneDTO.back_type;
		saveOneCongDTO.limitType = saveOneDTO.limitType;
		saveOneCongDTO.outTime = saveOneDTO.outTime;
		saveOneCongDTO.saveTime = saveOneDTO.saveTime;
		saveOneCongDTO.imagepath = saveOneDTO.imagepath;
		saveOneCongDTO.upServer = saveOneDTO.upServer;
		saveOneCongDTO.guid = saveOneDTO.guid;
		saveOneCongDTO.isAdd = saveOneDTO.isAdd;
		saveOneCongDTO.discribleMana = saveOneDTO.discribleMana;
		saveOneCongDTO.new_rate = saveOneDTO.new_rate;
		saveOneCongDTO.new_rate_type = saveOneDTO.new_rate_type;
		saveOneCongDTO.is360Year = saveOneDTO.is360Year;
		saveOneCongDTO.is30Month = saveOneDTO.is30Month;
		saveOneCongDTO.guDingHKDay = saveOneDTO.guDingHKDay;
		saveOneCongDTO.lastHkDay = saveOneDTO.lastHkDay;
		saveOneCongDTO.bid_prize_back_type = saveOneDTO.bid_prize_back_type;
		saveOneCongDTO.extr_prize_back_type = saveOneDTO.extr_prize_back_type;
		saveOneCongDTO.real_year_rate = saveOneDTO.real_year_rate;
		saveOneCongDTO.damage_money = saveOneDTO.damage_money;
		saveOneCongDTO.transfer_pay = saveOneDTO.transfer_pay;
	   return saveOneCongDTO;
	}

	public static CalAccuralCongDTO calCongCopy(CalAccuralCongDTO calAccuralCongDTO,CalAccuralDTO calAccuralDTO
			){
	     // The source id is kept in onlyId, which links the copy back to its original row;
	     // save_dto_id is left untouched here, unlike in calCongCopy2.
	     calAccuralCongDTO.onlyId = calAccuralDTO.id;
		 calAccuralCongDTO.period = calAccuralDTO.period;
		 calAccuralCongDTO.princpal = calAccuralDTO.princpal;
		 calAccuralCongDTO.accural = calAccuralDTO.accural;
		 calAccuralCongDTO.not_back_all = calAccuralDTO.not_back_all;
		 calAccuralCongDTO.shuold_back_all = calAccuralDTO.shuold_back_all;
		 calAccuralCongDTO.real_get = calAccuralDTO.real_get;
		 calAccuralCongDTO.state = calAccuralDTO.state;
		 calAccuralCongDTO.back_date = calAccuralDTO.back_date;
		 calAccuralCongDTO.all_count = calAccuralDTO.all_count;
		 calAccuralCongDTO.per_prize =  calAccuralDTO.per_prize;
		return calAccuralCongDTO;
	} 
	
	/**
	 * cong的copy
	 *@return
	 */
	public static CalAccuralCongDTO calCongCopy2(CalAccuralCongDTO calAccuralCongDTO,CalAccuralDTO calAccuralDTO
			){
		 // Reads calAccuralDTO.invest.id first, so invest must be non-null or the call throws
		 // NullPointerException before any field is written.
		 calAccuralCongDTO.save_dto_id = calAccuralDTO.invest.id;
	     calAccuralCongDTO.onlyId = calAccuralDTO.id;
		 calAccuralCongDTO.period = calAccuralDTO.period;
		 calAccuralCongDTO.princpal = calAccuralDTO.princpal;
		 calAccuralCongDTO.accural = calAccuralDTO.accural;
		 calAccuralCongDTO.not_back_all = calAccuralDTO.not_back_all;
		 calAccuralCongDTO.shuold_back_all = calAccuralDTO.shuold_back_all;
		 calAccuralCongDTO.real_get = calAccuralDTO.real_get;
		 calAccuralCongDTO.state = calAccuralDTO.state;
		 calAccuralCongDTO.back_date = calAccuralDTO.back_date;
		 calAccuralCongDTO.all_count = calAccuralDTO.all_count;
		 calAccuralCongDTO.per_prize =  calAccuralDTO.per_prize;
		return calAccuralCongDTO;
	}
	/**
	 * 通过saveOneDTo创建对应的cong
	 *@return
	 */
	public static SaveOneCongDTO getCongSaveFromOldSaveOne(SaveOneCongDTO saveOneCongDTO,SaveOneDTO saveOneDTO){
		// Copies exactly the same fields as saveOneProCopy, so both give the same result for the
		// same inputs.
		saveOneCongDTO.year_rate = saveOneDTO.year_rate;
		saveOneCongDTO.limit = saveOneDTO.limit;
		saveOneCongDTO.invest_value = saveOneDTO.invest_value;
		saveOneCongDTO.mana_pay = saveOneDTO.mana_pay;
		saveOneCongDTO.bid_prize = saveOneDTO.bid_prize;
		saveOneCongDTO.re_bid_prize = saveOneDTO.re_bid_prize;
		saveOneCongDTO.off_line_prize = saveOneDTO.off_line_prize;
		saveOneCongDTO.extr_prize = saveOneDTO.extr_prize;
		saveOneCongDTO.cash_pay = saveOneDTO.cash_pay;
		saveOneCongDTO.place = saveOneDTO.place;
		saveOneCongDTO.re_mark = saveOneDTO.re_mark;
		saveOneCongDTO.start_time = saveOneDTO.start_time;
		saveOneCongDTO.back_type = saveOneDTO.back_type;
		saveOneCongDTO.limitType = saveOneDTO.limitType;
		saveOneCongDTO.outTime = saveOneDTO.outTime;
		saveOneCongDTO.saveTime = saveOneDTO.saveTime;
		saveOneCongDTO.imagepath = saveOneDTO.imagepath;
		saveOneCongDTO.upServer = saveOneDTO.upServer;
		saveOneCongDTO.guid = saveOneDTO.guid;
		saveOneCongDTO.isAdd = saveOneDTO.isAdd;
		saveOneCongDTO.discribleMana = saveOneDTO.discribleMana;
		saveOneCongDTO.new_rate = saveOneDTO.new_rate;
		saveOneCongDTO.new_rate_type = saveOneDTO.new_rate_type;
		saveOneCongDTO.is360Year = saveOneDTO.is360Year;
		saveOneCongDTO.is30Month = saveOneDTO.is30Month;
		saveOneCongDTO.guDingHKDay = saveOneDTO.guDingHKDay;
		saveOneCongDTO.lastHkDay = saveOneDTO.lastHkDay;
		saveOneCongDTO.bid_prize_back_type = saveOneDTO.bid_prize_back_type;
		saveOneCongDTO.extr_prize_back_type = saveOneDTO.extr_prize_back_type;
		saveOneCongDTO.real_year_rate = saveOneDTO.real_year_rate;
		saveOneCongDTO.damage_money = saveOneDTO.damage_money;
		saveOneCongDTO.transfer_pay = saveOneDTO.transfer_pay;
	   return saveOneCongDTO;
	}
	/**
	 * 获取UpCalDTO
	 *@return
	 */
	public static UpCalDTO getUpCalDTOByCal(UpCalDTO upCalDTO,CalAccuralDTO calAccuralDTO){
		// The target uses different field names: period goes to qishu_id, not_back_all to
		// shishouzonge, shuold_back_all to daishouzonge, accural to yingshoulixi, princpal to
		// benjin and real_get to shouyi; back_date, all_count, state and per_prize keep their
		// names.
		upCalDTO.qishu_id = calAccuralDTO.period;
		upCalDTO.shishouzonge = calAccuralDTO.not_back_all;
		upCalDTO.daishouzonge = calAccuralDTO.shuold_back_all;
		upCalDTO.yingshoulixi = calAccuralDTO.accural;
		upCalDTO.benjin = calAccuralDTO.princpal;
		upCalDTO.shouyi = calAccuralDTO.real_get;
		upCalDTO.back_date = calAccuralDTO.back_date;
		upCalDTO.all_count = calAccuralDTO.all_count;
		upCalDTO.state = calAccuralDTO.state;
        upCalDTO.per_prize = calAccuralDTO.per_prize;
		return upCalDTO;
	}
	/**
	 * 进行下载
	 *@return
	 */
	public DownDataResponse getDownData(Context context) {
		// The code is set to 1 before the query, but the object is returned only when at least one
		// record exists.
		DownDataResponse dataResponse = new DownDataResponse();
		List<UpSaveOne> ups = new ArrayList<>();
		dataResponse.setCode(1);
		List<SaveOneDTO> saveones = SqliteOpretionTool.queryAll2(context, SaveOneDTO.class);
		if(saveones == null||saveones.size()==0){
			// With no stored records the caller receives null rather than a response with an empty
			// data list, so callers must check for null.
			return null;
		}
		for (SaveOneDTO saveOneDTO : saveones) {
			UpSaveOne upSaveOne = new UpSaveOne();
			// Each stored record yields one UpSaveOne, in the order queryAll2 returned them.
			upSaveOne =getUpSaveOneBySaveOne(saveOneDTO);
			ups.add(upSaveOne);
		}
		// Only data is filled; platform and fundflow stay as empty lists, and customize and
		// message stay null.
		dataResponse.setData(ups);
		return dataResponse;
	}

	public UpSaveOne getUpSaveOneBySaveOne(SaveOneDTO saveOneDTO) {
		UpSaveOne upSaveOne = new UpSaveOne() ;
		//需要得到下一个cal对象
		List<UpCalDTO> upCals = new ArrayList<>(); 
		UpCalDTO upCalDTO;
		// The collection must be non-null; an empty one leaves upCalDTOs as an empty list.
		Collection<CalAccuralDTO> calAccuralDTOs = saveOneDTO.calAccuralDTOs;
		Iterator<CalAccuralDTO> iterator = calAccuralDTOs.iterator();
		while (iterator.hasNext()) {
			// Each CalAccuralDTO is mapped in iteration order by getUpCalByCal, which builds a
			// fresh UpCalDTO.
			CalAccuralDTO calAccuralDTO = iterator.next();
			upCalDTO = new  UpCalDTO();
			upCalDTO = getUpCalByCal(calAccuralDTO);
			upCals.add(upCalDTO);
		}
		//设置组合对象中的数据
		upSaveOne.upCalDTOs = upCals;
		//将剩下的数据存到saveone中
	    upSaveOne = getUpSaveOnePart(upSaveOne,saveOneDTO);
		// getUpSaveOnePart writes onto the same object and returns it, so the upCalDTOs list set
		// above is still attached here.
		return upSaveOne;
	}
    

	private UpSaveOne getUpSaveOnePart(UpSaveOne upSaveOne, SaveOneDTO saveOneDTO) {
		// Several names change case in the target, for example limitType to limittype and saveTime
		// to savetime; unlike the Cong copies, this one carries createTime but not outTime.
		upSaveOne.year_rate = saveOneDTO.year_rate;
		upSaveOne.limit = saveOneDTO.limit;
		upSaveOne.invest_value = saveOneDTO.invest_value;
		upSaveOne.mana_pay = saveOneDTO.mana_pay;
		upSaveOne.bid_prize = saveOneDTO.bid_prize;
		upSaveOne.re_bid_prize = saveOneDTO.re_bid_prize;
		upSaveOne.off_line_prize = saveOneDTO.off_line_prize;
		upSaveOne.extr_prize = saveOneDTO.extr_prize;
		upSaveOne.cash_pay = saveOneDTO.cash_pay;
		upSaveOne.place = saveOneDTO.place;
		upSaveOne.re_mark = saveOneDTO.re_mark;
		upSaveOne.start_time = saveOneDTO.start_time;
		upSaveOne.back_type = saveOneDTO.back_type;
		upSaveOne.limittype = saveOneDTO.limitType;
		upSaveOne.savetime = saveOneDTO.saveTime;
		upSaveOne.guid = saveOneDTO.guid;
		upSaveOne.imagePath = saveOneDTO.imagepath;
		upSaveOne.discribleMana = saveOneDTO.discribleMana;
		upSaveOne.isAdd = saveOneDTO.isAdd;
		upSaveOne.upserver = saveOneDTO.upServer;
		upSaveOne.new_rate = saveOneDTO.new_rate;
		upSaveOne.new_rate_type = saveOneDTO.new_rate_type;
		upSaveOne.is360year = saveOneDTO.is360Year;
		upSaveOne.is30month = saveOneDTO.is30Month;
		upSaveOne.real_year_rate = saveOneDTO.real_year_rate;
		upSaveOne.damage_money = saveOneDTO.damage_money;
		upSaveOne.transfer_pay = saveOneDTO.transfer_pay;
		upSaveOne.gudinghkday = saveOneDTO.guDingHKDay;
		upSaveOne.lasthkday = saveOneDTO.lastHkDay; 
		upSaveOne.extr_prize_back_type = saveOneDTO.extr_prize_back_type;
		upSaveOne.bid_prize_back_type = saveOneDTO.bid_prize_back_type;
		upSaveOne.createtime = saveOneDTO.createTime;
		return upSaveOne;
	}

	public UpCalDTO getUpCalByCal(CalAccuralDTO calAccuralDTO) {
		// Same mapping as getUpCalDTOByCal, except that it allocates its own UpCalDTO instead of
		// filling one supplied by the caller.
		UpCalDTO upCalDTO = new UpCalDTO();
		upCalDTO.qishu_id = calAccuralDTO.period;
		upCalDTO.shishouzonge = calAccuralDTO.not_back_all;
		upCalDTO.daishouzonge = calAccuralDTO.shuold_back_all;
		upCalDTO.yingshoulixi = calAccuralDTO.accural;
		upCalDTO.benjin = calAccuralDTO.princpal;
		upCalDTO.shouyi = calAccuralDTO.real_get;
		upCalDTO.back_date = calAccuralDTO.back_date;
		upCalDTO.all_count = calAccuralDTO.all_count;
		upCalDTO.state = calAccuralDTO.state;
		upCalDTO.per_prize = calAccuralDTO.per_prize;
		return upCalDTO;
	}
	
}
