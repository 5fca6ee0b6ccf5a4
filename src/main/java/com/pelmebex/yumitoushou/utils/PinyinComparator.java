/*
 * Sorts PlaceModel entries by sort letter. getSortLetters must not return null for either entry.
 */
package com.pelmebex.yumitoushou.utils;

import com.pelmebex.yumitoushou.entity.PlaceModel;

import java.util.Comparator;

/*按首字母排序，"#"排最后*/
public class PinyinComparator implements Comparator<PlaceModel> {

	@Override
	public int compare(PlaceModel o1, PlaceModel o2) {
		String s1 = o1.getSortLetters();
		String s2 = o2.getSortLetters();
		// Checking equality first means two "#" entries compare as 0 instead of 1.
		if (s1.equals(s2)) {
			return 0;
		}
		if (s1.equals("#")) {
			return 1;
		}
		if (s2.equals("#")) {
			return -1;
		}
		return s1.compareTo(s2);
	}
}
