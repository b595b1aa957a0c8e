/*
 * Stand-in for the indexed-list library (me.yokeyword.indexablerv): one row of the list, either
 * a letter title or an entry with its position in the data the app gave.
 */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    final String indexTitle;
    final T data;
    final int originalPosition;

    EntityWrapper(String indexTitle, T data, int originalPosition) {
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
    }

    boolean isTitle() {
        return data == null;
    }
}
