/*
 * Calls a SOAP web service method on a background thread and hands the returned SoapObject to
 * MainActivity.setAppInfo. The first execute parameter is the method name. callService builds the
 * request, and initTransport then wraps it in a .NET-style SOAP 1.1 envelope bound to the app-info
 * service URL. Request, envelope and transport are shared instance fields, so initTransport must
 * run after the request is assigned. Failures are logged and give null, which onPostExecute
 * ignores.
 */
package in.org.caltevio.socialwork;

import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class AppInfoTask extends AsyncTask<String, Void, SoapObject> {
    final MainActivity activity;
    String namespace = "http://service.example/";
    SoapObject request = null;
    SoapSerializationEnvelope envelope;
    String url;
    HttpTransportSE transport;
    private String serviceUrl = AppConstants.URL_APP_INFO_SERVICE_;

    public SoapObject callService(String methodName) {
        SoapObject response = null;
        try {
            url = namespace + methodName;

            request = new SoapObject(namespace, methodName);

            initTransport();

            try {
                transport.call(url, envelope);
                // A response that is not a SoapObject fails this cast; the inner catch logs it and
                // null is returned.
                response = (SoapObject) envelope.getResponse();

            }catch (Exception ex) {
                _Log.appendLog(ex.getMessage());
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            _Log.appendLog(ex.getMessage());
            ex.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        return callService(params[0]);
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        if(result != null) {
            activity.setAppInfo(result);
        }
    }

    AppInfoTask(MainActivity activity){
        this.activity = activity;
    }

    protected void initTransport() {
        try {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug = true;
        } catch (Exception ex) {
            _Log.appendLog(ex.getMessage());
            ex.printStackTrace();
        }
    }
}
