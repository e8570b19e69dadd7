/*
 * Downloads the fourth explanation image on a background thread into the app's storage directory.
 * While it downloads, it reports percent progress to the activity's progress bar, and when it ends
 * it passes the content length to Set_Explanation_Image_04 on the main thread. That length doubles
 * as a success flag: doInBackground sets it from the connection and resets it to 0 on any
 * exception, so the setter shows its error toast. The file name comes from
 * activity.explanationImage04, so that field must be set before the task runs.
 */
package in.org.caltevio.socialwork;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class ExplanationImage04DownloadTask extends AsyncTask<String, String, String> {
    final MainActivity activity;
    /**
     * Content length in bytes as the connection reports it, -1 when the server gives none, and 0
     * after a failure.
     */
    int Length = 0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground returns, whether the download succeeded or
        // not; only Length tells the two apart.
        activity.Set_Explanation_Image_04(Length, activity.explanationImage04);
    }


    @Override
    protected void onProgressUpdate(String... action) {
        activity.SetDownloadProgressBarLevel(Integer.parseInt(action[0]));
    }


    @Override
    protected String doInBackground(String... action) {
        try {

            URL url = new URL(action[0]);

            URLConnection connection = url.openConnection();

            connection.connect();

            Length = connection.getContentLength();

            InputStream inputStream = null;

            try {
                // The stream is opened again from the URL; the first connection is used only to
                // read the length.
                inputStream = new BufferedInputStream(url.openStream(), 8192);
            } catch (Exception e) {
                e.printStackTrace();
            }

            OutputStream outputStream = null;

            if (DirHelper.IsExistSdAppDirectory()) {
                try {
                    outputStream = new FileOutputStream(DirHelper.SdAppDirectory_ + net.sqlcipher.R.D("") + activity.explanationImage04.Name_);
                } catch (Exception e) {
                    Log.e(_Log.decodeString(""), net.sqlcipher.R.D(""));
                }
            }

            byte[] buffer = new byte[1024];

            long Total = 0;

            int count;

            while ((count = inputStream.read(buffer)) != -1) {
                Total += count;

                // Progress is published only when a length is known. For example, 512 of 2048
                // bytes gives (512 * 100) / 2048 = 25; Total is a long, so Total * 100 does not
                // overflow for large files.
                if (Length > 0) {
                    int Progress = (int) ((Total * 100) / Length);

                    // Sent as a string because the task's progress type is String;
                    // onProgressUpdate parses it back to an int.
                    publishProgress("" + Progress);
                }

                outputStream.write(buffer, 0, count);
            }

            outputStream.flush();

            outputStream.close();

            inputStream.close();

            return null;
        } catch (Exception ex) {
            // nothing or only a part came: the setter shows the download error
            Length = 0;
            if (ex != null) {
                try {
                    Log.e(_Log.decodeString(""), ex.getMessage());
                }
                catch(Exception e){
                    Log.e(net.sqlcipher.R.D(""), e.getMessage());
                }
            } else {
                Log.e(_Log.decodeString(""), net.sqlcipher.R.D(""));
            }
        }

        return null;
    }

    ExplanationImage04DownloadTask(MainActivity activity){
        this.activity = activity;
    }
}
