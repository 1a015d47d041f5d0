package androidx.lifecycle;

/** Stand-in for AndroidX Lifecycle's ViewModelProvider: only its Factory is used. */
public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);
    }
}
