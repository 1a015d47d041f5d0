/*
 * Contract for an object that holds a set of callbacks, registers a set with a ClientAccessor,
 * clears them, takes a string tag, and reports readiness and a count.
 */
package app.status;

import java.util.Set;

import service.ClientAccessor;

public interface StatusCallbacks {
   public Set getCallbacks();

   public void setTag(String tag);

   public void clearCallbacks();

   public void registerCallbacks(ClientAccessor result, Set callbacks);

   public boolean isReady();

   public int getCount();
}
