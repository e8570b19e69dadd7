/*
 * Holds a mutable label and value for a list item, together with the fragment that created it.
 */
package in.org.caltevio.socialwork;

class KolaEntry {

    final CharKolaListFragment owner;
    String value;
    String label;

    /**
     * A KolaEntry object contains a list item's label and a corresponding value
     */
    public KolaEntry(CharKolaListFragment owner, String label, String value) {
        this.owner = owner;
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }
}
