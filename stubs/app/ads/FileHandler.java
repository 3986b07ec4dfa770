// Stand-in for an AdColony SDK internal (a file message handler), named only by dead code (app.ads.ActionTask): members only.
package app.ads;

public class FileHandler {
    public androidx.appcompat.app.w0_2 helper;
}
