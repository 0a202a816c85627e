package ia.listener;

/**
 * The group that a custom item is listed under.
 */
public class ItemGroup {
}
