/*
 * Wraps ORMLite Dao calls for SaveOneDTO, CalAccuralDTO, SaveOneCongDTO and PlaceDTO rows in
 * query, insert, update and delete helpers. The class holds no database state: every method
 * receives the Dao to act on, so the caller owns the connection and table setup. Most methods
 * build a where clause on a caller-named column with a QueryBuilder, UpdateBuilder or
 * DeleteBuilder and run it at once. Error handling differs by method: many catch the failure and
 * return null or do nothing, while addSimpleData, deleteSimpleDataforWhere and updateSaveOneDTO
 * pass it on. The LIKE search over CalAccuralDTO rows adds a post-filter built from two private
 * string checks on the search text and on each row's back_date.
 */
package com.pelmebex.yumitoushou.locationopration;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.utils.ComparatorSaveOne;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleDataDaoImpl
{
	private final String Tag = SimpleDataDaoImpl.class.getSimpleName();

	/**
	 * 通过id来查找投资
	 * @param simpledatadao
	 * @param id
	 * @param callBack
	 * @return
	 * @throws SQLException
	 */
	public List<SaveOneDTO> findSimpleDataforid(Dao<SaveOneDTO, Integer> simpledatadao,int id,DataOprCallback callBack) throws SQLException
	{
		// queryForFieldValues keeps rows whose columns equal every map entry, so this single entry
		// selects rows where the id column equals the given id.
		Map<String, Object> valueMap = new HashMap<String, Object>();    
        valueMap.put("id", id);  
        List<SaveOneDTO> simpledataLists = null;
        try 
		{
			// A failed query is only printed, leaving simpledataLists null, so the method then
			// returns null rather than throwing.
			simpledataLists = simpledatadao.queryForFieldValues(valueMap);
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		
		ComparatorSaveOne comparator = new ComparatorSaveOne();
		// The list returned by the Dao is sorted in place by ComparatorSaveOne, and the sort is
		// skipped when the query failed.
		if (null != simpledataLists) Collections.sort(simpledataLists, comparator);
		
		if (null != simpledataLists)
		{
			return  simpledataLists;
		}else
		{
			return null;
		}
	}
	
	/**
	 * 插入一条数据
	 * @param simpledatadao
	 * @param simpleData
	 * @throws SQLException
	 */
	public <T> void addSimpleData(Dao<T, Integer> simpledatadao,T simpleData) throws SQLException
	{
		try 
		{
			// The exception is logged and then passed on to the caller as the declared SQLException.
			simpledatadao.create(simpleData);
		} catch (SQLException e)
		{
			e.printStackTrace();
			Log.e("", "插入出错");
			throw e;
		}
	}
	
	/**
	 * 查找全部的数据
	 * @param simpledatadao
	 * @param clazz
	 * @return
	 */
	public <T> List<T> findallSimpleData(Dao<T, Integer> simpledatadao,Class clazz)
	{
		List<T> res = null;
		try 
		{
			// queryForAll loads every row of the Dao's table into memory; an empty table gives an
			// empty list, while an SQLException leaves res null and null is returned.
			res = simpledatadao.queryForAll();
		} catch (SQLException e) 
		{
			e.printStackTrace();
		}
		return res;
	}
	
	public List<CalAccuralDTO> findAllCalDTOsByInvestId(Dao<CalAccuralDTO, Integer> simpledatadao,int investId)
	{
		List<CalAccuralDTO> res = null;
		try {
			QueryBuilder<CalAccuralDTO, Integer> builder = simpledatadao.queryBuilder();
			// Rows are selected by equality on the save_dto_id column, so the result holds every
			// CalAccuralDTO linked to investId in the order the database returns them; null comes
			// back if building or running the query fails.
			builder.where().eq("save_dto_id", investId);
			res = builder.query();
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e("", "查询详细出错");
		}
		return res;
	}
	
	/**
	 * 删除表中某个列的数据
	 * @param simpledatadao
	 * @param where
	 * @param content
	 * @throws Exception 
	 */
	public <T> void deleteSimpleDataforWhere(Dao<T, Integer> simpledatadao,String where,Object content) throws Exception 
	{
		DeleteBuilder<T, Integer> deleteBuilder = simpledatadao.deleteBuilder();
		// Column name and value come straight from the caller, and every row whose column equals
		// content is deleted; nothing is caught here, so a bad column name or a database error
		// reaches the caller.
		deleteBuilder.where().eq(where, content);
		deleteBuilder.delete();
	}
	
	/**
	 * 根据where来寻找指定的数据
	 * @param simpledatadao
	 * @param where
	 * @param content
	 * @return
	 * @throws SQLException
	 */
	public <T> List<T> findSimpleDataforWhere(Dao<T, Integer> simpledatadao,String where,Object content) throws SQLException
	{
		List<T> simpledataLists = null;
		QueryBuilder<T, Integer> qb = simpledatadao.queryBuilder();
		 // Building the condition sits outside the try, so an SQLException from eq, such as for a
		 // column the table lacks, is thrown to the caller, while any failure of the query itself
		 // is swallowed and null is returned.
		 qb.where().eq(where, content);
		 try 
		 {
			simpledataLists = qb.query();
		} catch (Exception e) 
		{
		}
		 return simpledataLists;
	}
	
	public <T> List<T> findSimpleDataforTwoWhere(Dao<T, Integer> simpledatadao,String where1,Object content1,String where2,Object content2) throws SQLException
	{
		List<T> simpledataLists = null;
		QueryBuilder<T, Integer> qb = simpledatadao.queryBuilder();
		 // Both equalities are joined with AND, so a row must match both column values; error
		 // handling is as in findSimpleDataforWhere.
		 qb.where().eq(where1, content1).and().eq(where2, content2);
		 try 
		 {
			simpledataLists = qb.query();
		} catch (Exception e) 
		{
		}
		 return simpledataLists;
	}
	/**
	 * 根据like模糊查询投资，并按ComparatorSaveOne排序
	 * @param simpledatadao
	 * @param where
	 * @param content
	 * @return
	 */
	public List<SaveOneDTO> findByLike(Dao<SaveOneDTO, Integer> simpledatadao,String where,String content)
	{
		List<SaveOneDTO> simpledataLists = null;
		QueryBuilder<SaveOneDTO, Integer> simSaveOneBuilder = simpledatadao.queryBuilder();
		try 
		{
			// like uses the SQL LIKE pattern exactly as passed, so the caller supplies any % or _
			// wildcards.
			simSaveOneBuilder.where().like(where, content);
			
			// The statement built by prepare is not kept; query below builds and runs its own.
			simSaveOneBuilder.prepare();
			 simpledataLists = simSaveOneBuilder.query();
			 ComparatorSaveOne comparator = new ComparatorSaveOne();
			// Any exception from the where, the query or the sort is caught, and the method
			// returns whatever simpledataLists holds by then, null if the query never finished.
			Collections.sort(simpledataLists, comparator);
		} catch (Exception e)
		{
		}
		return simpledataLists;
	}
	
	public List<CalAccuralDTO> findByLike1(Dao<CalAccuralDTO, Integer> simpledatadao,String where,String content)
	{
		List<CalAccuralDTO> simpledataLists = null;
		QueryBuilder<CalAccuralDTO, Integer> simSaveOneBuilder = simpledatadao.queryBuilder();
		try 
		{
			simSaveOneBuilder.where().like(where, content);
			simSaveOneBuilder.prepare();
			 simpledataLists = simSaveOneBuilder.query();
			// The January filter runs after the LIKE query; if it throws, for example on a row
			// whose back_date is null, the catch leaves simpledataLists as the unfiltered result
			// assigned on the line above.
			simpledataLists = getRealList1(simpledataLists, content);
		} catch (Exception e)
		{

		}
		return simpledataLists;
	}
	
	/**
	 * 通过平台名称查找，目前总是返回null
	 * @param simpledatadao
	 * @param where
	 * @param content
	 * @return
	 */
	public List<PlaceDTO> findPlaceByName(Dao<SaveOneDTO, Integer> simpledatadao,String where,String content)
	{
		return null;
	}
	/**
	 * 根据where更新指定列的值
	 * @param simpledatadao
	 * @param where
	 * @param content
	 * @param cloumName
	 * @param value
	 */
	public <T> void updateByWhere(Dao<T, Integer> simpledatadao,String where,Object content,String cloumName,Object value)
	{
		Dao<T, Integer> simDao = simpledatadao;
		UpdateBuilder<T, Integer> updateBuilder = simDao.updateBuilder();
		try 
		{
			// Every row whose where column equals content gets cloumName set to value in one
			// UPDATE; a database error is only printed, so the caller cannot tell a failed update
			// from one that matched no rows.
			updateBuilder.where().eq(where, content);
			updateBuilder.updateColumnValue(cloumName, value);
			updateBuilder.update();
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据where更新指定列的值
	 * @param simpledatadao
	 * @param where
	 * @param content
	 * @param cloumName
	 * @param value
	 */
	public <T> void updateByWhere2(Dao<T, Integer> simpledatadao,String where,Object content,String cloumName,Object value)
	{
		Dao<T, Integer> simDao = simpledatadao;
		UpdateBuilder<T, Integer> updateBuilder = simDao.updateBuilder();
		try 
		{
			// Runs the same UPDATE as updateByWhere, with the same print-only error handling.
			updateBuilder.where().eq(where, content);
			updateBuilder.updateColumnValue(cloumName, value);
			updateBuilder.update();
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 根据传入的Where来更新指定的字段
	 * @param simpledatadao
	 * @param id
	 * @param content
	 * @param saveOneDTO
	 */
	public void updateSaveOneDTO(Dao<SaveOneDTO, Integer> simpledatadao,String id,String content,SaveOneDTO saveOneDTO)
	{
		Dao<SaveOneDTO, Integer> simDao = simpledatadao;
		UpdateBuilder<SaveOneDTO, Integer> updateBuilder = simDao.updateBuilder();
		try 
		{
			// The parameter named id is the column name matched and content its value, so every
			// row equal on that column is overwritten with the 30 column values copied from
			// saveOneDTO in a single UPDATE.
			updateBuilder.where().eq(id, content);
			updateBuilder.updateColumnValue("place", saveOneDTO.place);
			updateBuilder.updateColumnValue("year_rate",saveOneDTO.year_rate);
			updateBuilder.updateColumnValue("limit", saveOneDTO.limit);
			updateBuilder.updateColumnValue("invest_value", saveOneDTO.invest_value);
			updateBuilder.updateColumnValue("mana_pay", saveOneDTO.mana_pay);
			updateBuilder.updateColumnValue("bid_prize", saveOneDTO.bid_prize);
			updateBuilder.updateColumnValue("re_bid_prize", saveOneDTO.re_bid_prize);
			updateBuilder.updateColumnValue("off_line_prize", saveOneDTO.off_line_prize);
			updateBuilder.updateColumnValue("extr_prize", saveOneDTO.extr_prize);
			updateBuilder.updateColumnValue("cash_pay", saveOneDTO.cash_pay);
			updateBuilder.updateColumnValue("re_mark", saveOneDTO.re_mark);
			updateBuilder.updateColumnValue("start_time", saveOneDTO.start_time);
			updateBuilder.updateColumnValue("back_type", saveOneDTO.back_type);
			updateBuilder.updateColumnValue("limitType", saveOneDTO.limitType);
			updateBuilder.updateColumnValue("outTime", saveOneDTO.outTime);
			updateBuilder.updateColumnValue("imagepath", saveOneDTO.imagepath);
			updateBuilder.updateColumnValue("upServer", saveOneDTO.upServer);
			updateBuilder.updateColumnValue("isAdd", saveOneDTO.isAdd);
			updateBuilder.updateColumnValue("saveTime", saveOneDTO.saveTime);
			updateBuilder.updateColumnValue("new_rate", saveOneDTO.new_rate);
			updateBuilder.updateColumnValue("new_rate_type", saveOneDTO.new_rate_type);
			updateBuilder.updateColumnValue("is30Month", saveOneDTO.is30Month);
			updateBuilder.updateColumnValue("is360Year", saveOneDTO.is360Year);
			updateBuilder.updateColumnValue("real_year_rate", saveOneDTO.real_year_rate);
			updateBuilder.updateColumnValue("bid_prize_back_type", saveOneDTO.bid_prize_back_type);
			updateBuilder.updateColumnValue("extr_prize_back_type", saveOneDTO.extr_prize_back_type);
			updateBuilder.updateColumnValue("lastHkDay", saveOneDTO.lastHkDay);
			updateBuilder.updateColumnValue("guDingHKDay", saveOneDTO.guDingHKDay);
			updateBuilder.updateColumnValue("damage_money", saveOneDTO.damage_money);
			updateBuilder.updateColumnValue("transfer_pay", saveOneDTO.transfer_pay);
			updateBuilder.update();
		} catch (SQLException e)
		{
			e.printStackTrace();
			// Here a failure is rethrown wrapped in an unchecked RuntimeException, so callers need
			// no throws clause but will still see the error.
			throw new RuntimeException(e);
		}
	}
	
	public void updateSaveOneCongDTO(Dao<SaveOneCongDTO, Integer> simpledatadao,String id,String content,SaveOneCongDTO saveOneDTO)
	{
		Dao<SaveOneCongDTO, Integer> simDao = simpledatadao;
		UpdateBuilder<SaveOneCongDTO, Integer> updateBuilder = simDao.updateBuilder();
		try 
		{
			// Works like updateSaveOneDTO but sets 23 columns: real_year_rate, the two prize back
			// types, lastHkDay, guDingHKDay, damage_money and transfer_pay are not written, and a
			// failure is only printed.
			updateBuilder.where().eq(id, content);
			updateBuilder.updateColumnValue("place", saveOneDTO.place);
			updateBuilder.updateColumnValue("year_rate",saveOneDTO.year_rate);
			updateBuilder.updateColumnValue("limit", saveOneDTO.limit);
			updateBuilder.updateColumnValue("invest_value", saveOneDTO.invest_value);
			updateBuilder.updateColumnValue("mana_pay", saveOneDTO.mana_pay);
			updateBuilder.updateColumnValue("bid_prize", saveOneDTO.bid_prize);
			updateBuilder.updateColumnValue("re_bid_prize", saveOneDTO.re_bid_prize);
			updateBuilder.updateColumnValue("off_line_prize", saveOneDTO.off_line_prize);
			updateBuilder.updateColumnValue("extr_prize", saveOneDTO.extr_prize);
			updateBuilder.updateColumnValue("cash_pay", saveOneDTO.cash_pay);
			updateBuilder.updateColumnValue("re_mark", saveOneDTO.re_mark);
			updateBuilder.updateColumnValue("start_time", saveOneDTO.start_time);
			updateBuilder.updateColumnValue("back_type", saveOneDTO.back_type);
			updateBuilder.updateColumnValue("limitType", saveOneDTO.limitType);
			updateBuilder.updateColumnValue("outTime", saveOneDTO.outTime);
			updateBuilder.updateColumnValue("imagepath", saveOneDTO.imagepath);
			updateBuilder.updateColumnValue("upServer", saveOneDTO.upServer);
			updateBuilder.updateColumnValue("isAdd", saveOneDTO.isAdd);
			updateBuilder.updateColumnValue("saveTime", saveOneDTO.saveTime);
			updateBuilder.updateColumnValue("new_rate", saveOneDTO.new_rate);
			updateBuilder.updateColumnValue("new_rate_type", saveOneDTO.new_rate_type);
			updateBuilder.updateColumnValue("is30Month", saveOneDTO.is30Month);
			updateBuilder.updateColumnValue("is360Year", saveOneDTO.is360Year);
			updateBuilder.update();
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	public void updatePlaceDTO(Dao<PlaceDTO, Integer> simpledatadao,Object content,PlaceDTO placeDTO)
	{
		Dao<PlaceDTO, Integer> simDao = simpledatadao;
		UpdateBuilder<PlaceDTO, Integer> updateBuilder = simDao.updateBuilder();
		try 
		{
			// Matches on the id column and writes only place_name, manage_rate and discrible, so
			// the other columns keep their stored values.
			updateBuilder.where().eq("id", content);
			updateBuilder.updateColumnValue("place_name", placeDTO.place_name);
			updateBuilder.updateColumnValue("manage_rate", placeDTO.manage_rate);
			updateBuilder.updateColumnValue("discrible", placeDTO.discrible);
			updateBuilder.update();
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	// 取两个"-"之间的内容，判断是否为"1"（一月）
	private boolean getBetweenIsJan(String sourceStr)
	{
		// The greedy group spans from the first "-" to the last "-", so "2015-1-20" yields "1" and
		// passes while "2015-11-20" yields "11" and fails; a string with fewer than two dashes
		// gives no match and the result is false.
		String regex = "-(.*)-";
		String deStr = "";
		Pattern mPattern = Pattern.compile(regex);
		Matcher mMatcher = mPattern.matcher(sourceStr);
		// find succeeds at most once, because the greedy group reaches the last dash and no two
		// dashes remain after it.
		while (mMatcher.find()) 
		{
			deStr += mMatcher.group(1);
		}
		if (deStr.equals("1")) {
			return true;
		} else {
			return false;
		}
	}
	
	// "-1"出现在倒数第三位时，认为查询的是一月
	private boolean getIsJan(String sourceStr)
	{
		// Only the first "-1" counts: "2015-1%" has it at index 4, which equals its length 7 minus
		// 3, so it is taken as January, while "2015-12%" has it at 4 against 8 minus 3 and is not.
		int location = sourceStr.indexOf("-1");
		if (location == sourceStr.length() - 3) 
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	/**
	 * 查询内容为一月时，只保留日期中间部分为1的数据，否则原样返回
	 * @param list
	 * @param content
	 * @return
	 */
	private List<SaveOneDTO> getRealList(List<SaveOneDTO> list,String content)
	{
		List<SaveOneDTO> realList = new ArrayList<SaveOneDTO>();
		if (getIsJan(content)) 
		{
			for (SaveOneDTO info : list) 
			{
				if (getBetweenIsJan(info.saveTime)) 
				{
					realList.add(info);
				}
			}
		} else
		{
			realList = list;
		}
		return realList;
	}
	
	private List<CalAccuralDTO> getRealList1(List<CalAccuralDTO> list,String content)
	{
		List<CalAccuralDTO> realList = new ArrayList<CalAccuralDTO>();
		// When content names January, only rows whose back_date has exactly "1" between its first
		// and last dash are copied into a new list; otherwise the input list itself is returned,
		// not a copy.
		if (getIsJan(content)) 
		{
			for (CalAccuralDTO info : list) 
			{
				if (getBetweenIsJan(info.back_date)) 
				{
					realList.add(info);
				}
			}
		} else
		{
			realList = list;
		}
		return realList;
	}
}
