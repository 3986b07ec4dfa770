// Stand-in for an AdColony SDK internal (a log level), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class Logger {
    public static Logger ERROR;
}
