package app.util;

/** Marks a SynchronizedLazy whose value has not been computed yet; compared by reference only. */
public final class UninitializedValue {
   public static final UninitializedValue INSTANCE = new UninitializedValue();

   private UninitializedValue() {
   }
}
