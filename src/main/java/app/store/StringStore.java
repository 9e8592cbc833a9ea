/*
 * Specializes Repository to String values and declares nothing further.
 */
package app.store;

import data.Repository;

public interface StringStore extends Repository<String> {
}
