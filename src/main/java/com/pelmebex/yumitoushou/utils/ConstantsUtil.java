/*
 * Holds the app's shared constants: small groups of int codes, string forms of state values,
 * endpoint base strings, a local image folder path and SQLite query text. The queries read two
 * tables. saveonedto rows carry invest_value, place, saveTime, rates and reward fields, and
 * calaccuraldto rows point to a saveonedto id through save_dto_id and carry state, princpal,
 * real_get, per_prize and back_date. Many queries split schedule rows into states 0 and -1 versus
 * 1, 2 and 3, then aggregate over the whole set or per place, month or day. Some strings stop
 * mid-statement after place= or a month comparison, so a caller must append a value, and for some
 * of them further closing SQL, before running them.
 */
package com.pelmebex.yumitoushou.utils;

/**
 * Every member is static and all are final except LOCAL_IMAGE_PATH, so nothing here needs an
 * instance and the SQL text cannot be reassigned at run time.
 */
public class ConstantsUtil {
	/**
	 * These are compile-time int constants, so Java copies their values into every class that
	 * reads them; a changed value takes effect there only after those classes are recompiled.
	 */
	public static final int MEIQIHUI=1;
	/**
	 * MEIQIHUI, DAOQIHUI and TOUBIAOHUI form one group using 0, 1 and 2, with no value repeated,
	 * so a switch over them has no overlapping cases.
	 */
	public static final int DAOQIHUI=2;
	/**
	 * TOUBIAOHUI is 0, the default value of an int field, so an int field that was never assigned
	 * reads as this code.
	 */
	public static final int TOUBIAOHUI=0;
	//页面刷新
	public static final int LISTVIEW_REFRESH=321;
	/**
	 * The refresh codes 321, 232, 233, 234 and 231 are all distinct and collide with none of the
	 * other int groups in this class (0–3, 5–8, 10–26, 100–107, 200–202, 10001).
	 */
	public static final int LISTVIEW_REFRESH_YIHUI=232;
	public static final int LISTVIEW_REFRESH_YUEQI=233;
	/**
	 * LISTVIEW_REFRESH_DATA, YIHUI, YUEQI and DELETE take the run 231 to 234, so a new refresh
	 * code must avoid that run as well as 321.
	 */
	public static final int LISTVIEW_REFRESH_DELETE=234;
	public static final int LISTVIEW_REFRESH_DATA=231;
	//查询状态
	public static final String QUERRY_BY_STATE_YIHUI ="1";
	/**
	 * These strings hold the same numbers the queries below test in the state column: "0" and "-1"
	 * are the pair those queries group under the daishou_ aliases, and "1" belongs to the 1/2/3
	 * group behind the yishou_ aliases.
	 */
	public static final String QUERRY_BY_STATE_DAIHUI ="0";
	/**
	 * Being String values, they need converting before comparison with an int state;
	 * Integer.parseInt("-1") yields -1 because the leading minus sign is accepted.
	 */
	public static final String QUERRY_BY_STATE_DAICHULI ="-1";
	//限制方式类型
	public static final int LIMIT_TYPE_DAY =5;
	/**
	 * LIMIT_TYPE_DAY (5) and LIMIT_TYPE_MONTH (6) equal the literals the ZICHAN_2_TOUZIQIXIAN
	 * queries test in limitType. There, limitType 5 rows are bucketed by `limit` ranges such as 30
	 * to 90 and limitType 6 rows by ranges such as 1 to 3. Changing these numbers without editing
	 * those SQL strings would make the two disagree.
	 */
	public static final int LIMIT_TYPE_MONTH =6;
	//利率方式类型
	public static final int RATE_TYPE_YEAR =7;
	/**
	 * RATE_TYPE_YEAR and RATE_TYPE_DAY take 7 and 8, just above the limit-type values, so the two
	 * groups share no value.
	 */
	public static final int RATE_TYPE_DAY =8;

	//还款方式类型
	public static final int BACK_TYPPE_DAOQIHUANBENXI=100;
	/**
	 * The repayment codes run from 100 to 107 with no gaps, starting with
	 * BACK_TYPPE_DAOQIHUANBENXI on the line above, so a test such as code >= 100 && code <= 107
	 * covers exactly this group.
	 */
	public static final int BACK_TYPPE_ANYUEFUXI_DAOQIHUANBEN=101;
	public static final int BACK_TYPPE_DENGEBENXI=102;
	public static final int BACK_TYPPE_RIJIXI_YUEFUXI_DAOQIHUANBEN=103;
	public static final int BACK_TYPPE_BIAOMANFUXI_DAOQIHUANBEN=104;
	/**
	 * The last three names are spelled BACK_TYPE while 100 to 104 use BACK_TYPPE; both spellings
	 * belong to the field names, so every reference must use each one exactly.
	 */
	public static final int BACK_TYPE_YUEFUXI_ANJIDENGEBENJIN=105;
	public static final int BACK_TYPE_ANJIFUXI_DAOQIHUANBEN=106;
	public static final int BACK_TYPE_DENGEBENJIN=107;

	/**
	 * SOLVE_PWD, SET_PWD and RE_SET_PWD take the run 200 to 202, clear of every other int group
	 * here.
	 */
	public static final int SOLVE_PWD=200;
	public static final int SET_PWD=201;
	public static final int RE_SET_PWD=202;
	

	
	//一亿
	public static final int INT_YIYI=100000000;

	//统计项类型
	public static final int DAISHOUBENJIN=10;
	/**
	 * The statistic codes run without gaps from 10 to 26, starting with DAISHOUBENJIN at 10 on the
	 * line above, which makes 17 values in all.
	 */
	public static final int DAISHOULIXI=11;
	public static final int YISHOULIXI=12;
	public static final int TOUZIZONGE=13;
	public static final int DAISHOUZONGE=14;
	public static final int YISHOUZONGE=15;
	public static final int YISHOUBENJIN=16;
	public static final int YISHOUJIANGLI=17;
	/**
	 * JINRIDAISHOU through BENYUETOUZI continue the same numbering, so code minus 10 maps the
	 * whole group onto 0 to 16; BENYUESHOUYI, for example, becomes 25 − 10 = 15, usable as an
	 * array index.
	 */
	public static final int JINRIDAISHOU=18;
	public static final int JIN7DAISHOU=19;
	public static final int JIN30DAISHOU=20;
	public static final int BENYUEDAISHOU=21;
	public static final int JINRISHOUYI=22;
	public static final int JIN7SHOUYI=23;
	public static final int JIN30SHOUYI=24;
	public static final int BENYUESHOUYI=25;
	public static final int BENYUETOUZI=26;
	
    /**
     * testUrl and realUrl are complete endpoint strings and end without a slash, so a path
     * appended to either needs its own leading slash.
     */
    public static final String testUrl="http://admin.vendor.example/Api/Sync/newchange_data";					//测试
    public static final String realUrl="http://api.vendor.example/v2";											//正式
    /**
     * url and url2 both end in a slash, and url is url2 followed by the segment Index/, so url2 +
     * "Index/" equals url; names appended to either need no leading slash.
     */
    public static final String url="http://admin.vendor.example/Api/Index/"; 									//接口地址
    public static final String url2="http://admin.vendor.example/Api/"; 									//接口地址
    /**
     * placeUrl, downloadUrl and LOGO_GUIDE each end in a final path name rather than a slash.
     */
    public static final String placeUrl="http://admin.vendor.example/Api/Platformtest/platformlogo"; 			//平台logo接口
    public static final String downloadUrl="http://admin.vendor.example/Api/Sync/downdata"; 					//数据下载接口
    /**
     * Unlike its neighbours, this field is neither final nor a compile-time constant. It is
     * computed once, when ConstantsUtil is first initialised, from JFileKit.getSDCardPath() plus a
     * relative folder, and it ends in a slash so a file name can be appended. If that call throws,
     * class initialisation fails with ExceptionInInitializerError, and later uses of the class
     * fail with NoClassDefFoundError. Being non-final, any code may reassign it.
     */
    public static String LOCAL_IMAGE_PATH = JFileKit.getSDCardPath()+"/ym/image/";									//本地图片路径
    public static final String LOGO_GUIDE="http://admin.vendor.example/Api/Apppic/pic_url";						//引导页logo
    /**
     * RETURN_LILV_NUM is 10001, larger than every other int code here except INT_YIYI.
     */
    public static final int RETURN_LILV_NUM=10001;
    
