/*
 * Background SOAP call used by _WService. doInBackground sends the method named by the first
 * execute parameter to the network service URL and returns the response as text, or null on
 * failure. onPreExecute sets AppConstants.IS_SERVICE_STARTED_WEB_THREAD before the call.
 * onPostExecute passes the result, null included, to service.handleInternetStatus. Failure paths
 * also call service.sendResult with service.internetStatusCheck from the worker thread.
 */
package in.org.caltevio.socialwork;

import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class SoapRequestTask extends AsyncTask<String, Void, String> {
    final _WService service;
    String namespace  = "http://service.example/";
    SoapObject request = null;
    SoapSerializationEnvelope envelope;
    String requestUrl;
    HttpTransportSE transport;
    private String serviceUrl = AppConstants.URL_NETWORK_SERVICE_;

    public String callService(String methodName) {
        String response = null;
        try {
            requestUrl = namespace + methodName;

            request = new SoapObject(namespace, methodName);

            initTransport();

            try {
                transport.call(requestUrl, envelope);
                // A null response throws here and is handled by the catch below, so it counts as a
                // failure.
                response = envelope.getResponse().toString();
            } catch (Exception ex) {
                service.sendResult(service.internetStatusCheck);
                _Log.appendLog(ex.getMessage());
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            service.sendResult(service.internetStatusCheck);
            _Log.appendLog(ex.getMessage());
            ex.printStackTrace();
        } finally {
            // Runs after either catch as well, so a failed call reports once there and once more
            // here.
            if (null == response) {
                service.sendResult(service.internetStatusCheck);
            }
        }

        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        service.handleInternetStatus(result);
    }

    @Override
    protected void onPreExecute() {
        AppConstants.IS_SERVICE_STARTED_WEB_THREAD = true;
    }

    @Override
    protected String doInBackground(String... params) {
        return callService(params[0]);
    }

    protected void initTransport() {
        try {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug = true;
        } catch (Exception ex) {
            service.sendResult(service.internetStatusCheck);
            _Log.appendLog(ex.getMessage());
            ex.printStackTrace();
        }
    }

    SoapRequestTask(_WService service){
        this.service = service;
    }
}
