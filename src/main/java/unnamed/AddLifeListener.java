package unnamed;

/**
 * The choice made in a dialog, by number (the add-life dialog: 0 take a life, 1 go on, 2 close).
 */
public interface AddLifeListener {
    void onResult(int result);
}