    /**
     * The request codes 1, 2 and 3 are distinct within this group, but 1 and 2 also appear in the
     * MEIQIHUI group above, so a value alone does not tell which group it came from.
     */
    public static final int REQUESTCODE_UPLOADAVATAR_CAMERA = 1;//拍照修改头像
	public static final int REQUESTCODE_UPLOADAVATAR_LOCATION = 2;//本地相册修改头像
	public static final int REQUESTCODE_UPLOADAVATAR_CROP = 3;//系统裁剪头像
	
	
	/**
	 * Returns a single row. A holds the saveonedto rows and B the calaccuraldto rows of every
	 * save_dto_id that still has a row in state 0 or -1, joined on B.save_dto_id = A.id with no
	 * GROUP BY. The daishou_ subselects instead scan all of calaccuraldto for those states.
	 * jiaquan_rate weights real_year_rate by each pending row's real_get+princpal+per_prize: rows
	 * of 1000 at 0.1 and 500 at 0.04 give (100+20)/1500 = 0.08. The zaitou_yishou_ columns sum the
	 * 1/2/3 rows of those same ids. With no qualifying ids, the plain sums come back NULL.
	 */
	public static final String NEW_ZICHANALLDATA="select (select sum(princpal) from calaccuraldto where state=0 OR state=-1) as daishou_benjin,"
			+ "(select sum(real_get) from calaccuraldto where state=0 OR state=-1) as daishou_lixi,"
			+ "(select sum(per_prize) from calaccuraldto where state=0 OR state=-1) as daishou_qjl,"
			+ "(select IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now'),'localtime')) as daishou_tjl,"
			+ "(select count(id) from calaccuraldto where state=0 OR state=-1) as daishou_qishu,"
			+ "(sum((case when state=0 OR state=-1 then real_get+b.princpal+per_prize else 0 end)*A.real_year_rate)/sum(case when state=0 OR state=-1 then real_get+b.princpal+per_prize else 0 end)) as jiaquan_rate,"
			+ "sum(case when state=0 OR state=-1 then b.princpal else 0 end) AS zaitou_benjin,"
			+ "count(distinct B.save_dto_id) as touzi_bishu,"
			+ "count(distinct place) as touzi_pt,"
			+ "(select IFNULL(sum(princpal),0) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_benjin,"
			+ "(select IFNULL(sum(h.real_get),0) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 or state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_lixi,"
			+ "(select IFNULL(sum(per_prize),0) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_qjl,"
			+ "(select IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as F where strftime('%s',saveTime)<=strftime('%s',date('now'),'localtime')) as zaitou_yishou_tjl,"
			+ "(select count(*) from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as H where h.state=1 or h.state=2 or H.state=3 ) as zaitou_yishou_qishu "
			+ "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as A inner join "
			+ "(select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as B ON b.save_dto_id=A.id;";

	/**
	 * Returns one row per place, restricted to open ids. The open-id test groups calaccuraldto by
	 * save_dto_id and counts distinct ids among rows in state 0 or -1, giving 1 or 0 per group:
	 * rows of id 7 in states 1, 1 and 0 map to null, null and 7, count 1, and keep id 7. total is
	 * the invested sum over all open ids and benjin the sum for this place. ORDER BY benjin/total
	 * puts the largest share first. image_path comes from placedto, matched on place_name.
	 */
	public static final String NEW_ZICHANDAISHOUPINGTAIZHANBI="select a.place as place,"
			+ "(select sum(invest_value*real_year_rate)/sum(invest_value) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place) as jiaquan_rate,"
			+ "(select sum(invest_value) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)))) as total,"
			+ "(select sum(invest_value) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place) as benjin,"
			+ "(select count(id) from  ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place) as bishu,"
			+ "count(case when B.state=-1 or B.state=0 then b.id else null end) as daishou_qishu,"
			+ "sum(case when B.state=-1 or B.state=0 then b.princpal else 0 end) as daishou_benjin,"
			+ "sum(case when B.state=-1 or B.state=0 then real_get else 0 end) as daishou_lixi,"
			+ "sum(case when B.state=-1 or B.state=0 then per_prize else 0 end) as daishou_qjl,"
			+ "(select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place and strftime('%s',saveTime)>strftime('%s',date('now'),'localtime')) as daishou_tjl,"
			+ " sum(case when b.state=1 or b.state=2 or  b.state=3 then b.princpal else 0 end) as yishou_benjin,"
			+ "(SELECT image_path from placedto where place_name = A.place ) as image_path ,"
			+ "(select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from ((select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))) where place=A.place and strftime('%s',saveTime)<=strftime('%s',date('now'),'localtime')) as yishou_tjl,"
			+ "sum(case when B.state=2 or B.state=3 or B.state=1 then real_get else 0 end) as yishou_lixi,"
			+ " sum(case when B.state=1 or B.state=2 or B.state=3 then per_prize else 0 end) yishou_qjl ,"
			+ " count(case when B.state=1 or B.state=2 or B.state=3 then B.id else null end)  as yishou_qishu "
			+ " from  (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as B inner join "
			+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as A on a.id=B.save_dto_id GROUP BY A.place Order By benjin/total desc";

	/**
	 * Mirrors NEW_ZICHANALLDATA for closed ids: the same grouping test with =0 keeps save_dto_id
	 * values that have no row in state 0 or -1. The outer scan sums their state 1, 2 and 3 rows
	 * into the yishou_ columns. jiaquan_t_rate weights real_year_rate by invest_value: 1000 at
	 * 0.10 and 3000 at 0.06 give (100+180)/4000 = 0.07. yishou_tjl adds three reward terms for
	 * rows saved on or before today: invest_value*bid_prize/100 when bid_prize_back_type is 0,
	 * re_bid_prize*invest_value/100, and extr_prize when extr_prize_back_type is 0.
	 */
	public static final String NEW_ZICHANLISHIALLDATA="select "
			+ " (select sum(invest_value*real_year_rate)/sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0))) as jiaquan_t_rate,"
			+ " (select count(distinct place) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as B ) as touzi_pt,"
			+ " (select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0))) as touzi_zonge,"
			+ " (select count(*) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) ) as touzi_bishu,"
			+ " count(id) as yishou_qishu,"
			+ " sum(a.princpal) as yishou_benjin,"
			+ " sum(real_get) as yishou_lixi,"
			+ " sum(per_prize) as yishou_qjl,"
			+ " (select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where strftime('%s',saveTime) <=strftime('%s',date('now'),'localtime') ) as yishou_tjl from (select * from calaccuraldto "
			+ " where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as A where A.state=1 or A.state=2 or A.state=3";
	/**
	 * Gives the per-place breakdown for closed ids, joining their calaccuraldto rows A to their
	 * saveonedto rows B and grouping by B.place. yishou_duliu is the place's damage_money total
	 * minus its transfer_pay total, with IFNULL turning an absent sum into 0, so 50 in
	 * damage_money and no transfer_pay yields 50. Rows are ordered by touzi_zonge/total, the
	 * place's share of all closed invested value, largest first. The per_prize column is aliased
	 * yishou_pjl here, so readers must use that exact name.
	 */
	public static final String NEW_ZICHANLISHIPINGTAIZHANBI= "select  B.place as place,"
            + "(select sum(invest_value*real_year_rate)/sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place)as jiaquan_rate,"
            + "(select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0))) as total,"
            + "(select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place) as touzi_zonge,"
            + "(select count(id) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place) as touzi_bishu,"
            + "sum(case when state=1 or state=2 or state=3 then A.princpal else 0 end) as yishou_benjin,"
            + "sum(case when state=1 or state=2 or state=3 then real_get else 0 end) as yishou_lixi,"
            + "sum(case when state=1 or state=2 or state=3 then per_prize else 0 end) as yishou_pjl,"
            + "(select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place and strftime('%s',saveTime) <=strftime('%s',date('now'),'localtime')) as yishou_tjl,"
            + "(select ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place and strftime('%s',saveTime) <=strftime('%s',date('now'),'localtime')) as yishou_duliu,"
            + "count(case when state=1 or state=2 or state=3 then a.id else null end) as yishou_qishu,"
            + "(SELECT image_path from placedto where place_name = B.place ) as image_path from ("
            + "select * from calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as A inner join "
            + "(select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as B on A.save_dto_id=b.id group by B.place Order By touzi_zonge/total desc";

