/*
 * A loot table tied to no block or mob, listed in Loots.genericLoots.
 */
package ia.listener;

public class GenericLoot extends Loot {
}
