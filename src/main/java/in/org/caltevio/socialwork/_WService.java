/*
 * Runs as a sticky service driven by a 30-second Timer. getInternetStatus starts a
 * SoapRequestTask. handleInternetStatus turns a status string into M_IS_INTERNET_CONNECTED,
 * reports it to the UI and, when connected, starts the max-id and max-edit-id SOAP tasks.
 * addWebResourceToLocal and updateWebResourceToLocal parse SoapObject results into Glossary
 * objects with parseTerms, write each batch through one opened database, and notify the
 * ResultReceiver only while AppConstants.IS_LIVE_UI is set. onStartCommand must run first, because
 * it sets the receiver and starts the Timer.
 */
package in.org.caltevio.socialwork;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.sqlcipher.database.SQLiteDatabase;

import org.ksoap2.serialization.SoapObject;

public class _WService extends Service {

    /**
     * internetStatus is what handleInternetStatus sends to the UI on its normal path.
     * internetStatusCheck is sent instead when that method throws.
     */
    public String internetStatus = "";
    public String internetStatusCheck = "";
    /**
     * Taken from the start intent in onStartCommand. Until then it is null, and every send to the
     * UI is skipped.
     */
    ResultReceiver resultReceiver;

    public static boolean IS_LIVE_UI = false;
    /**
     * 1 after a status string matching AppConstants.INTERNET_STATUS_WEBSERVICE_RESULST. 0 after
     * any other string, a null one or an exception.
     */
    public static int M_IS_INTERNET_CONNECTED =0;
    /**
     * Running total of terms handled by both the add and the update paths, grown by each batch
     * size. Batches of 20 and 5 give 25.
     */
    int processedCount=0;

    public static SparseArray<GlossaryGroup> _glossaryGroupSparseArray;
    /**
     * Only one Timer is kept. dispalyInternetStatusWithTimeDelay cancels the previous one before
     * replacing it, and onDestroy cancels it.
     */
    Timer m_timer;

    /**
     * Posts an ongoing notification that reopens SplashActivity, with CLEAR_TOP and SINGLE_TOP set
     * on the intent. It is posted under AppConstants.NOTIFY_ME_ID each time, so a later call
     * replaces the earlier notification rather than adding another.
     */
    public void createNotification(int total, String text) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(_Log.decodeString(""));

        Intent notificationIntent = new Intent(getBaseContext(), SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // set intent so it does not start a new activity
        PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(), 1, notificationIntent, 0);

        Notification.Builder notiBuilder = new Notification.Builder(getBaseContext());
        notiBuilder.setAutoCancel(false);
        notiBuilder.setTicker(_Log.decodeString(""));
        notiBuilder.setContentTitle(_Log.decodeString(""));
        notiBuilder.setContentText(text);

        notiBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notiBuilder.setContentIntent(pIntent);
        notiBuilder.setOngoing(true);
        notiBuilder.setNumber(100);


        // number is set on the built Notification, so total replaces the 100 passed to setNumber.
        // FLAG_AUTO_CANCEL is likewise added after building.
        Notification noti = notiBuilder.getNotification();
        noti.number=total;
        noti.flags |= Notification.FLAG_AUTO_CANCEL;

