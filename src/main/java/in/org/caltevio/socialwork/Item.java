/*
 * Holds a single string value behind a getter, a setter and a one-argument constructor.
 */
package in.org.caltevio.socialwork;

public class Item {
    private String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Item(String item) {
        super();
        this.item = item;
    }
}
