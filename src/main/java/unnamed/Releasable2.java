package unnamed;

/**
 * Interface for releasing an object.
 */
public interface Releasable2 {

    /**
     * Method to release the objects.
     */
    void release();
}
