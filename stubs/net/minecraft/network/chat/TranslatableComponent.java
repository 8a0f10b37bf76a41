// Stand-in for Minecraft's net.minecraft.network.chat.TranslatableComponent (RSMC host stand-in).
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A translation key with arguments. Renders the language table's text for the key with %s / %1$s
 * replaced by the arguments; without a table entry it renders plainly as key(arg1, arg2, ...).
 */
public class TranslatableComponent extends BaseComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key) { this(key, new Object[0]); }

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args == null ? new Object[0] : args;
    }

    public String getKey() { return key; }

    public String m_131328_() { return getKey(); }

    public Object[] getArgs() { return args; }

    public Object[] m_131329_() { return getArgs(); }

    private static String argText(Object arg) {
        return arg instanceof Component c ? c.getString() : String.valueOf(arg);
    }

    @Override
    public String getContents() {
        Language language = Language.getInstance();
        // A missing key renders with its arguments in parentheses here; Minecraft renders just the
        // key text.
        if (!language.has(key)) {
            if (args.length == 0) return key;
            StringBuilder sb = new StringBuilder(key).append('(');
            for (int i = 0; i < args.length; i++) sb.append(i == 0 ? "" : ", ").append(argText(args[i]));
            return sb.append(')').toString();
        }
        String format = language.getOrDefault(key);
        Matcher m = FORMAT.matcher(format);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement;
            if (m.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index past the last argument gives empty text here; Minecraft instead shows
                // the untranslated format string whole.
                replacement = index >= 0 && index < args.length ? argText(args[index]) : "";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    @Override
    public TranslatableComponent plainCopy() { return new TranslatableComponent(key, args); }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableComponent t && key.equals(t.key) && Arrays.equals(args, t.args) && super.equals(o);
    }

    @Override
    public int hashCode() { return 31 * super.hashCode() + key.hashCode(); }
}
