/*
 * A rule and the value it expects, which MobLoot uses to limit the mobs its loot applies to.
 */
package ia.listener;

public class NbtRule {
    private final String rule;
    private final String value;

    public NbtRule(String rule, String value) {
        this.rule = rule;
        this.value = value;
    }

    public String getRule() {
        return rule;
    }

    public String getValue() {
        return value;
    }
}
