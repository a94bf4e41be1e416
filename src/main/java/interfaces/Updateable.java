package interfaces;

/**
 * A screen part that can refresh what it shows.
 */
public interface Updateable {
	public void update();
}