	//平台值拼接在末尾
	public static final String NEW_ZICHAN_CHAXUNCHONGZHITIXIAN="SELECT id,type,createtime,platform,money FROM fundflowdto WHERE platform =";
	//记录id拼接在末尾
	public static final String NEW_ZICHAN_SHANCHUCHONGZHITIXIAN="delete from fundflowdto where id = ";

	/**
	 * First of three fragments that form one query: the caller builds the string as this + place +
	 * SHOUYIZAITOUBENJIN2 + place + SHOUYIZAITOUBENJIN3 + place. Each fragment ends right after
	 * place=, so a text value needs its own quotes. The outer FROM sits in the third piece, so no
	 * single piece runs alone. This piece opens shouyi with the place's reward terms plus
	 * damage_money minus transfer_pay.
	 */
	public final static String NEW_ZICHAN_SHOUYIZAITOUBENJIN1 = "select ((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))"
			+ "+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from  saveonedto where place=";
	/**
	 * Closes the first subquery and adds sum(real_get)+sum(per_prize) over all joined rows to
	 * finish shouyi, then opens yishou_shouyi with the same reward-plus-damage expression for the
	 * second place value. Rewards of 330, damage_money of 50, transfer_pay of 20, real_get of 400
	 * and per_prize of 10 give 330 + 50 − 20 + 400 + 10 = 770.
	 */
	public final static String NEW_ZICHAN_SHOUYIZAITOUBENJIN2 = ") +sum(real_get)+sum(per_prize) ) as shouyi,"
			+ "((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))"
			+ "+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from  saveonedto where place=";
	/**
	 * Adds a date cut-off to the second subquery, so only rows saved on or before today count
	 * towards yishou_shouyi; real_get and per_prize are then added only for rows in state 1, 2 or
	 * 3. zaitou_benjin sums princpal over rows in state 0 or -1. The FROM joins calaccuraldto A to
	 * saveonedto B and filters b.place with the third appended value. No open/closed test
	 * restricts the ids here.
	 */
	public final static String NEW_ZICHAN_SHOUYIZAITOUBENJIN3 = "and strftime('%s',saveTime)<=strftime('%s',date('now'))) +sum(case when state=1 or state=2 or state=3 then real_get else 0 end)+sum(case when state=1 or state=2 or state=3 then per_prize else 0 end) ) as yishou_shouyi,"
			+ "sum(case when state=0 or state=-1 then princpal else 0 end) as zaitou_benjin from calaccuraldto" + " "
			+ " as A inner join saveonedto as B ON a.save_dto_id=b.id where b.place=";

	/**
	 * Gives per-day reward totals for saveonedto rows whose saveTime lies from today's midnight up
	 * to 30 days later. strftime('%s', …) yields epoch seconds, so the difference is a span in
	 * seconds, and 30*24*3600 = 2592000 marks the end. A row saved 10 days ahead gives 864000 and
	 * stays in, while one saved yesterday gives a negative span and is dropped. The three reward
	 * terms stay apart as yishou_jl2, jl3 and jl4, one row per day t.
	 */
	public static final String ZICHAN_DSSANSHIT1 = "select strftime('%Y-%m-%d',saveTime) as t,"
			+ "sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,"
			+ "sum((re_bid_prize*invest_value)/100) as yishou_jl3,"
			+ "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto"
			+ " "
			+ " where  (strftime('%s',saveTime)-strftime('%s',date('now')))<=30*24*3600"
			+ "  and (strftime('%s',saveTime)-strftime('%s',date('now')))>=0 group by t;";
	/**
	 * Sums per_prize, real_get and princpal per back_date for state 0 rows falling strictly after
	 * today's midnight and strictly less than 2592000 seconds later. Both bounds are exclusive, so
	 * a row at midnight exactly gives 0 and is left out. qishu_count is an uncorrelated subquery
	 * over the same window, so every output row carries the same whole-window count rather than a
	 * count for its own date.
	 */
	public static final String ZICHAN_DSSANSHIT2 = "select  sum(b.per_prize) as daishou_jl,"
			+ "(select count(*) from calaccuraldto as C where "
			+ " (strftime('%s',C.back_date)-strftime('%s',date('now')))<30*24*3600  " + " "
			+ " and (strftime('%s',C.back_date)-strftime('%s',date('now')))>0 "
			+ "and C.state=0) AS qishu_count,"
			+ "B.back_date,sum(B.real_get) as daishou_lixi ,sum(B.princpal) as daishou_benjin "
			+ "from saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  where "
			+ "(strftime('%s',B.back_date)-strftime('%s',date('now')))<30*24*3600 "
			+ "and (strftime('%s',B.back_date)-strftime('%s',date('now')))>0 "
			+ "and B.state=0 group by B.back_date;  ";
	/**
	 * Gives per-day totals looking back 30 days. It keeps saveonedto rows saved before the current
	 * moment and less than 2592000 seconds before today's midnight. The first test uses
	 * date('now'), which is midnight, and the second uses 'now', the current moment, so a row
	 * saved earlier today passes both. damage_money and transfer_pay are summed separately from
	 * the three reward terms.
	 */
	public static final String ZICHAN_SANSHITIANHUIKUAN1 = "select strftime('%Y-%m-%d',saveTime) as t,"
			+ "sum(damage_money) as yishou_weiyuejin,sum(transfer_pay) AS yishou_zhuanrangjin,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,"
			+ "sum((re_bid_prize*invest_value)/100) as yishou_jl3,"
			+ "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto"
			+ " "
			+ " where  " + " (strftime('%s',date('now'))-strftime('%s',saveTime))<30*24*3600 "
			+ " and (strftime('%s','now')-strftime('%s',saveTime))>0 group by t;";
	/**
	 * Sums real_get, per_prize and princpal per back_date for rows in state 1, 2 or 3 whose
	 * back_date lies within the 30 days before now and no later than today's midnight.
	 * total_huikuan (real_get+princpal) and yishou_qishu_count are uncorrelated, so they repeat on
	 * every row. The count and the outer query accept a zero difference against midnight, while
	 * total_huikuan requires now minus back_date to be above 0.
	 */
	public static final String ZICHAN_SANSHITIANHUIKUAN2 = "select (select sum(C.real_get+C.princpal) from calaccuraldto as C where "
			+ " (strftime('%s',date('now'))-strftime('%s',C.back_date))<30*24*3600  " + " "
			+ " and (strftime('%s','now')-strftime('%s',C.back_date))>0 "
			+ "and (C.state=1 or C.state=2 or C.state=3)) as total_huikuan,"
			+ "(select count(*) from calaccuraldto as C where "
			+ " (strftime('%s','now')-strftime('%s',C.back_date))<30*24*3600  " + " "
			+ " and (strftime('%s',date('now'))-strftime('%s',C.back_date))>=0 "
			+ "and (C.state=1 or C.state=2 or C.state=3)) AS yishou_qishu_count,"
			+ "B.back_date,sum(B.real_get) as yishou_lixi ,sum(B.per_prize) as yishou_jl,"
			+ "sum(B.princpal) as yishou_benjin from saveonedto as A join calaccuraldto as B on "
			+ "A.id=B.save_dto_id  where (strftime('%s','now')-strftime('%s',B.back_date))<30*24*3600 "
			+ "and (strftime('%s',date('now'))-strftime('%s',B.back_date))>=0 and (B.state=1 or B.state=2 or B.state=3) "
			+ "group by B.back_date;";
	
