// Stand-in for Minecraft's net.minecraft.client.gui.Font (RSMC host stand-in): drawing records the text and where it went.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.StringSplitter;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/**
 * Records each drawn string, with its position after the pose transform, its colour and its shadow
 * flag, instead of rendering glyphs; the records stay until clearDrawn.
 */
public class Font {
    /** One drawn text: its plain string, its position on screen (after the pose's transform), colour and shadow. */
    public record Drawn(String text, float x, float y, int color, boolean shadow) {
        @Override
        public String toString() {
            return "(" + Math.round(x) + "," + Math.round(y) + ") " + text;
        }
    }

    public static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;
    private final List<Drawn> drawn = new ArrayList<>();
    private final StringSplitter splitter = new StringSplitter(this::width);

    /** Everything drawn since the last clear, in drawing order. */
    public List<Drawn> getDrawn() {
        return new ArrayList<>(drawn);
    }

    public void clearDrawn() {
        drawn.clear();
    }

    /** The drawn texts, one per line. */
    public String printDrawn() {
        StringBuilder sb = new StringBuilder();
        for (Drawn d : drawn) sb.append(d).append('\n');
        return sb.toString();
    }

    private int record(Matrix4f pose, String text, float x, float y, int color, boolean shadow) {
        float[] p = pose == null ? new float[]{x, y} : pose.transform(x, y);
        drawn.add(new Drawn(text, p[0], p[1], color, shadow));
        return (int) x + width(text) + (shadow ? 1 : 0);
    }

    private static String plain(FormattedCharSequence text) {
        return text.getText();
    }

    // widths: every character is CHAR_WIDTH wide
    public int width(String text) {
        // Unlike Minecraft's font, which sums per-glyph advances, every code point here counts
        // CHAR_WIDTH, so "abc" is 18 wide.
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    public int m_92895_(String text) {
        return width(text);
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int m_92852_(FormattedText text) {
        return width(text);
    }

    public int width(FormattedCharSequence text) {
        return width(plain(text));
    }

    // drawing
    public int draw(PoseStack poses, String text, float x, float y, int color) {
        return record(poses.last().pose(), text, x, y, color, false);
    }

    public int m_92883_(PoseStack poses, String text, float x, float y, int color) {
        return draw(poses, text, x, y, color);
    }

    public int draw(PoseStack poses, Component text, float x, float y, int color) {
        return record(poses.last().pose(), text.getString(), x, y, color, false);
    }

    public int m_92889_(PoseStack poses, Component text, float x, float y, int color) {
        return draw(poses, text, x, y, color);
    }

    public int draw(PoseStack poses, FormattedCharSequence text, float x, float y, int color) {
        return record(poses.last().pose(), plain(text), x, y, color, false);
    }

    public int drawShadow(PoseStack poses, String text, float x, float y, int color) {
        return record(poses.last().pose(), text, x, y, color, true);
    }

    public int m_92750_(PoseStack poses, String text, float x, float y, int color) {
        return drawShadow(poses, text, x, y, color);
    }

    public int drawShadow(PoseStack poses, Component text, float x, float y, int color) {
        return record(poses.last().pose(), text.getString(), x, y, color, true);
    }

    public int m_92763_(PoseStack poses, Component text, float x, float y, int color) {
        return drawShadow(poses, text, x, y, color);
    }

    public int drawShadow(PoseStack poses, FormattedCharSequence text, float x, float y, int color) {
        return record(poses.last().pose(), plain(text), x, y, color, true);
    }

    /** drawInBatch */
    public int m_92811_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers,
                        boolean seeThrough, int backgroundColor, int packedLight) {
        // The buffers, see-through flag, background colour and light are ignored; nothing is
        // rendered, only recorded.
        return record(pose, text, x, y, color, shadow);
    }

    // splitting
    public StringSplitter getSplitter() {
        return splitter;
    }

    public StringSplitter m_92865_() {
        return getSplitter();
    }

    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        // Each line gets Style.EMPTY, so styling from the source text is lost, unlike Minecraft's
        // split.
        for (String line : splitter.splitLines(text.getString(), maxWidth)) lines.add(FormattedCharSequence.forward(line, Style.EMPTY));
        return lines;
    }
}
