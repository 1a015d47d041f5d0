/* Stand-in for javax.inject.Provider as Play ads' factories use it (renamed): hands out an object. */
package common;

public interface Provider {
    Object get();
}
