// Stand-in for Minecraft's net.minecraft.client.StringSplitter (RSMC host stand-in): word wrap by the font's widths.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;

/**
 * Wraps plain strings using a caller-given whole-string width function, not the per-glyph,
 * style-aware widths Minecraft's splitter uses.
 */
public class StringSplitter {
    private final ToIntFunction<String> width;

    public StringSplitter(ToIntFunction<String> width) {
        this.width = width;
    }

    /** The lines of the text, broken at spaces (or inside a word too long for a line) to fit maxWidth. */
    public List<String> splitLines(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (width.applyAsInt(candidate) <= maxWidth || line.length() == 0 && word.isEmpty()) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0) lines.add(line.toString());
                line.setLength(0);
                while (word.length() > 1 && width.applyAsInt(word) > maxWidth) {
                    int cut = word.length() - 1;
                    while (cut > 1 && width.applyAsInt(word.substring(0, cut)) > maxWidth) cut--;
                    lines.add(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * The style argument is ignored and formatting is dropped; Minecraft's version keeps each
     * piece's style.
     */
    public List<FormattedText> m_92414_(FormattedText text, int maxWidth, Style style) {
        List<FormattedText> result = new ArrayList<>();
        for (String line : splitLines(text.getString(), maxWidth)) result.add(new TextComponent(line));
        return result;
    }
}
