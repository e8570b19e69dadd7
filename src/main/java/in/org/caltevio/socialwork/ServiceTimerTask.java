/*
 * Runs on each Timer tick and posts an InternetCheckRunnable to the given Handler, so the check
 * runs on that handler's thread.
 */
package in.org.caltevio.socialwork;

import android.os.Handler;

import java.util.TimerTask;

class ServiceTimerTask extends TimerTask {

    final Handler handler;
    final _WService service;

    ServiceTimerTask(_WService s, Handler h) {
        super();
        this.service = s;
        this.handler = h;
    }

    @Override
    public void run() {
        handler.post(new InternetCheckRunnable(this));
    }

}
