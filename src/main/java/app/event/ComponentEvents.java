package app.event;

/**
 * Component events; Callback is handed on with each event along the ComponentHandler chain.
 */
public interface ComponentEvents {

    interface Callback {
    }
}
