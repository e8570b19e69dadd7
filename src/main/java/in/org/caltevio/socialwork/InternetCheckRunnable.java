/*
 * Asks the owning timer task's service to check internet status, skipping the check while the
 * shared web-task flag is set; any exception is logged.
 */
package in.org.caltevio.socialwork;

class InternetCheckRunnable implements Runnable {
    final ServiceTimerTask owner;

    InternetCheckRunnable(ServiceTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The SOAP tasks set this flag before they run and clear it when they finish.
            if (!AppConstants.IS_SERVICE_STARTED_WEB_THREAD)
                owner.service.getInternetStatus();
        } catch (Exception ex) {
            _Log.appendLog(ex.getMessage());
        }
    }
}
