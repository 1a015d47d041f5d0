/* Stand-in for Play services' IAccountAccessor (com.google.android.gms.common.internal), a type only. */
package service;

public interface ClientAccessor {
}
