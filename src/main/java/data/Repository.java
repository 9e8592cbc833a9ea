package data;

/**
 * A store of values of type T; StringStore specialises it to String. It declares no members of its
 * own.
 */
public interface Repository<T> {
}
