/*
 * Orders strings by length, shortest first, and breaks ties with StringHelper.compare using option
 * 5, so "zz" sorts before "aaa". A null first argument always compares as smaller, even when both
 * are null. getInstance returns a new comparator on each call.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntHelper;
import com.aspose.email.internal.lang.StringHelper;

import java.util.Comparator;

class StringLengthComparator implements Comparator
{
    public static Comparator<String> getInstance()
    {
        return new StringLengthComparator();
    }

    public final int compareStrings(String s1, String s2)
{
    if (s1 == null)
        return -1;
    if (s2 == null)
        return 1;

    int i = IntHelper.compare(s1.length(), s2.length());
    if (i == 0)
    {
        i = StringHelper.compare(s1, s2, (short) 5);
    }

    return i;
}

@Override
public int compare(Object arg1, Object arg2)
{
	return compareStrings(((String)arg1), ((String)arg2));
}
}
