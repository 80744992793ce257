// Stand-in for Minecraft's MutableText: words, a style and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String words;
    private class_2583 style = class_2583.EMPTY;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String words) {
        this.words = words;
    }

    public class_5250 method_27692(class_124 color) {
        style = new class_2583(color, style.underline(), style.click(), style.hover());
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(words);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder s = new StringBuilder(words);
        siblings.forEach(t -> s.append(t.getString()));
        return s.toString();
    }

    // each part's words behind its colour in braces and its click event as <ACTION VALUE>
    @Override
    public String toString() {
        // Minecraft's MutableText prints a different form, and the tests' expected hud and chat
        // lines rely on this one.
        StringBuilder s = new StringBuilder();
        if (style.color() != null) s.append('{').append(style.color().colorName).append('}');
        if (style.click() != null) s.append('<').append(style.click()).append('>');
        s.append(words);
        siblings.forEach(s::append);
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && words.equals(t.words) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(words, style, siblings);
    }
}
