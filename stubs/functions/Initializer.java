/* Stand-in for Kotlin's Function0 (kotlin.jvm.functions) under the renamed name: a call with no arguments. */
package functions;

public interface Initializer {
    Object invoke();
}
