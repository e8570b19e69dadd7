package in.org.caltevio.socialwork;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class ExplanationImage03DownloadTask extends AsyncTask<String, String, String>
	{
		int contentLength = 0;
		final MainActivity activity;
		
	            ExplanationImage03DownloadTask(MainActivity activity) 
	            {
	        	  super();
	        	  this.activity = activity;
	            }
        
            @Override
            protected void onPreExecute()
                 {super.onPreExecute();
                // this is executed on the main thread before the task is executed
             }
        
             @Override
             protected String doInBackground(String... params)
              {
        	    try
	                {
	                   URL url = new URL(params[0]);
	                   // this is the downloader method
	                    URLConnection connection = url.openConnection();
	                    connection.connect();
	                    // this will be useful so that you can show a typical 0-100% progress bar
	                    contentLength = connection.getContentLength();
        	
	                    // download the file
	                    InputStream input = null; 
	                    try
                      { // Opens a connection to specified URL
                        input = new BufferedInputStream(url.openStream(), 8192);
                      }
                     catch (Exception e)
                      {
                        // Prints the stack trace to the standard error stream
                        e.printStackTrace();
                      }
                	     OutputStream output = null;
                	     if (DirHelper.IsExistSdAppDirectory())
                	       {
                	     try
                  	       {
                  	          output = new FileOutputStream(DirHelper.SdAppDirectory_ 
                  	                                        + com.google.android.gms.plus.R.D("") 
                  	                                        + activity.explanationImage03.Name_);
                  	       }
                	     catch(Exception e)
                  	       {
                  	    	   Log.e(_Log.decodeString(""),com.google.android.gms.plus.R.D(""));
                  	       }
                	       }
                	    	   
                	     	byte data[] = new byte[1024];
                	     	long total = 0;
                    	     	int count;
	                        	while ((count = input.read(data)) != -1)
	                      {
	                        total += count;
	                        // publishing the progress....
	                        if (contentLength > 0)
	                            publishProgress((""+(int)((total*100)/contentLength)));
	                        // writing data to file
	                        output.write(data, 0, count);
	                      }
	                	
	                     // flushing output
	                     output.flush();
	                	
	                     // closing streams
	                     output.close();
                    	 input.close();
                    	
                    	 return null;
                      }
                	  catch (Exception e)
                	       {
                	     // nothing or only a part came: the setter shows the download error
                	     contentLength = 0;
                    	 if (e != null)
                    	   {
                    		 try
                    		 {
                    			 Log.e(_Log.decodeString(""), e.getMessage());
                    		 }
                    		 catch (Exception e1)
                    		 {
                    			 Log.e(com.google.android.gms.plus.R.D(""), e1.getMessage());
                    		 }
                    	   }
                	     else
                	     Log.e(_Log.decodeString(""),com.google.android.gms.plus.R.D(""));
                	     }
              return null;
              } //end doInBackground
        
             @Override
             protected void onProgressUpdate(String... values)
                 {
            	 activity.SetDownloadProgressBarLevel(Integer.parseInt(values[0]));
                 	}
         // this is executed on the main thread after the process is over
             @Override
             protected void onPostExecute(String result) 
                 {
            	 	activity.Set_Explanation_Image_03(
            	 	        contentLength,
                 		activity.explanationImage03);
                 }   
             // onPostExecute
	  }
// End ExplanationImage03DownloadTask
