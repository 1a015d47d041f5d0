/* Stand-in for Play services' Feature (com.google.android.gms.common.Feature): an API feature a call needs. */
package features;

public class RequiredFeature {
}