	/**
	 * Gives per-month totals, with t in YYYY-MM form, for saveonedto rows saved from the first day
	 * of the current month up to, but not including, the first day six months later. The current
	 * month and the next five therefore form at most six rows. damage_money, transfer_pay and the
	 * three reward terms are summed separately.
	 */
	public static final String ZICHAN_ZJLYDA1 = "select strftime('%Y-%m',saveTime) as t,"
		+ "sum(damage_money) as yishou_weiyuejin,sum(transfer_pay) as yishou_zhuanrangjin,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,"
		+ "sum((re_bid_prize*invest_value)/100) as yishou_jl3,"
		+ "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto"
		+ " "
		+ " where strftime('%s',saveTime) < strftime('%s',date('now','start of month','+6 month')) and strftime('%s',saveTime) >= strftime('%s',date('now','start of month')) group by t;";
/**
 * Gives per-month sums of real_get, princpal and per_prize, plus a row count, for state 0 rows
 * whose back_date falls from the start of this month to the start of the month twelve months
 * ahead, inclusive at both ends. total_daishou and total_qishu are uncorrelated subqueries, so
 * each output row repeats the same whole-window figures.
 */
public static final String ZICHAN_ZJLYDA2 = "select (select sum(real_get+princpal) from calaccuraldto where "
		+ "strftime('%s',back_date) <= strftime('%s',date('now','start of month','+12 month')) and "
		+ "strftime('%s',back_date) >= strftime('%s',date('now','start of month'))  and state=0 ) as total_daishou,"
		+ "(select count(*) from calaccuraldto where strftime('%s',back_date) <= strftime('%s',date('now','start of month','12 month')) and "
		+ "strftime('%s',back_date) >= strftime('%s',date('now','start of month'))  and state=0 ) as total_qishu,"
		+ "strftime('%Y-%m', B.back_date) as p,sum(B.real_get) as daishou_lixi,sum(B.princpal) as daishou_benjin,"
		+ "count(B.id) as daishou_qishu,sum(B.per_prize)  as daishou_jl1 from saveonedto as A join calaccuraldto as B "
		+ "on A.id=B.save_dto_id  where strftime('%s',B.back_date) <= strftime('%s',date('now','start of month','+12 month')) and strftime('%s',B.back_date) >= strftime('%s',date('now','start of month')) "
		+ "and B.state=0 group by strftime('%Y-%m',  B.back_date);";
	
	/**
	 * Gives per-month totals for saveonedto rows saved from the first day of the month six months
	 * back up to today's midnight, inclusive at both ends. Counting the current month, that spans
	 * up to seven months. It sums damage_money and the three reward terms; transfer_pay is not
	 * among its columns.
	 */
	public static final String ZICHAN_ZJLYHK1 = "select strftime('%Y-%m',saveTime) as t,sum(damage_money) as yishou_weiyuejin,"
		+ "sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,"
		+ "sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto "
		+ "where strftime('%s',saveTime) >= strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime) <= strftime('%s',date('now')) group by t;";
/**
 * Gives per-month sums of real_get, princpal and per_prize for rows in state 1, 2 or 3 with
 * back_date after the start of the month six months back and no later than today's midnight.
 * total_qishu and total_huikuan repeat a whole-window count and a real_get+princpal+per_prize sum
 * on every row. total_qita is a subquery correlated to B.save_dto_id, returning damage_money minus
 * transfer_pay from saveonedto.
 */
public static final String ZICHAN_ZJLYHK2 = "select (select count(*) from calaccuraldto where strftime('%s',back_date)> strftime('%s',date('now','start of month','-6 month')) "
		+ "and strftime('%s',back_date)<= strftime('%s',date('now'))  and  (state=1 or state=2 or state=3)) as total_qishu,"
		+ "(select sum(damage_money)-sum(transfer_pay) from saveonedto where saveonedto.id=B.save_dto_id) as total_qita,"
		+ "(select sum(real_get+princpal+per_prize) from calaccuraldto where strftime('%s',back_date)> strftime('%s',date('now','start of month','-6 month')) "
		+ "and strftime('%s',back_date)<= strftime('%s',date('now'))  and (state=1 or state=2 or state=3)) as total_huikuan,strftime('%Y-%m',B.back_date) as p,"
		+ "SUM(B.real_get) as yishou_lixi,sum(B.princpal) as yishou_benjin,sum(per_prize) as yishou_jl from "
		+ "saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  "
		+ "where   strftime('%s',B.back_date)> strftime('%s',date('now','start of month','-6 month')) "
		+ "and strftime('%s',B.back_date)<= strftime('%s',date('now'))  and (B.state=1 or B.state=2 or B.state=3) group by strftime('%Y-%m',B.back_date);";

	
	/**
	 * Returns one row over all saveonedto rows A, with no open/closed filter. Reward terms split
	 * on whether saveTime's date is before today (yishou_jl2 to jl4) or today and later
	 * (daishou_jl2); comparing strftime('%Y-%m-%d') text works because that format sorts in date
	 * order. Here daishou_ means state 0 only, so state -1 rows reach neither group, while 1, 2
	 * and 3 go to yishou_. bishu counts every saveonedto row and pt_num counts distinct places.
	 */
	public static final String ZICHAN_ALLDATA="	 select (SELECT SUM(per_prize) from calaccuraldto WHERE state=0) as daishou_jl,"
			+ "(SELECT SUM(per_prize) from calaccuraldto WHERE state=1 or state=2 or state=3) as yishou_jl,"
			+ "sum( CASE WHEN bid_prize_back_type=0 and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,"
			+ " sum(case when strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') then (re_bid_prize*invest_value)/100 else 0 end) as yishou_jl3,"
			+ "sum( CASE WHEN extr_prize_back_type=0 and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') THEN extr_prize ELSE 0 END) AS yishou_jl4,"
			+ "(sum(A.real_year_rate*A.invest_value)/sum(A.invest_value)) as jiaquan_rate ,"
			+ "sum(A.invest_value) as total_invest,count(*) as bishu,count(DISTINCT(A.place)) as pt_num,"
			+ "(select count(*) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_qishu,"
			+ "(select sum(B.princpal) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_benjin,"
			+ "(select sum(B.real_get) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_lixi,"
			+ "(select count(*) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_qishu,"
			+ "(select sum(B.princpal) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_benjin,"
			+ "(select sum(B.real_get) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_lixi,"
			+ "(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)+sum((re_bid_prize*invest_value)/100)  from saveonedto where strftime('%Y-%m-%d',saveTime)>=strftime('%Y-%m-%d','now')) as daishou_jl2 from  saveonedto as A; " ;

