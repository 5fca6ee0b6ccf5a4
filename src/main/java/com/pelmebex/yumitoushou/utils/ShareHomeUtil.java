/*
 * Reads and writes two home-screen settings lists as JSON in the application's shared preferences
 * through GsonUtils. getSaveDTO reads the stored value. If it is empty or its list is empty, it
 * builds a default list, persists it with setSaveDTO and returns it, so the first read also seeds
 * storage.
 */
package com.pelmebex.yumitoushou.utils;

import android.text.TextUtils;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.HomeSettingDTO;

import java.util.ArrayList;
import java.util.List;

public class ShareHomeUtil {
	
	public HomeSettingDTO getSaveDTO(String saveName) {
		HomeSettingDTO homeSettingDTO;
		// Any name other than "save1" reads and writes the "save2" key.
		if (saveName.equals("save1")) {
			String json = YuMiTouShouApplication.getInstance().sharereferences.getString("save1", "");
			homeSettingDTO = GsonUtils.string2Obj(json, HomeSettingDTO.class);
			if (TextUtils.isEmpty(json) || homeSettingDTO.list.size() == 0) {
				homeSettingDTO = new HomeSettingDTO();
				List<Integer> list = new ArrayList<Integer>();
				// Default for save1 is 10, 11, 12; writing it back means later reads return the
				// stored copy.
				list.add(10);
				list.add(11);
				list.add(12);
				homeSettingDTO.list = list;
				setSaveDTO("save1", homeSettingDTO);
			}
		} else {
			String json = YuMiTouShouApplication.getInstance().sharereferences.getString("save2", "");
			homeSettingDTO = GsonUtils.string2Obj(json, HomeSettingDTO.class);
			if (TextUtils.isEmpty(json) || homeSettingDTO.list.size() == 0) {
				homeSettingDTO = new HomeSettingDTO();
				List<Integer> list2 = new ArrayList<Integer>();
				// Default for save2 is 18, 22, 26, 21 in this order. 18, 22 and 21 are codes that
				// setDateTileByNumber maps to titles.
				list2.add(18);
				list2.add(22);
				list2.add(26);
				list2.add(21);
				homeSettingDTO.list = list2;
				setSaveDTO("save2", homeSettingDTO);
			}
		}
		return homeSettingDTO;
	}

	public void setSaveDTO(String key, HomeSettingDTO homeSettingDTO) {
		String json = GsonUtils.object2String(homeSettingDTO, HomeSettingDTO.class);
		// commit() writes synchronously, so the value is stored before this method returns.
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString(key, json).commit();
	}

	/**
	 * Stores the given string as-is under any key, skipping Gson serialization.
	 */
	public void setSaveDTO(String key, String content) {
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString(key, content).commit();
	}
}
