/*
 * Uncaught-exception handler that stores the default handler that is current when it is
 * constructed and passes every uncaught exception on to it. It also keeps the report URL and email
 * given to its constructor.
 */
package in.org.caltevio.socialwork;

public class exphdr implements Thread.UncaughtExceptionHandler
{
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String reportEmail, reportUrl;

    public exphdr(String reportUrl, String reportEmail) {
        this.reportUrl = reportUrl;
        this.reportEmail = reportEmail;
        // It must be constructed before being installed as the default, or it would capture itself
        // and call itself endlessly.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        defaultHandler.uncaughtException(thread, throwable);
    }

    private void saveCrashReport(String subject, String stackTrace) {
    }

    private void sendCrashReport(String subject, String stackTrace) {
    }
}