	/**
	 * Returns a single row for ids that still have a state 0 row; unlike the NEW_ queries, a state
	 * -1 row alone does not keep an id here. It gives the invest_value-weighted rate, the three
	 * reward terms as jl1 to jl3, damage_money and transfer_pay totals, and zaitou_total,
	 * zaitou_bishu and zaitou_pt. If no id qualifies, count(*) gives 0 while every sum and the
	 * rate come back NULL.
	 */
	public static final String ZICHAN_ALLDATA1="	 select (sum(A.invest_value*A.real_year_rate)/sum(A.invest_value)) as jiaquan_rate,"
			+ "sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as jl1,"
			+ "sum((re_bid_prize*invest_value)/100) as jl2,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as jl3,"
			+ "sum(damage_money) as all_weiyuejin,sum(transfer_pay) as all_zhuanrangjin,"
			+ "sum(invest_value) AS zaitou_total,count(*) as zaitou_bishu,count(distinct place) as zaitou_pt "
			+ "from (select * from saveonedto where id in "
			+ "(select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A;" ;

	/**
	 * Reads the calaccuraldto rows of the same id set as ZICHAN_ALLDATA1. Each column chooses its
	 * rows with a CASE, so one scan yields both the 1/2/3 group (yishou_) and the state 0 group
	 * (daishou_), and state -1 rows fall into neither. The count columns count only non-null CASE
	 * results: rows in states 0, 1 and -1 give yishou_qishu 1 and daishou_qishu 1.
	 */
	public static final String ZICHAN_ALLDATA2="	 SELECT SUM(case when A.state=1 or A.state=2 or A.state=3 then A.princpal else 0 end) as yishou_benjin,"
			+ "sum(case when A.state=1 or A.state=2 or A.state=3 then A.real_get else 0 end) as yishou_lixi,"
			+ "sum(case when A.state=1 or A.state=2 or A.state=3 then A.per_prize else 0 end) as yishou_jl,"
			+ "count(case when A.state=1 or A.state=2 or A.state=3 then A.id else null end) as yishou_qishu,"
			+ "sum(case when A.state=0 then A.princpal else 0 end) as daishou_benjin,"
			+ "sum(case when A.state=0 then A.real_get else 0 end) as daishou_lixi,"
			+ "sum(case when A.state=0 then A.per_prize else 0 end) as daishou_jl,"
			+ "count(case when A.state=0 then A.id else null end) as daishou_qishu "
			+ "FROM  (select * from calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A;" ;

	/**
	 * Gives the count and invested sum per month of saveonedto rows saved after the first day of
	 * the month twelve months back and no later than the last day of the current month, so up to
	 * 13 months appear. The upper bound is start of month, plus one month, minus one day; date()
	 * gives a bare date, so that bound is midnight at the start of that last day. The lower bound
	 * is exclusive.
	 */
	public static final String ZICHAN_2_TOUZIBISHU= "SELECT strftime('%Y-%m',B.saveTime) AS riqi"
            + ",count(*) as bishu,sum(invest_value) as total_value FROM saveonedto AS B " + " "
            + "WHERE strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by strftime('%Y-%m',B.saveTime);";

	/**
	 * Uses the same window as ZICHAN_2_TOUZIBISHU but groups by back_type instead of month, giving
	 * one row per back_type present with its invested sum and row count. A back_type with no row
	 * in the window produces no row at all, so a caller needing every type must supply zeros for
	 * the absent ones.
	 */
	public static final String ZICHAN_2_HUANKUANFANGSHI= "SELECT b.back_type,sum(B.invest_value) as invest_value,count(*) AS back_type_count "
            + "FROM saveonedto AS B  WHERE strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by B.back_type";

	/**
	 * Returns a single row of ten scalar subqueries over the same window, pairing a count with an
	 * invested sum for each rate band. Apart from lt5_invest, which tests new_rate<5, the bands
	 * multiply real_year_rate by 100 and split at 5, 10, 15 and 20, each lower bound inclusive; a
	 * stored 0.10 gives 10 and lands in b10t15. The sums use IFNULL, so an empty band reads 0, and
	 * count(*) already gives 0.
	 */
	public static final String ZICHAN_2_JIAQUANNIANHUA= "select  (select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100<5) as lt5_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and new_rate<5) as lt5_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=5 and real_year_rate*100<10) as b5t10_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=5 and real_year_rate*100<10) as b5t10_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=10 and real_year_rate*100<15) as b10t15_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=10 and real_year_rate*100<15) as b10t15_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=15 and real_year_rate*100<20) as b15t20_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=15 and real_year_rate*100<20) as b15t20_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=20 ) as gt20_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=20 ) as gt20_invest";

	/**
	 * Uses the same ten-subquery layout as the rate bands, split on invest_value instead: below
	 * 10000, 10000 up to 100000, 100000 up to 200000, 200000 up to 500000, and 500000 or more,
	 * each lower bound inclusive. A row of exactly 100000 therefore counts in the b5wt10w pair.
	 * The sums use IFNULL, so an empty band reads 0.
	 */
	public static final String ZICHAN_2_JINEZHANBI= "select  (select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value<10000) as lt1w_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value<10000) as lt1w_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=10000 and invest_value<100000) as b1wt5w_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=10000 and invest_value<100000) as b1wt5w_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=100000 and invest_value<200000) as b5wt10w_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=100000 and invest_value<200000) as b5wt10w_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=200000 and invest_value<500000) as b10wt20w_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=200000 and invest_value<500000) as b10wt20w_invest,"
            + "(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=500000) as gt20w_bishu,"
            + "(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=500000) as gt20w_invest;";

	/**
	 * Gives per-month rows over the same twelve-month window with month_invest, month_bishu and
	 * month_jq_rate, the invest_value-weighted real_year_rate for that month. all_bishu and
	 * all_invest are whole-window totals repeated on each row, so month_invest/all_invest is the
	 * month's share; 20000 out of 80000 gives 0.25.
	 */
	public static final String ZICHAN_2_TOUZIJINE = "SELECT (select count(*) from saveonedto where  strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_bishu,(select sum(invest_value) from saveonedto where  strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_invest,"
            + "strftime('%Y-%m',B.saveTime) AS riqi,sum( B.invest_value) AS month_invest,(sum((B.invest_value*B.real_year_rate))/ sum( B.invest_value) )AS month_jq_rate,COUNT(*) AS month_bishu  from saveonedto AS B  where strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by strftime('%Y-%m',B.saveTime)";
	
	/**
	 * First of five term buckets, each returning one row with a count and an IFNULL-wrapped
	 * invested sum over the same twelve-month window. This bucket takes limitType 5, equal to
	 * LIMIT_TYPE_DAY, with `limit` under 30. The column name is quoted in backticks because LIMIT
	 * is an SQL keyword.
	 */
	public static final String ZICHAN_2_TOUZIQIXIAN1 = "SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value "
            + "FROM saveonedto  WHERE  strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and  limitType=5 and `limit` < 30";

	/**
	 * Second bucket: limitType 6 with `limit` from 1 to 3, or limitType 5 with 30 to 90, where
	 * BETWEEN is inclusive at both ends. SQL gives AND priority over OR, so the window test is
	 * repeated inside each branch; dropping either copy would let that branch count rows from any
	 * date.
	 */
	public static final String ZICHAN_2_TOUZIQIXIAN2 = "SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value"
            + " FROM saveonedto "
            + "WHERE strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=6 and `limit` between 1 and 3 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 30 and 90";
	
	/**
	 * Third bucket: limitType 6 with 4 to 6, or limitType 5 with 91 to 180. The day ranges
	 * continue exactly where bucket two stops, so a `limit` of 90 falls in bucket two and 91 falls
	 * here. The window test again appears once in each OR branch.
	 */
	public static final String ZICHAN_2_TOUZIQIXIAN3 = "SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value "
            + " FROM saveonedto  WHERE strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=6 and `limit` between 4 and 6 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 91 and 180";

	/**
	 * Fourth bucket: limitType 6 with 7 to 12, or limitType 5 with 181 to 360. Across the five
	 * buckets, every integer `limit` of type 5 lands in exactly one bucket, and so does every type
	 * 6 `limit` from 1 upward; a type 6 `limit` of 0 matches none.
	 */
	public static final String ZICHAN_2_TOUZIQIXIAN4 = "SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value "
            + " FROM saveonedto "
            + " WHERE strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=6 and `limit` between 7 and 12 "
            + " or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 181 and 360";

