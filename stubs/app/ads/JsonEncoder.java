// Stand-in for an AdColony SDK internal (a message encoder), named only by dead code (app.ads.DispatchTask): members only.
package app.ads;

public class JsonEncoder {
}
