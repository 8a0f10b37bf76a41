// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths (RSMC host stand-in).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    /**
     * Forge also has FMLCONFIG; this stub has only these three.
     */
    GAMEDIR(""), MODSDIR("mods"), CONFIGDIR("config");

    private static Path gameDir = Paths.get("").toAbsolutePath();
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** The game directory is the working directory unless the host sets another one. */
    public static void setGameDir(Path dir) {
        gameDir = dir.toAbsolutePath();
    }

    /** The directory (created when missing). */
    public Path get() {
        Path p = relative.isEmpty() ? gameDir : gameDir.resolve(relative);
        try {
            Files.createDirectories(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }
}
