/*
 * Turns each character into pinyin when pinyin4j knows a reading for it, keeps every other
 * character, and joins the readings of neighbouring characters with the separator. The output
 * format is one shared static object, set up once in the static block before any call can use it.
 */
package com.galsaza.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese names in pinyin (lower case, no tones) through pinyin4j, so that the music lists
 * sort and index them by their Latin letters; other characters stay as they are. convert is
 * toPinyin under another name.
 */
public final class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so the result stays plain Latin letters.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinUtil() {
    }

    /** text with each Chinese character replaced by its pinyin, syllables joined by separator. */
    public static String toPinyin(String text, String separator) {
        if (text == null) {
            return null;
        }
        // A null separator joins the syllables with nothing.
        String sep = separator == null ? "" : separator;
        StringBuilder out = new StringBuilder();
        boolean lastWasPinyin = false;
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // After a format error the character is kept as it is, like a non-Chinese one.
                spellings = null;
            }
            if (spellings != null && spellings.length > 0) {
                // A separator goes only between two syllables in a row: with "-", "中国A" gives
                // "zhong-guoA".
                if (lastWasPinyin) {
                    out.append(sep);
                }
                // A character with several readings takes the first one that pinyin4j lists.
                out.append(spellings[0]);
                lastWasPinyin = true;
            } else {
                out.append(c);
                lastWasPinyin = false;
            }
        }
        return out.toString();
    }

    public static String convert(String text, String separator) {
        return toPinyin(text, separator);
    }
}
