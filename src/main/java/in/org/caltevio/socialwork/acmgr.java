/*
 * Static helpers that read account and phone details from the device. GetEmailId returns the name
 * of the last account whose name matches the platform email pattern. It returns an empty string
 * when no name matches or the lookup throws. GetPhoneNumber returns what the telephony service
 * reports as the line number; if any step throws, it logs and keeps the empty string.
 */
package in.org.caltevio.socialwork;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;

import java.util.regex.Pattern;

public class acmgr {

    public static String GetEmailId(Context ctx)
    {
        String emailId = "";
        try
        {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(ctx).getAccounts();
            // Later matches overwrite earlier ones, so with two email accounts the second one is
            // returned.
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    emailId = account.name;
                }
            }
        }catch (Exception e) {

        }
        return emailId;
    }

    public static String GetPhoneNumber(Context ctx)
    {
        String phoneNumber = "";
        try {
            String tel = apmgr.decodeString("");
            // The service is fetched through MainActivity's static context, not through the ctx
            // argument.
            TelephonyManager telephonyManager = (TelephonyManager)
                    MainActivity.context.getSystemService(tel);
            try {
                phoneNumber = telephonyManager.getLine1Number();
            } catch(Exception ex1)
            {
                Log.i(com.google.android.gms.wearable.R.D(""), ex1.getMessage());
            }
        }catch (Exception e)
        {
            Log.i(apmgr.decodeString(""), e.getMessage());
        }
        return phoneNumber;
    }
}
