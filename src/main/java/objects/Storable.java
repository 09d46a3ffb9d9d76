/*
 * Contract for stored objects: a nullable Long id and self-deletion.
 */
package objects;

public interface Storable {
	public Long getId();

	public void delete();
}
