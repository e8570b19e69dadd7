// Stand-in for the string decoder that the app calls in net.sqlcipher: it hands back what it is given and decodes nothing.
package net.sqlcipher;

public final class R {
    public static String D(String s) {
        return s;
    }
}
