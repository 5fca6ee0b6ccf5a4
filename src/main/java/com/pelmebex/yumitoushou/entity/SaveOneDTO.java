/*
 * Stores one investment record as an ORMLite row with a database-generated id, holding rate, term,
 * amount, fees, prizes, place, dates and repayment settings. It also owns a collection of
 * CalAccuralDTO rows, which ORMLite fills when it reads this row because the foreign collection is
 * eager. Most fields have a getter and a setter as well as being public. Two constructors fill
 * common subsets of fields, and the rest are set afterwards. The class implements Serializable.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;

public class SaveOneDTO implements Serializable{

	/**
	 * The database assigns id on insert, so an object built with either constructor holds 0 until
	 * it is stored.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	// 年利率
	@DatabaseField
	public double year_rate;
	// 期限
	@DatabaseField
	public int limit;
	// 投资金额
	@DatabaseField
	public double invest_value;
	// 平台费
	@DatabaseField
	public double mana_pay;
	// 标的奖励
	@DatabaseField
	public double bid_prize;
	// 债权奖励
	@DatabaseField
	public double re_bid_prize;
	// 线下投资奖励
	@DatabaseField
	public double off_line_prize;
	// 其他投资奖励 奖金 满标减标咨询费等
	@DatabaseField
	public double extr_prize;
	// 现金管理费
	@DatabaseField
	public double cash_pay;
	// 投资平台
	@DatabaseField
	public String place;
	// 其他说明
	@DatabaseField
	public String re_mark;
	// 开始时间
	@DatabaseField
	public String start_time;
	// 回款方式
	@DatabaseField
	public int back_type;
	// 期限类型 年还是月
	@DatabaseField
	public int limitType;
	@DatabaseField
	public String outTime;
	// 保存时间，失败消息排序用
	@DatabaseField
	public String saveTime;
	@DatabaseField
	public String imagepath;

	/**
	 * upServer and isAdd start false, since neither constructor sets them.
	 */
	@DatabaseField
	public boolean upServer;
	/**
	 * guid is not generated here; it stays null until setGuid runs.
	 */
	@DatabaseField
	public String guid;
	@DatabaseField
	public boolean isAdd;
	// 平台费说明
	@DatabaseField
	public String discribleMana;
	// 会员加息
	@DatabaseField
	public double new_rate;
	// 加息类型
	@DatabaseField
	public Integer new_rate_type;
	// 按一年360天算
	@DatabaseField
	public Integer is360Year = 0;
	// 当月按30天算
	@DatabaseField
	public Integer is30Month = 0;
	// 固定回款日
	@DatabaseField
	public String guDingHKDay;
	// 转让费
	@DatabaseField
	public double transfer_pay;
	// 违约金
	@DatabaseField
	public double damage_money;
	// 最后还款日
	@DatabaseField
	public String lastHkDay;

	/**
	 * Because eager is true, ORMLite loads the linked CalAccuralDTO rows whenever it reads this
	 * row. On an object made with new, the field stays null until setCalAccuralDTOs is called.
	 */
	@ForeignCollectionField(eager = true)
	public Collection<CalAccuralDTO> calAccuralDTOs;
	
	//实际收益率
	 @DatabaseField(defaultValue = "0")
	 public double real_year_rate;
	/**
	 * These two back-type ints have no accessors, and neither do transfer_pay, damage_money,
	 * real_year_rate and createTime, so other code uses the public fields directly.
	 */
	@DatabaseField
	public int bid_prize_back_type;
	@DatabaseField
	public int extr_prize_back_type;
	@DatabaseField
	public String createTime;

	/**
	 * ORMLite calls this no-argument constructor when it builds objects from rows; is360Year and
	 * is30Month still start at 0 from their initializers.
	 */
	public SaveOneDTO() {
		super();
	}

	/**
	 * Fills fourteen fields, including all three prize amounts. cash_pay, the rate extras, the
	 * collection and the date strings other than start_time and outTime all stay at their
	 * defaults.
	 */
	public SaveOneDTO(double year_rate, int limit, double invest_value,
			double mana_pay, double bid_prize, double re_bid_prize,
			double off_line_prize, double extr_prize, String place,
			String re_mark, String start_time, int back_type, int limitType,
			String outTime) {
		super();
		this.year_rate = year_rate;
		this.limit = limit;
		this.invest_value = invest_value;
		this.mana_pay = mana_pay;
		this.bid_prize = bid_prize;
		this.re_bid_prize = re_bid_prize;
		this.off_line_prize = off_line_prize;
		this.extr_prize = extr_prize;
		this.place = place;
		this.re_mark = re_mark;
		this.start_time = start_time;
		this.back_type = back_type;
		this.limitType = limitType;
		this.outTime = outTime;
	}
	

	/**
	 * Same as the fourteen-argument form minus bid_prize, re_bid_prize and off_line_prize, which
	 * stay 0.0. The fifth argument therefore lands in a different field: with (10.0, 12, 5000.0,
	 * 0.0, 20.0, ...) this constructor sets extr_prize to 20.0, while the longer constructor would
	 * put 20.0 in bid_prize.
	 */
	public SaveOneDTO(double year_rate, int limit, double invest_value,
			double mana_pay, double extr_prize, String place, String re_mark,
			String start_time, int back_type, int limitType, String outTime) {
		super();
		this.year_rate = year_rate;
		this.limit = limit;
		this.invest_value = invest_value;
		this.mana_pay = mana_pay;
		this.extr_prize = extr_prize;
		this.place = place;
		this.re_mark = re_mark;
		this.start_time = start_time;
		this.back_type = back_type;
		this.limitType = limitType;
		this.outTime = outTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getYear_rate() {
		return year_rate;
	}

	public void setYear_rate(double year_rate) {
		this.year_rate = year_rate;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public double getInvest_value() {
		return invest_value;
	}

	public void setInvest_value(double invest_value) {
		this.invest_value = invest_value;
	}

	public double getMana_pay() {
		return mana_pay;
	}

	public void setMana_pay(double mana_pay) {
		this.mana_pay = mana_pay;
	}

	public double getBid_prize() {
		return bid_prize;
	}

	public void setBid_prize(double bid_prize) {
		this.bid_prize = bid_prize;
	}

	public double getRe_bid_prize() {
		return re_bid_prize;
	}

	public void setRe_bid_prize(double re_bid_prize) {
		this.re_bid_prize = re_bid_prize;
	}

	public double getOff_line_prize() {
		return off_line_prize;
	}

	public void setOff_line_prize(double off_line_prize) {
		this.off_line_prize = off_line_prize;
	}

	public double getExtr_prize() {
		return extr_prize;
	}

	public void setExtr_prize(double extr_prize) {
		this.extr_prize = extr_prize;
	}

	public double getCash_pay() {
		return cash_pay;
	}

	public void setCash_pay(double cash_pay) {
		this.cash_pay = cash_pay;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getRe_mark() {
		return re_mark;
	}

	public void setRe_mark(String re_mark) {
		this.re_mark = re_mark;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public int getBack_type() {
		return back_type;
	}

	public void setBack_type(int back_type) {
		this.back_type = back_type;
	}

	public int getLimitType() {
		return limitType;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public String getOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public boolean isUpServer() {
		return upServer;
	}

	public void setUpServer(boolean upServer) {
		this.upServer = upServer;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Under the JavaBean rule for booleans, isAdd and setAdd expose a property named add, not
	 * isAdd.
	 */
	public boolean isAdd() {
		return isAdd;
	}

	public void setAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}

	public String getDiscribleMana() {
		return discribleMana;
	}

	public void setDiscribleMana(String discribleMana) {
		this.discribleMana = discribleMana;
	}

	public double getNew_rate() {
		return new_rate;
	}

	public void setNew_rate(double new_rate) {
		this.new_rate = new_rate;
	}

	/**
	 * new_rate_type has no initializer, so this returns null until set; unboxing that null into an
	 * int throws NullPointerException.
	 */
	public Integer getNew_rate_type() {
		return new_rate_type;
	}

	public void setNew_rate_type(Integer new_rate_type) {
		this.new_rate_type = new_rate_type;
	}

	/**
	 * Returns 0 on a fresh object because of the field initializer, but returns null if
	 * setIs360Year(null) was called; the same holds for is30Month.
	 */
	public Integer getIs360Year() {
		return is360Year;
	}

	public void setIs360Year(Integer is360Year) {
		this.is360Year = is360Year;
	}

	public Integer getIs30Month() {
		return is30Month;
	}

	public void setIs30Month(Integer is30Month) {
		this.is30Month = is30Month;
	}

	public String getGuDingHKDay() {
		return guDingHKDay;
	}

	public void setGuDingHKDay(String guDingHKDay) {
		this.guDingHKDay = guDingHKDay;
	}

	public String getLastHkDay() {
		return lastHkDay;
	}

	public void setLastHkDay(String lastHkDay) {
		this.lastHkDay = lastHkDay;
	}

	/**
	 * Returns the stored collection reference itself, so changes a caller makes through it are
	 * seen by this object.
	 */
	public Collection<CalAccuralDTO> getCalAccuralDTOs() {
		return calAccuralDTOs;
	}

	public void setCalAccuralDTOs(Collection<CalAccuralDTO> calAccuralDTOs) {
		this.calAccuralDTOs = calAccuralDTOs;
	}
	

}
