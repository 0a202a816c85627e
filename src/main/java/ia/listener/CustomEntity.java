/*
 * A custom entity's namespaced ID, the key CustomEntities stores it under, and the name it is
 * shown with.
 */
package ia.listener;

public class CustomEntity {
    public final String namespacedID;
    private final String displayName;

    public CustomEntity(String namespacedID, String displayName) {
        this.namespacedID = namespacedID;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
