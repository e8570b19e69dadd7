/*
 * Writes timestamped lines to a log file in the app's folder and offers a two-key XOR string
 * transform.
 */
package in.org.caltevio.socialwork;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class _Log {
	static final String LOG_FILE_NAME = "log.txt";

	/** Appends a line to the log file in the app's folder. */
	public static void appendLog(String m_Log) {
		if (!DirHelper.IsExistSdAppDirectory())
			return;
		try (FileWriter writer = new FileWriter(DirHelper.SdAppDirectory_ + File.separator + LOG_FILE_NAME, true)) {
			writer.write(new Date() + " " + m_Log + "\n");
		} catch (IOException e) {
			Log.e(_Log.class.getSimpleName(), e.getMessage(), e);
		}
	}
	
	/**
	 * Walks backwards from the last character, XOR-ing alternately with 112 and 84, so a
	 * three-character string uses 112, 84, 112 from the end. Applying it twice restores the input.
	 */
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