	/**
	 * Last bucket: limitType 6 above 12 or limitType 5 above 360. Both tests are strict, so 12
	 * months or 360 days stay in bucket four.
	 */
	public static final String ZICHAN_2_TOUZIQIXIAN5 = "SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value"
            + " FROM saveonedto "
            + " WHERE strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=6 and `limit` >12 "
            + "or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` > 360";

	/**
	 * Gives one row per place over saveonedto A joined to all of its calaccuraldto rows C.
	 * zt_zonge and zt_bishu count only open ids, through a correlated subquery on place wrapped in
	 * IFNULL. yuqi_ columns cover state -1, yishou_ states 1 to 3 and daishou_ state 0, counting
	 * distinct C.id. yishou_zonge adds, for saveTime before today, the reward terms plus
	 * damage_money minus transfer_pay; daishou_zonge adds reward terms for saveTime after today,
	 * so rows saved today reach neither. total_invest sums every saveonedto row.
	 */
	public static final String ZICHAN_3_WODETOUZIZUHE_ALL = "SELECT " + " ifnull((select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as Y_T where Y_T.place=A.place),0) as zt_zonge, "
            + "ifnull((select count(*) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as Y_T where Y_T.place=A.place),0) as zt_bishu,"
            + "(select sum(invest_value*real_year_rate)/sum(invest_value) from saveonedto where place=A.place and id in (select save_dto_id from calaccuraldto)) as jiaquan_rate,"
            + "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
            + "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
            + "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
            + "(sum( case when C.state=1 or C.state=2 or C.state=3 then (c.per_prize+c.princpal+c.real_get) else 0 end) +(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where place=A.place and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now')))as yishou_zonge,"
            + "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end) +(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where place=A.place and strftime('%Y-%m-%d',saveTime)>strftime('%Y-%m-%d','now')))as daishou_zonge,"
            + "count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"
            + "(select sum(invest_value) from saveonedto where place=A.place and id in (select save_dto_id from calaccuraldto)) AS total_everypt_invest,"
            + "count(DISTINCT(C.save_dto_id)) as bishu,"
            + "(SELECT sum(invest_value) from saveonedto)as total_invest,place FROM saveonedto AS A  INNER JOIN calaccuraldto as C on C.save_dto_id=A.id  group by A.place;";

	/**
	 * Half-year variant of the per-place query. The outer WHERE keeps saveonedto rows saved after
	 * the start of the month six months back and up to the start of the month six months ahead,
	 * and every subquery repeats that window. In zt_zonge and zt_bishu the window tests read the
	 * outer A.saveTime, so for one outer row they hold for all inner rows alike. yishou_zonge and
	 * daishou_zonge both add the reward terms over this same window.
	 */
	public static final String ZICHAN_3_WODETOUZIZUHE_BANNIAN = "SELECT   "
            + "ifnull((select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))) as Y_T where Y_T.place=A.place),0) as zt_zonge, "
            + "ifnull((select count(*) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))) as Y_T where Y_T.place=A.place),0) as zt_bishu,"
            + "(select sum(invest_value*real_year_rate)/sum(invest_value) from saveonedto where place=A.place and id in (select save_dto_id from calaccuraldto) and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month'))) as jiaquan_rate,"
            + "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
            + "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
            + "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
            + "(sum( case when C.state=1 or C.state=2 or C.state=3 then (c.per_prize+c.princpal+c.real_get) else 0 end)+(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where place=A.place and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month'))))as yishou_zonge,"
            + "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end)+(select  sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where place=A.place and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month')) )) as daishou_zonge,"
            + "count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"
            + "(select sum(invest_value) from saveonedto where place=A.place and id in (select save_dto_id from calaccuraldto) and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month'))) AS total_everypt_invest,"
            + "count(DISTINCT(C.save_dto_id)) as bishu,"
            + "(SELECT sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month')) )as total_invest,place FROM saveonedto AS A  INNER JOIN calaccuraldto as C on C.save_dto_id=A.id where strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')) group by A.place;";

	/**
	 * Same layout as the half-year query, with the window widened to twelve months on either side
	 * of the start of the current month, spanning up to 24 months. Every subquery carries its own
	 * copy of the bounds, so changing the span means editing each copy.
	 */
	public static final String ZICHAN_3_WODETOUZIZUHE_YINIAN = "SELECT   "
            + "ifnull((select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto   group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month'))) as Y_T where Y_T.place=A.place),0) as zt_zonge, "
            + "ifnull((select count(*) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month'))) as Y_T where Y_T.place=A.place),0) as zt_bishu,"
            + "(select sum(invest_value*real_year_rate)/sum(invest_value) from saveonedto where place=A.place and id in (select save_dto_id from calaccuraldto) and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month'))) as jiaquan_rate,"
            + "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
            + "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
            + "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
            + "(sum( case when C.state=1 or C.state=2 or C.state=3 then (c.per_prize+c.princpal+c.real_get) else 0 end)+(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where place=A.place and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month'))))as yishou_zonge,"
            + "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end)+(select  sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where place=A.place and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month')) )) as daishou_zonge,"
            + "count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"
            + "(select sum(invest_value) from saveonedto where place=A.place and id in (select save_dto_id from calaccuraldto) and strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month'))) AS total_everypt_invest,"
            + "count(DISTINCT(C.save_dto_id)) as bishu,"
            + "(SELECT sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month')) )as total_invest,place FROM saveonedto AS A  INNER JOIN calaccuraldto as C on C.save_dto_id=A.id where strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month')) group by A.place;";


	/**
	 * Gives the per-place split for ids holding a state 0 row; a state -1 row alone does not
	 * qualify. yingshou_qishu counts all of their schedule rows, while daishoushou_qishu and the
	 * daishou_ sums take only the state 0 rows: an id with rows in states 0, 0 and 1 adds 3 and 2.
	 * daishou_jl adds the reward terms of saveonedto rows, selected by the outer A.saveTime
	 * against the start of the month six months ahead, with no place filter in that subquery.
	 */
	public static final String ZICHAN_3_DAISHOUFENBU_ALL = "select A.place,count(B.save_dto_id) as yingshou_qishu, " +
            "count(case  when B.state=0 then B.save_dto_id else null end)  as daishoushou_qishu," +
            "sum(case  when B.state=0 then B.princpal else 0 end)  as daishou_benjin," +
            "sum(case when B.state=0 then B.real_get else 0 end)  as daishou_shou_lixi," +
            "(sum(case  when B.state=0 then B.per_prize else 0 end) +(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where  strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')))) as daishou_jl from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A  join ((select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0))) as B on A.id=B.save_dto_id  group by A.place;";


	/**
	 * Half-year variant of the same split. It keeps schedule rows whose back_date lies after the
	 * start of the month six months back and up to the start of the month six months ahead. The
	 * open-id test still looks at every row of an id, so an id whose only state 0 row lies outside
	 * the window still appears, contributing only its in-window rows.
	 */
	public static final String ZICHAN_3_DAISHOUFENBU_BANNIAN = "select A.place as place,count(B.save_dto_id) as yingshou_qishu, " +
            "count(case  when B.state=0 then B.save_dto_id else null end)  as daishoushou_qishu," +
            "sum(case  when B.state=0 then B.princpal else 0 end)  as daishou_benjin," +
            "sum(case when B.state=0 then B.real_get else 0 end)  as daishou_shou_lixi," +
            "(sum(case  when B.state=0 then B.per_prize else 0 end) +(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where  strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')))) as daishou_jl from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A  join ((select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0))) as B on A.id=B.save_dto_id  where strftime('%s',B.back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now','start of month','+6 month')) group by A.place;";



