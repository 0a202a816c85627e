/*
 * One value, of any type, among a mob loot table's properties.
 */
package ia.listener;

public class MobProperty {
    private final Object value;

    public MobProperty(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
