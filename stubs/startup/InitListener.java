/* Stand-in for the ads SDK's initialization-complete listener that GlobalVal queues. */
package startup;

public final class InitListener {
    /** GlobalVal waits for nothing after start-up, so completion needs no action. */
    public void onInitializationComplete() {
    }
}
