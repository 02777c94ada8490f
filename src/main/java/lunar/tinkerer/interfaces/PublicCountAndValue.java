/*
 * Lets callers read and set a picking count and read a value.
 */
package lunar.tinkerer.interfaces;

public interface PublicCountAndValue {
    int getPickingCount();
    void setPickingCount(int value);
    int getValue();
}
