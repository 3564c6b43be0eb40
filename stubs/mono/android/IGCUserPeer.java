package mono.android;

/**
 * Stand-in for the Mono runtime's peer interface: the Mono GC keeps a Java peer's references to
 * managed objects through these two calls.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
