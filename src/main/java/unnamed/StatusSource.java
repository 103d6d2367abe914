/*
 * Declares four int getters, a boolean flag and a refresh call.
 */
package unnamed;

public interface StatusSource {

    public int getCount();

    public boolean isEnabled();

    public int getOffset();

    public int getTotal();

    public void refresh();

    public int getPageIndex();
}
