package in.org.caltevio.socialwork;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "in.org.caltevio.socialwork";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    // Hands back what it is given: the strings it would decode are not shown here.
    public static String decode(String strg) {
        return strg;
    }

    public static String decodeString(String strg) {
        int i = 0;
        byte fixedkey = 36;
        byte pattern = 5;
        char out[] = new char[strg.length()];
        i = out.length - 1;
        while (i >= 0) {
            out[i] = (char)(strg.charAt(i) ^ pattern);
            i--;
            if (i < 0)
                break;
            out[i] = (char)(strg.charAt(i) ^ fixedkey);
            i--;
        }
        return new String(out);
    }
}
