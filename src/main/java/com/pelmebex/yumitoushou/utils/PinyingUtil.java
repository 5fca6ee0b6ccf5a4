/*
 * Builds initials for sorting and indexing. getHeadByString maps each char to its upper-case
 * pinyin initial or leaves it unchanged, stringArrayToString joins the results, and getAlpha
 * reduces a string to a letter A-Z or "#".
 */
package com.pelmebex.yumitoushou.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyingUtil {

	/** Per character: the pinyin initial of a Chinese character, otherwise the character itself. */
	public static String[] getHeadByString(String str) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// There is one entry per char, so a surrogate pair becomes two unchanged entries.
		String[] heads = new String[str.length()];
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			heads[i] = String.valueOf(c);
			try {
				// A character with several readings uses only its first reading. For non-Chinese
				// characters the array is null, so the character itself is kept.
				String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
				if (pinyin != null && pinyin.length > 0) {
					// For example, "北京" gives {"B", "J"}, and "a1" gives {"a", "1"} unchanged.
					heads[i] = pinyin[0].substring(0, 1);
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		}
		return heads;
	}

	public static String stringArrayToString(String[] array) {
		StringBuilder sb = new StringBuilder();
		for (String s : array) {
			sb.append(s);
		}
		return sb.toString();
	}

	/** Upper-case first letter A-Z, "#" otherwise. */
	public static String getAlpha(String str) {
		// An empty string throws. A lower-case Latin letter is upper-cased, while digits, symbols
		// and Chinese characters give "#".
		char c = Character.toUpperCase(str.charAt(0));
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}
}