        //add notification
        notificationManager.notify(AppConstants.NOTIFY_ME_ID, noti);
    }

    /**
     * Clears AppConstants.IS_SERVICE_STARTED_WEB_THREAD on every call, even when no UI is live. It
     * then sends the message with RESULT_OK only if the UI is live and a receiver exists.
     * Exceptions while building or sending are logged and do not reach the caller.
     */
    final void sendResult(String message) {
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = false;
        if (AppConstants.IS_LIVE_UI) {
            Bundle bundle = null;
            try {
                bundle = new Bundle();
                bundle.putString(_Log.decodeString(""), message);
            } catch (Exception e) {
                _Log.appendLog(e.getMessage());
                e.printStackTrace();
            }

            try {
                if (bundle != null) {
                    if (resultReceiver != null) {
                        resultReceiver.send(Activity.RESULT_OK, bundle);
                    }
                }
            } catch (Exception e) {
                _Log.appendLog(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * A fresh SoapRequestTask is created on each call. Any exception while starting it is logged,
     * not thrown.
     */
    public void getInternetStatus() {
        try {
            SoapRequestTask m_task = new SoapRequestTask(this);
            m_task.execute(_Log.decodeString(""));
        } catch (Exception ignored) {
            _Log.appendLog(ignored.getMessage());
        }
    }

    private void forceCrash() {
        String str = null;
        str.length();
    }

    /**
     * Cancelling the old Timer first keeps repeated onStartCommand calls from stacking schedules.
     * The Handler is created here, so it is bound to the calling thread's Looper. The task runs at
     * once (delay 0) and then every 30 * 1000 = 30000 ms.
     */
    public void dispalyInternetStatusWithTimeDelay() {
        Handler handler = new Handler();
        if (m_timer != null) {
            m_timer.cancel();
        }
        m_timer = new Timer();
        long delay = 0;
        long intevalPeriod = 30 * 1000; // 1 second equals
        // 1000 millis.
        m_timer.schedule(new ServiceTimerTask(this, handler), delay, intevalPeriod);
    }

    /**
     * The instanceof check installs the exphdr crash handler only once per process, so repeated
     * starts do not replace it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof exphdr)) {
            Thread.setDefaultUncaughtExceptionHandler(new exphdr(
                    Environment.getExternalStorageDirectory().getPath(),
                    AppConstants.URL_CRASH_REPORT_));
        }
        // A sticky restart can pass a null intent, and the receiver field is then left as it was.
        if (intent != null) {
            resultReceiver = intent.getParcelableExtra(_Log.decodeString(""));
        }

        dispalyInternetStatusWithTimeDelay();
        // START_STICKY asks the system to recreate the service after it is killed, which is why
        // the intent above can be null.
        return Service.START_STICKY;
    }


    @Override
    public void onCreate() {
        // Raises the started flag once per service instance, before the first onStartCommand.
        AppConstants.IS_STARTED_SERVICE=true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is the interface for
        // callers to interact
        return null;
    }

    /**
     * Sets the connection flag from a case-insensitive comparison with the expected result and
     * always reports to the UI before deciding on a sync. Only when connected does it start the
     * max-id fetch and then the max-edit-id fetch. If anything throws, the flag drops to 0 and
     * internetStatusCheck is sent instead.
     */
    void handleInternetStatus(String statusMessage) {
        try {
            internetStatus = "";
            if (statusMessage != null) {
                if (statusMessage.equalsIgnoreCase(AppConstants.INTERNET_STATUS_WEBSERVICE_RESULST)) {
                    internetStatus = "";
                    M_IS_INTERNET_CONNECTED = 1;
                } else {
                    M_IS_INTERNET_CONNECTED = 0;
                }
            } else {
                M_IS_INTERNET_CONNECTED = 0;
            }

            sendResult(internetStatus);

            if (M_IS_INTERNET_CONNECTED == 1) {
                startWebServiceProgress();
                startWebServiceEditProgress();
            }

        } catch (Exception Ex) {
            M_IS_INTERNET_CONNECTED = 0;
            sendResult(internetStatusCheck);
            _Log.appendLog(Ex.getMessage());
            Ex.printStackTrace();
        }
    }


    /**
     * Stops the repeating timer so its task no longer runs once the service is gone.
     */
    @Override
    public void onDestroy() {
        if (m_timer != null) {
            m_timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Does nothing to the database when the SoapObject is null. Otherwise it inserts every parsed
     * term through one connection from openDb. firstWord takes the first term's English word while
     * unset. The live UI gets the first term's _Id as result code, and processedCount grows by the
     * batch size. With the UI live and a receiver set, an empty batch makes get(0) throw inside
     * the try, which closes the database and logs.
     */
    public void addWebResourceToLocal(SoapObject oWebResoruce){

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getBaseContext());

        List<Glossary> glossaryList=parseTerms(oWebResoruce);
        if(glossaryList!=null)
        {
            SQLiteDatabase pDatabase = databaseAccess.openDb();
            for (int glossaryId = 0; glossaryId < glossaryList.size() ; glossaryId++) {
                if(firstWord.equals(""))
                    firstWord=glossaryList.get(glossaryId)._En_Word;
                databaseAccess.addSocialWorkGlossaryTerms(glossaryList.get(glossaryId),pDatabase);
            }

        if(glossaryList!=null)
            try {

                //// notifiy like live
                if (AppConstants.IS_LIVE_UI) {
                Bundle bundle = new Bundle();
                bundle.putString(_Log.decodeString(""), _Log.decodeString(""));
                    if (resultReceiver != null) {
                        resultReceiver.send(glossaryList.get(0)._Id, bundle);
                    }
                }

                int dataSize = glossaryList.size();
                if (dataSize > 0) {
                    processedCount += dataSize;
                }
            } catch (Exception e) {
                databaseAccess.close();
                _Log.appendLog(e.getMessage());
                _Log.appendLog(e.getMessage());
                e.printStackTrace();
            }

            try
            {
                // Runs on both the success and the error path, so the connection is released after
                // every batch. A failure here is only logged.
                databaseAccess.close();
            }
            catch (Exception Exx)
            {
                Log.e(_Log.decodeString(""), _Log.decodeString(""));
            }
        }
    }


        /**
         * Mirrors addWebResourceToLocal step for step, except that each term is passed to
         * updateSocialWorkGlossaryTerms instead of the add method.
         */
        public void updateWebResourceToLocal(SoapObject oWebResoruce){

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getBaseContext());

        List<Glossary> glossaryList=parseTerms(oWebResoruce);

        if(glossaryList!=null)
        {
            SQLiteDatabase pDatabase = databaseAccess.openDb();
            for (int glossaryId = 0; glossaryId < glossaryList.size() ; glossaryId++) {
                if(firstWord.equals(""))
                    firstWord=glossaryList.get(glossaryId)._En_Word;
                databaseAccess.updateSocialWorkGlossaryTerms(glossaryList.get(glossaryId),pDatabase);
            }


        if(glossaryList!=null)
            try {

                //// notifiy like live
                if (AppConstants.IS_LIVE_UI) {
                Bundle bundle = new Bundle();
                bundle.putString(_Log.decodeString(""), _Log.decodeString(""));
                    if (resultReceiver != null) {
                        resultReceiver.send(glossaryList.get(0)._Id, bundle);
                    }
                }

                int dataSize = glossaryList.size();
                if (dataSize > 0) {
                    processedCount += dataSize;
                }
            } catch (Exception e) {
                databaseAccess.close();
                _Log.appendLog(e.getMessage());
                _Log.appendLog(e.getMessage());
                e.printStackTrace();
            }
            try
            {
                databaseAccess.close();
            }
            catch (Exception Exx)
            {
                Log.e(_Log.decodeString(""), _Log.decodeString(""));
            }
        }

    }
    /**
     * Replaced by a new list on each parseTerms call, so a list returned earlier is not changed by
     * a later parse.
     */
    private ArrayList<Glossary> parsedTerms=null;
    /**
     * Each child of objSOAP is one term whose properties are read by decoded name. Numeric fields
     * whose text contains a decoded marker get a decoded default before parseInt, and text fields
     * containing the marker are blanked. A parseInt failure on the term's ids is not caught and
     * ends the whole parse. Images are parsed in their own try, so a bad image entry drops that
     * term's remaining images, but the term is still added.
     */
    private List<Glossary> parseTerms(SoapObject objSOAP){

        if (objSOAP != null){

            int glossaryGroupCount = objSOAP.getPropertyCount();
                parsedTerms = new ArrayList<Glossary>();
            for (int glossaryId_inner = 0; glossaryId_inner < glossaryGroupCount; glossaryId_inner++) {
                SoapObject gls_Img = (SoapObject)objSOAP.getProperty(glossaryId_inner);

                Glossary glossary = new Glossary();

                String propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = _Log.decodeString("");
                glossary._Id = Integer.parseInt(propertyName);

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = _Log.decodeString("");
                glossary._E_Id = Integer.parseInt(propertyName);

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = "";
                glossary._Id_Enc = propertyName;

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = "";
                glossary._En_Word = propertyName;

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = "";
                glossary._Ta_Word = propertyName;

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = "";
                glossary._En_Explanation = propertyName;

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = "";
                glossary._Ta_Explanation = propertyName;

                propertyName = gls_Img.getProperty(_Log.decodeString("")).toString();
                if(propertyName.contains(_Log.decodeString("")))
                    propertyName = "";
                glossary._Is_Active = propertyName;

                try {
                    // image items of the term
                    SoapObject oo_imgArray = (SoapObject) gls_Img.getProperty(_Log.decodeString(""));
                    // img_s is created only when the first image is added, so a term without
                    // images keeps whatever Glossary sets by default.
                    if(oo_imgArray != null) {
                        int imgsCount = oo_imgArray.getPropertyCount();

                        for (int imgItemId = 0; imgItemId < imgsCount ; imgItemId++) {
                            SoapObject largeImageData = (SoapObject) oo_imgArray.getProperty(imgItemId);
                            ImageInfo imageInfoData_test=null;

                            if (largeImageData == null) {

                            } else {
                                ImageInfo imageInfoDataInner = new ImageInfo();

                                // Id_, Glossary_Id_, Is_Show_Gallery_ and Is_Share_ are parsed
                                // without the marker substitution, so a non-numeric value there
                                // throws into the catch below.
                                imageInfoDataInner.Id_= Integer.parseInt(largeImageData.getProperty("").toString());

                                propertyName = largeImageData.getProperty(_Log.decodeString("")).toString();
                                imageInfoDataInner.Name_= propertyName;

                                propertyName = largeImageData.getProperty(_Log.decodeString("")).toString();
                                if(propertyName.contains(_Log.decodeString("")))
                                    propertyName = _Log.decodeString("");
                                imageInfoDataInner.Size_= Integer.parseInt(propertyName);

                                propertyName = largeImageData.getProperty(_Log.decodeString("")).toString();
                                imageInfoDataInner.Glossary_Id_= Integer.parseInt(propertyName);

                                propertyName = largeImageData.getProperty(_Log.decodeString("")).toString();
                                if(propertyName.contains(_Log.decodeString("")))
                                    propertyName = "";
                                imageInfoDataInner.Alt_Text_= propertyName;

                                imageInfoDataInner.Is_Show_Gallery_= Integer.parseInt(largeImageData.getProperty(_Log
                                        .decodeString("")).toString());

                                imageInfoDataInner.Is_Share_= Integer.parseInt(largeImageData.getProperty(_Log
                                        .decodeString("")).toString());

                                imageInfoData_test= imageInfoDataInner;
                            }

                            if(imageInfoData_test!=null){
                                if(glossary.img_s==null)
                                    glossary.img_s = new ArrayList<ImageInfo>();
                                glossary.img_s.add(imageInfoData_test);
                            }
                        }
                    }
                }catch (Exception E){
                    if(E==null)
                        Log.e(_Log.decodeString(""), _Log.decodeString(""));
                    else {
                        try {
                            Log.e(_Log.decodeString(""), E.getMessage());
                        } catch (Exception EE) {
                            Log.e(_Log.decodeString(""), EE.getMessage());
                        }
                    }
                }


                parsedTerms.add(glossary);
            }
            return parsedTerms;
        }
        else
            return null;
    }

    /**
     * Starts a new SoapMaxEditIdTask on each call. handleInternetStatus calls this after
     * startWebServiceProgress when connected.
     */
    public void startWebServiceEditProgress() {

        SoapMaxEditIdTask m_task = new SoapMaxEditIdTask(this);
        m_task.execute(_Log.decodeString(""));
    }


    public void startWebServiceProgress() {

        SoapMaxIdTask m_task = new SoapMaxIdTask(this);
        m_task.execute(_Log.decodeString(""));
    }

    /**
     * The add and update paths set this to the English word of the first term stored while it
     * still holds its initial value. Nothing shown here resets it.
     */
    String firstWord = "";

}
