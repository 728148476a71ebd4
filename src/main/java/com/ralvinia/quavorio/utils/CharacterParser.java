package com.ralvinia.quavorio.utils;

import android.icu.text.Transliterator;

import java.nio.charset.Charset;

/** Chinese text to pinyin, for sorting and filtering city names. */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();
    /** GB2312 code (row * 100 + cell) where each initial starts; level-1 hanzi are in pinyin order. */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** Lowercase pinyin without tones or spaces, e.g. "北京" -> "beijing"; other text kept. */
    public synchronized String getSelling(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text).replace(" ", "").toLowerCase();
        } catch (RuntimeException | LinkageError e) {
            return initials(text); // no ICU data: initials only
        }
    }

    private static String initials(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            int code = gb.length == 2 ? ((gb[0] & 0xff) - 160) * 100 + (gb[1] & 0xff) - 160 : 0;
            char initial = Character.toLowerCase(c);
            for (int i = 0; i < INITIALS.length(); i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    initial = INITIALS.charAt(i);
                }
            }
            out.append(initial);
        }
        return out.toString();
    }
}
