// Stand-in for Minecraft's ClickEvent.
package net.minecraft;

public record class_2558(class_2559 action, String value) {
    public enum class_2559 {
        field_11746("open_file");

        private final String actionName;

        class_2559(String actionName) {
            this.actionName = actionName;
        }
    }

    /**
     * Prints "ACTION VALUE", unlike Minecraft's ClickEvent.
     */
    @Override
    public String toString() {
        return action.actionName + " " + value;
    }
}
