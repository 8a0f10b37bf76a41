// Stand-in for Forge's net.minecraftforge.fml.loading.moddiscovery.ModFile (RSMC host stand-in).
package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;
import net.minecraftforge.forgespi.language.ModFileScanData;

/** The file (directory or jar) holding a mod's classes; scanned on first use. */
public class ModFile {
    private final Path filePath;
    private ModFileScanData scanResult;

    public ModFile(Path filePath) {
        this.filePath = filePath;
    }

    public Path getFilePath() {
        return filePath;
    }

    public synchronized ModFileScanData getScanResult() {
        if (scanResult == null) scanResult = ModFileScanData.scan(filePath);
        return scanResult;
    }
}
