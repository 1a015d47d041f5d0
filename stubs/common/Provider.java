package common;

/** Stand-in for javax.inject.Provider as Play ads' factories use it (renamed): hands out an object. */
public interface Provider {
    Object get();
}
