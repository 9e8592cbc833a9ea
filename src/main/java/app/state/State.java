package app.state;

/**
 * The kind of value {@link ValueHolder} holds as current; it declares no members of its own.
 */
public interface State {
}
