package service;

/** Stand-in for Play services' IAccountAccessor (com.google.android.gms.common.internal), a type only. */
public interface ClientAccessor {
}
