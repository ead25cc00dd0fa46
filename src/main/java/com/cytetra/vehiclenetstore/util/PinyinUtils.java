/*
 * Converts a string to uppercase, toneless pinyin. Whitespace is dropped, characters below U+007F
 * are copied unchanged, and each other character is replaced by its first pinyin reading, or
 * dropped when it has none. For example, "北京 A1" becomes "BEIJINGA1".
 */
package com.cytetra.vehiclenetstore.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    public static String toPinyin(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        // 设置转换格式
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);

        // 将中文转换成拼音（ 如果转换的是多个中文，则将所有中文的拼音都转换出来）
        StringBuffer buffer = new StringBuffer();

        // A null input throws NullPointerException here.
        char[] words = chinese.toCharArray();
        for (int i = 0; i < words.length; i++) {
            char ch = words[i];
            if (!Character.isWhitespace(ch)) {
                // U+007F and every character above it go to pinyin4j; plain ASCII letters, digits
                // and punctuation take the else branch.
                if (ch >= '\u007f' || ch <= -128) {
                    try {
                        String result[] = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                        // The result is null for characters with no Hanyu reading, such as 'é' or
                        // full-width punctuation, so those are left out of the output.
                        if (result != null) {
                            //我们只取第 1 个拼音 即可
                            buffer.append(result[0]);
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                } else {
                    buffer.append(ch);
                }
            }
        }
        return buffer.toString();
    }
}
