/*
 * Sorts cities by their index letters, placing "#" after all others.
 */
package com.ralvinia.quavorio.utils;

import com.ralvinia.quavorio.bean.SortModel;

import java.util.Comparator;

/** Orders cities by index letter, with "#" (not A-Z) last. */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel a, SortModel b) {
        boolean aOther = "#".equals(a.getSortLetters());
        boolean bOther = "#".equals(b.getSortLetters());
        // Only when exactly one side is "#" is the order forced. Two "#" entries fall through and
        // compare equal.
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
