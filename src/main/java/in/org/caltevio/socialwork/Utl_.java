/*
 * Static helpers with no shared state except the connectivity fields, which each
 * IsInternetConnection call overwrites. Most compare or split text against constants from
 * BuildConfig.decodeString. GetWordPosition reads groups from Glossary's static sparse array, so
 * that array must be filled before it is called.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class Utl_ {
	
	/**
	 * Lower-cases the input, then tests it against each decoded constant in turn. The first match
	 * fixes the position from 0 to 25, and no match leaves -1. A null argument throws at
	 * toLowerCase.
	 */
	public static int GetCharPos(String strChar)
	{
		int iCharPos=-1;
		strChar = strChar.toLowerCase();
		if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=0;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=1;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=2;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=3;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=4;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=5;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=6;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=7;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=8;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=9;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=10;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=11;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=12;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=13;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=14;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=15;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=16;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=17;
		}
		else if(strChar.equals(""))
		{
			iCharPos=18;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=19;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=20;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=21;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=22;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=23;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=24;
		}
		else if(strChar.equals(BuildConfig.decodeString("")))
		{
			iCharPos=25;
		}
		
		return iCharPos;
	}
	
	/**
	 * Turns the char into a one-character string so both overloads share the same comparisons.
	 */
	public static int GetCharPos(char chrChar)
	{
		return GetCharPos(Character.toString(chrChar));
	}
	
	public static char NullChar = '\0';
	
	/**
	 * Returns the first character, or NullChar when the string is empty, so callers can test for
	 * it instead of catching an exception. For "abc" it returns 'a'.
	 */
	public static char GetFirstCharFromString(String wrdStr){
		
		char chrValue=NullChar;
		
		if(!wrdStr.isEmpty())
			chrValue=wrdStr.charAt(0);
		
		return chrValue;
	}
	
	private static ConnectivityManager connectivityManager;
	private static NetworkInfo wifiInfo, mobileInfo;
	
	/**
	 * Reports true when either the Wi-Fi or the mobile network info says connected. Any exception
	 * is logged and leaves the result false, including a NullPointerException from a null
	 * NetworkInfo on a device without one of those types.
	 */
	public static Boolean IsInternetConnection(Context ctx)
	{
		Boolean m_b_ConnectionStatus= false;
		try
		{
				connectivityManager = (ConnectivityManager)ctx.getSystemService(BuildConfig.decodeString(""));

			    wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			    if( wifiInfo.isConnected() || mobileInfo.isConnected() )
			    {	
			    	m_b_ConnectionStatus= true;
			    }
		}
		catch(Exception ex)
		{
			Log.e(BuildConfig.decodeString(""), String.valueOf(ex.getMessage()));
		}
		
		return m_b_ConnectionStatus;
	}
	
	/**
	 * Applies four replacements in a fixed order, each to the output of the one before. The swap
	 * of m_s_Current_URI_Data for m_s_New_URI_Data sees the text after the first replacement, and
	 * its result is then subject to the last two.
	 */
	public static String GET_SWG_URL_TEXT(String m_s_Raw_URI_Text,String m_s_Current_URI_Data,String m_s_New_URI_Data)
	{
		String m_d_Output = m_s_Raw_URI_Text;
		m_d_Output = m_d_Output.replace(BuildConfig.decodeString(""), BuildConfig.decodeString(""));
		//replacing default uri data
		m_d_Output = m_d_Output.replace(m_s_Current_URI_Data, m_s_New_URI_Data);
		m_d_Output = m_d_Output.replace(BuildConfig.decodeString(""), BuildConfig.decodeString(""));
		m_d_Output = m_d_Output.replace(BuildConfig.decodeString(""), BuildConfig.decodeString(""));
		
		return m_d_Output;
	}
	
	public static String GetWordOnlyFromWordWithDoubleSpaceLineNumber(String m_s_Word)
	{
		// String.split treats the decoded separator as a regular expression, and index 1 is the
		// second piece. Input without the separator throws ArrayIndexOutOfBoundsException.
		return m_s_Word.split(BuildConfig.decodeString(""))[1];
	}
	
	public static String GetWordOnlyFromWordWithLineNumber(String m_s_Word)
	{
		return m_s_Word;
	}
	
	
	/**
	 * Scans the group's terms in order and returns the index of the first whose English word
	 * equals CurrentWord exactly, or -1. A GroupId missing from the sparse array gives null, and
	 * the loop then throws.
	 */
	public static int GetWordPosition(String CurrentWord,int GroupId)
    {
    	int m_i_WordPos =-1;
    	 GlossaryGroup _oG = Glossary._glossaryGroupSparseArray.get(GroupId);
             for (int i = 0; i < _oG._gls.size(); i++)
             {
                 String tempKey = _oG._gls.get(i)._En_Word;
                 if (tempKey.equals(CurrentWord))
                 {
                	 m_i_WordPos = i;
                	 break;
                 }
                 	
             }
             return m_i_WordPos;
    }
}
