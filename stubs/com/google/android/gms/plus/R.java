// Stand-in for the string decoder that the app calls in com.google.android.gms.plus: it hands back what it is given and decodes nothing.
package com.google.android.gms.plus;

public final class R {
    public static String D(String s) {
        return s;
    }
}
