// Stand-in for Minecraft's net.minecraft.data.DataGenerator (RSMC host stand-in).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the added providers, which write under the output folder. */
public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.outputFolder = outputFolder; }

    public Path getOutputFolder() { return outputFolder; }
    public void addProvider(DataProvider provider) { providers.add(provider); }
    public List<DataProvider> getProviders() { return providers; }

    public HashCache run() throws IOException {
        HashCache cache = new HashCache();
        for (DataProvider provider : providers) provider.run(cache);
        return cache;
    }
}
