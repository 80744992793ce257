/*
 * Builds chat-style status lines and shows them through client.field_1724, doing nothing while
 * that field is null.
 */
package de.zenbevan.client.helper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class TextHelper {

    public static void sendMessage(class_310 client, class_2561 msg) {
        if (client.field_1724 != null) {
            client.field_1724.method_7353(msg, false);
        }
    }

    public static class_2561 statusMessage(String text, boolean success) {
        class_124 symbolColor = success ? class_124.field_1060 : class_124.field_1061;
        class_124 textColor = success ? class_124.field_1080 : class_124.field_1061;

        // The result reads "[i] text": brackets in field_1063, the "i" in field_1060 on success or
        // field_1061 on failure, and the text in field_1080 or field_1061.
        return class_2561.method_43470("[")
            .method_27692(class_124.field_1063)
            .method_10852(class_2561.method_43470("i").method_27692(symbolColor))
            .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1063))
            .method_10852(class_2561.method_43470(text).method_27692(textColor));
    }
}
