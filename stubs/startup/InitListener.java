package startup;

/** Stand-in for the ads SDK's initialization-complete listener that GlobalVal queues. */
public final class InitListener {
    public boolean completed;

    public void onInitializationComplete() {
        completed = true;
    }
}
