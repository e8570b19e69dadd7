/*
 * Background task that sends the local database's highest id to a SOAP web service and adds the
 * reply to local data. onPreExecute sets the shared started flag. In the background, it reads the
 * id, passes it as the only request property to the method named by the first argument, and
 * returns the response object. Any failure is reported through the service and logged, and the
 * task returns null. On the main thread, a non-null response is added locally; when items were
 * processed and the live UI is off, it posts a notification and resets the counters before
 * clearing the flag.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class SoapMaxIdTask extends AsyncTask<String, String, SoapObject> {
    final _WService service;
    SoapMaxIdTask(_WService service) {
        this.service = service;
    }

    String namespace =  "http://soapservice.example/";
    SoapSerializationEnvelope envelope;
    SoapObject request = null;
    HttpTransportSE transport;
    private String endpointUrl = AppConstants.URL_WEB_SERVICE_SWG_ASMX_LOCATION;
    String url;

    /**
     * Builds the envelope around the current request, so callService sets request before calling
     * this.
     */
    protected void initTransport() {
        try {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Selects the encoding that .NET web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(endpointUrl);
            transport.debug = true;
        }
        catch (Exception ex)
        {
            service.sendResult(service.internetStatusCheck);
            _Log.appendLog(ex.getMessage());
            ex.printStackTrace();
        }
    }


    public SoapObject callService(String methodName, Context context){

        try
        {
            // The SOAP action is formed by appending the method name to the namespace.
            url = namespace + methodName;
            request = new SoapObject(namespace, methodName);

            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
            databaseAccess.open();
            int MaxId = databaseAccess.getMaxId();
            // Closing here keeps the database from being held open while the request is in flight.
            databaseAccess.close();
            request.addProperty(com.google.android.gms.wearable.R.D(""), MaxId);
            initTransport();
            try
            {
                transport.call(url, envelope);
                return (SoapObject) envelope.getResponse();
            }
            catch (Exception ex)
            {
                service.sendResult(service.internetStatusCheck);
                _Log.appendLog(ex.getMessage());
                ex.printStackTrace();
            }
        }
        catch (Exception ex)
        {
            service.sendResult(service.internetStatusCheck);
            _Log.appendLog(ex.getMessage());
            ex.printStackTrace();
        }
        // Reached only after a failure, so onPostExecute skips the local add.
        return null;
    }

    @Override
    protected void onPreExecute() {
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = true;
    }
    @Override
    protected SoapObject doInBackground(String... strings) {
        return callService(strings[0], service.getBaseContext());
    }

    @Override
    protected void onPostExecute(SoapObject result) {

        if(result != null)
            service.addWebResourceToLocal(result);

        if(service.processedCount > 0 && !AppConstants.IS_LIVE_UI)
        {
            service.createNotification(service.processedCount, service.firstWord);
            service.processedCount = 0;
            // Clears the group array cached in Glossary.
            Glossary._glossaryGroupSparseArray = null;
            service.firstWord = "";
        }
        // Reset at the very end, so the periodic internet check stays paused for the whole run.
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = false;
    }
}
