package in.org.caltevio.socialwork;

import java.util.Date;

/**
 * The app's information row: the newest version, its message, info page and expiry date.
 */
public class apmgr {
    public int Id_ = 0;
    public String Version_Code_ = "";
    public String Version_Name_ = "";
    public String Flavor_ = "";
    public String Strict_Level_ = "";
    public String Message_ = "";
    public String Info_Page_Link_ = "";
    public String Expire_Date_Str_ = "";
    public Date Expire_Date_;
    public boolean Is_Active_ = true;
    public Date Created_At_;

    // Hands back what it is given: the strings it would decode are not shown here.
    public static String decodeString(String s) {
        return s;
    }

    // Hands back what it is given: the strings it would decode are not shown here.
    public static String decodeValue(String s) {
        return s;
    }
}
