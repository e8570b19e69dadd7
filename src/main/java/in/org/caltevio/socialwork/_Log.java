package in.org.caltevio.socialwork;

public class _Log {
	
	public static void appendLog(String m_Log) {
	}
	
	public static String decodeString(String strg)
	{
		int i = 0;
		byte fixedkey = 84;
		byte pattern = 112;
		char out[] = new char[strg.length()];
		i =  out.length - 1;
		while(i >= 0)
		{
		   out[i] = (char) (strg.charAt(i) ^ pattern);
		   i--;
		   if(i < 0)
			   break;
	       out[i] = (char) (strg.charAt(i) ^ fixedkey);
	       i--;
		}
		return new String(out);
	}
}