	/**
	 * Twelve-month version of the per-place split: the back_date window runs from the start of the
	 * month twelve months back to the start of the month twelve months ahead. The reward subquery
	 * inside daishou_jl keeps the six-month cut-off of the other two variants.
	 */
	public static final String ZICHAN_3_DAISHOUFENBU_YINIAN = "select A.place as place,count(B.save_dto_id) as yingshou_qishu, " +
            "count(case  when B.state=0 then B.save_dto_id else null end)  as daishoushou_qishu," +
            "sum(case  when B.state=0 then B.princpal else 0 end)  as daishou_benjin," +
            "sum(case when B.state=0 then B.real_get else 0 end)  as daishou_shou_lixi," +
            "(sum(case  when B.state=0 then B.per_prize else 0 end) +(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where  strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')))) as daishou_jl from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A  join ((select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0))) as B on A.id=B.save_dto_id  where strftime('%s',B.back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now','start of month','+12 month')) group by A.place;";

	/**
	 * A fragment left open after place=, nested inside several unclosed parentheses, so it runs
	 * only after a caller appends the place value and the rest of the statement. The inner part
	 * totals real_get+per_prize+princpal per save_dto_id over state 0 rows, joins that to
	 * saveonedto F and adds the three reward terms. The outer SELECT then weights real_year_rate
	 * by the combined amount: 2000 at 0.12 and 1000 at 0.09 give (240+90)/3000 = 0.11.
	 */
	public static final String ZICHAN_3_DAISHOUFENBU_ALL_RATE = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total," +
            "(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1," +
            "((re_bid_prize*invest_value)/100) as daishou_jl2," +
            "(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 " +
            "FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where save_dto_id in (SELECT id FROM  saveonedto  WHERE place=";

	/**
	 * Same rate fragment as ZICHAN_3_DAISHOUFENBU_ALL_RATE, but calaccuraldto rows are first
	 * limited to a back_date after the start of the month six months back and up to the start of
	 * the month six months ahead. The trailing place= again needs a value and the rest of the
	 * statement appended.
	 */
	public static final String ZICHAN_3_DAISHOUFENBU_BANNIAN_RATE = " SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total," +
            "(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1," +
            "((re_bid_prize*invest_value)/100) as daishou_jl2," +
            "(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 " +
            "FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+6 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place=";

	/**
	 * Twelve-month version of the same fragment: back_date runs from the start of the month twelve
	 * months back to the start of the month twelve months ahead, and a caller must still complete
	 * the statement after place=.
	 */
	public static final String ZICHAN_3_DAISHOUFENBU_YINIAN_RATE = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total," +
            "(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1," +
            "((re_bid_prize*invest_value)/100) as daishou_jl2," +
            "(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 " +
            "FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+12 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place=";

