package ia.nms;

/**
 * What the running server's version supports. Main sets current when the plug-in is enabled.
 */
public class NmsFeatures {
    public static NmsFeatures current;

    /**
     * Names can be sent as translation keys, from 1.13 on.
     */
    public final boolean translatableNames;

    /**
     * Takes a Bukkit version such as "1.20.4-R0.1-SNAPSHOT".
     */
    public NmsFeatures(String bukkitVersion) {
        String[] parts = bukkitVersion.split("[.-]");
        int major = Integer.parseInt(parts[0]);
        int minor = Integer.parseInt(parts[1]);
        this.translatableNames = major > 1 || minor >= 13;
    }
}