	/**
	 * Gives per-place totals for ids with no state 0 row. The =0 test looks at state 0 only, so an
	 * id whose other rows are in state -1 still counts here. yingshou_qishu counts every schedule
	 * row of those ids, while the yishou_ count and sums cover states 1, 2 and 3, so a state -1
	 * row raises yingshou_qishu without touching any yishou_ column.
	 */
	public static final String ZICHAN_3_YISHOUFENBU_ALL = "select A.place,count(B.save_dto_id) as yingshou_qishu, " +
            "count(case  when B.state=1 or B.state=2 or B.state=3 then B.save_dto_id else null end)  as yishou_qishu," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.princpal else 0 end)  as yishou_benjin," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.real_get else 0 end)  as yishou_lixi," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.per_prize else 0 end)  as yishou_jl " +
            "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0)) as A  join ((select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0))) as B on A.id=B.save_dto_id  group by A.place;";

	/**
	 * Rate fragment like ZICHAN_3_DAISHOUFENBU_ALL_RATE, but it totals rows in states 1, 2 and 3
	 * and adds damage_money minus transfer_pay into each weight. An id with 1000 collected, 30 in
	 * rewards, 20 in damage_money and 10 in transfer_pay weighs 1000 + 30 + 20 − 10 = 1040. It
	 * ends at place=, so the value and the rest of the statement must be appended.
	 */
	public static final String ZICHAN_3_YISHOUFENBU_ALL_RATE = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total," +
            "(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1," +
            "((re_bid_prize*invest_value)/100) as daishou_jl2," +
            "(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3," +
            "damage_money as weiyuejin," +
            "transfer_pay as zhuanrangjin " +
            "FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where save_dto_id in (SELECT id FROM  saveonedto  WHERE place=";

	/**
	 * Gives half-year per-place totals for ids with no state 0 row, limited to a back_date after
	 * the start of the month six months back and up to the start of the month six months ahead.
	 * The alias yishou_jl appears twice: first for the bid_prize reward summed over the joined
	 * rows, then for the per_prize sum. The two can be told apart only by column position.
	 */
	public static final String ZICHAN_3_YISHOUFENBU_BANNIAN = "select A.place,sum(CASE WHEN A.bid_prize_back_type=0 THEN (A.invest_value*A.bid_prize)/100 ELSE 0 END) as yishou_jl,count(B.save_dto_id) as yingshou_qishu, " +
            "count(case  when B.state=1 or B.state=2 or B.state=3 then B.save_dto_id else null end)  as yishou_qishu," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.princpal else 0 end)  as yishou_benjin," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.real_get else 0 end)  as yishou_lixi," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.per_prize else 0 end)  as yishou_jl " +
            "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0)) as A  join ((select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0))) as B on A.id=B.save_dto_id where strftime('%s',B.back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now','start of month','+6 month')) group by A.place;";

	/**
	 * Half-year version of ZICHAN_3_YISHOUFENBU_ALL_RATE. It uses the same weight of collected
	 * amounts plus rewards plus damage_money minus transfer_pay, over calaccuraldto rows whose
	 * back_date falls in the six-months-either-side window, and is left open after place= for the
	 * caller to complete.
	 */
	public static final String ZICHAN_3_YISHOUFENBU_BANNIAN_RATE = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total," +
            "(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1," +
            "((re_bid_prize*invest_value)/100) as daishou_jl2," +
            "(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3," +
            "damage_money as weiyuejin," +
            "transfer_pay as zhuanrangjin " +
            "FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+6 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place=";

	/**
	 * Twelve-month variant of ZICHAN_3_YISHOUFENBU_ALL: the same test for ids with no state 0 row
	 * and the same state 1/2/3 sums, restricted to a back_date after the start of the month twelve
	 * months back and up to the start of the month twelve months ahead.
	 */
	public static final String ZICHAN_3_YISHOUFENBU_YINIAN = "select A.place,count(B.save_dto_id) as yingshou_qishu, " +
            "count(case  when B.state=1 or B.state=2 or B.state=3 then B.save_dto_id else null end)  as yishou_qishu," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.princpal else 0 end)  as yishou_benjin," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.real_get else 0 end)  as yishou_lixi," +
            "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.per_prize else 0 end)  as yishou_jl " +
            "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0)) as A  join ((select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0))) as B on A.id=B.save_dto_id  where strftime('%s',B.back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now','start of month','+12 month')) group by A.place;";

	/**
	 * Twelve-month version of the rate fragment for ids with no state 0 row, built like
	 * ZICHAN_3_YISHOUFENBU_BANNIAN_RATE with the wider back_date window and ending at place= like
	 * the others.
	 */
	public static final String ZICHAN_3_YISHOUFENBU_YINIAN_RATE = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total," +
            "(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1," +
            "((re_bid_prize*invest_value)/100) as daishou_jl2," +
            "(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3," +
            "damage_money as weiyuejin," +
            "transfer_pay as zhuanrangjin " +
            "FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+12 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place=";

	/**
	 * Gives per-month (YYYY-MM) totals over the schedule rows of ids that have a state 0 row, for
	 * a back_date after the start of this month and up to the start of the month twelve months
	 * ahead. yuqi_ columns take state -1 rows and daishou_ columns state 0. yuqi_count counts the
	 * non-null sum expression, which is null only when princpal, per_prize or real_get is null,
	 * because SQLite addition with NULL yields NULL.
	 */
	public static final String ZICHAN_4_DAISHOUZONGE1 = "select  strftime('%Y-%m',A.back_date) as t," +
            "count(case when A.state=-1 then (A.princpal+A.per_prize+A.real_get) else null end) as yuqi_count," +
            "sum(case when A.state=-1 then (A.princpal+A.per_prize+A.real_get) else 0 end) as yuqi_invest," +
            "count(case when A.state=0 then A.id else null end) as daishou_count," +
            "sum(case when A.state=0 then A.princpal else 0 end) as daishou_benjin," +
            "sum(case when A.state=0 then A.real_get else 0 end) as daishou_lixi," +
            "sum(case when A.state=0 then A.per_prize else 0 end) as daishou_jl " +
            "from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A where strftime('%s',A.back_date)> strftime('%s',date('now','start of month')) and strftime('%s',A.back_date)<= strftime('%s',date('now','start of month','+12 month')) group by t;";

	/**
	 * A fragment ending at strftime('%Y-%m',a.back_date)=, so the caller appends a quoted month in
	 * the same YYYY-MM text form plus the rest of the statement. The inner query sums
	 * real_get+princpal+per_prize per joined saveonedto row, and the outer one weights
	 * real_year_rate by those totals: 3000 at 0.08 and 1000 at 0.12 give (240+120)/4000 = 0.09.
	 */
	public static final String ZICHAN_4_DAISHOUZONGE2 = "SELECT (SUM (F.daishou_total*F.real_year_rate)/sum(F.daishou_total)) as daishou_nianhua from (select b.place,b.real_year_rate,sum(A.real_get+a.princpal+a.per_prize) as daishou_total from calaccuraldto as A inner join  saveonedto as B ON a.save_dto_id=b.id where strftime('%Y-%m',a.back_date)=";

	/**
	 * Gives per-month rows (riqi) for saveonedto rows saved in the twelve-month window ending on
	 * the last day of this month. Each row carries the reward sums jl to jl3, its weighted rate,
	 * invested total, distinct place count and row count, and all_bishu and all_invest repeat the
	 * window totals. zt_invest sums invest_value of ids that still have a state 0 row and were
	 * saved in the group's YYYY-MM month, matched as text.
	 */
	public static final String ZICHAN_4_TOUZIJINE = "SELECT sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as jl,sum((re_bid_prize*invest_value)/100) as jl2,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as jl3,(select count(id) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_bishu,(select sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_invest,(SUM(B.real_year_rate*B.invest_value)/sum( B.invest_value))as jiaquan_rate,strftime('%Y-%m',B.saveTime) AS riqi,sum( B.invest_value) AS total_invest,count(DISTINCT(B.place)) AS pt_num,COUNT(id) AS tz_bishu ,(select sum(invest_value) from (select * from saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as P WHERE strftime('%Y-%m',P.saveTime)=strftime('%Y-%m',B.saveTime)) as zt_invest from saveonedto AS  B where strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by strftime('%Y-%m',B.saveTime) ;";

	/**
	 * Sums damage_money per back_date for ids that have a state 2 row with back_date inside the
	 * twelve-month window. The inner query groups their state 2 rows by save_dto_id, leaving one
	 * row and one back_date per id, then joins saveonedto, so each id's damage_money is counted
	 * once rather than once per schedule row. t is the full back_date, not a month, so a caller
	 * wanting months must combine rows.
	 */
	public static final String ZICHAN_4_YISHOUZONGE1 = "SELECT SUM(damage_money) AS weiyujin,F.back_date as t"
            + " FROM (select H.back_date,D.* from "
            + " (select * from " + " (select * from " + " calaccuraldto " + " where save_dto_id in (select save_dto_id as ds from calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by save_dto_id having count(distinct case when state=2 then  save_dto_id else null end)>0)) as A WHERE a.state=2 group by A.save_dto_id) as H INNER JOIN saveonedto AS D ON D.id=H.save_dto_id) AS F group by F.back_date;";

	/**
	 * Same construction as ZICHAN_4_YISHOUZONGE1, applied to transfer_pay, with ids selected by a
	 * state 3 row instead of a state 2 row.
	 */
	public static final String ZICHAN_4_YISHOUZONGE2 = "SELECT SUM(transfer_pay) AS zhuanrangjin,F.back_date as t"
            + " FROM (select H.back_date,D.* from "
            + " (select * from " + " (select * from " + " calaccuraldto " + " where save_dto_id in (select save_dto_id as ds from calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by save_dto_id having count(distinct case when state=3 then  save_dto_id else null end)>0)) as A WHERE a.state=3 group by A.save_dto_id) as H INNER JOIN saveonedto AS D ON D.id=H.save_dto_id) AS F group by F.back_date;";

	/**
	 * Sums the three reward terms per save month t over every saveonedto row, with no window or
	 * state filter; the b1 alias only qualifies the column names.
	 */
	public static final String ZICHAN_4_YISHOUZONGE3 = "select  sum(CASE WHEN b1.bid_prize_back_type=0 THEN (b1.invest_value*b1.bid_prize)/100 ELSE 0 END) as jl1,sum((b1.re_bid_prize*b1.invest_value)/100) as jl2,sum( CASE WHEN b1.extr_prize_back_type=0 THEN b1.extr_prize ELSE 0 END) as jl3,strftime('%Y-%m',saveTime) as t from saveonedto as b1 group by t";

	/**
	 * Gives the per-month yishou_ count and sums for states 1, 2 and 3 over all schedule rows with
	 * back_date in the twelve-month window. yingshou_shouyi adds per_prize+real_get for every row
	 * of the month, whatever its state, plus the reward terms of saveonedto rows whose saveTime
	 * month matches the back_date month as YYYY-MM text.
	 */
	public static final String ZICHAN_4_YISHOUZONGE4 = "select " +
            "count(case  when state=1 or state=2 or state=3 then id else null end) as yishou_qishu," +
            "sum(case  when state=1 or state=2 or state=3 then per_prize else 0 end) as yishou_jl," +
            "sum(case  when state=1 or state=2 or state=3 then princpal else 0 end) as yishou_benjin," +
            "sum(case  when state=1 or state=2 or state=3 then real_get else 0 end) as yishou_lixi," +
            "strftime('%Y-%m',back_date) as t  , " +
            "(sum(per_prize+real_get) +(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where strftime('%Y-%m',saveTime)=strftime('%Y-%m',back_date)) )as yingshou_shouyi " +
            "from calaccuraldto  as A where strftime('%s',A.back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.back_date)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by t";

	/**
	 * A fragment ending at strftime('%Y-%m',a.back_date)=, completed by appending a quoted YYYY-MM
	 * month and the rest of the statement. It weights real_year_rate by collected totals plus
	 * rewards plus damage_money minus transfer_pay, the same weight as
	 * ZICHAN_3_YISHOUFENBU_ALL_RATE, to give yishou_nianhua. If every weight is zero, SQLite
	 * returns NULL for the division instead of raising an error.
	 */
	public static final String ZICHAN_4_YISHOUZONGE5 = "SELECT(sum(D.real_year_rate*(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin))/sum(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin)) as yishou_nianhua " +
            "FROM (SELECT real_year_rate,place,yishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl1,((re_bid_prize*invest_value)/100) as yishou_jl2,( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as yishou_jl3,damage_money as weiyuejin, transfer_pay as zhuanrangjin " +
            "FROM (select b.*,sum(A.real_get+a.princpal+a.per_prize) as yishou_total from calaccuraldto as A inner join  saveonedto as B ON a.save_dto_id=b.id where strftime('%Y-%m',a.back_date)=";
}
