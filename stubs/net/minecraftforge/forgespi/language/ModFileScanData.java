// Stand-in for Forge's net.minecraftforge.forgespi.language.ModFileScanData (RSMC host stand-in).
package net.minecraftforge.forgespi.language;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;

/** The classes of a mod file (a directory or a jar), read with ASM: each class, its superclass and interfaces. */
public class ModFileScanData {
    public record ClassData(Type clazz, Type parent, Set<Type> interfaces) {
    }

    private final Set<ClassData> classes = new LinkedHashSet<>();

    public Set<ClassData> getClasses() {
        return classes;
    }

    /** Scans every .class file under the directory or in the jar. */
    public static ModFileScanData scan(Path location) {
        ModFileScanData data = new ModFileScanData();
        try {
            if (Files.isDirectory(location)) {
                try (Stream<Path> files = Files.walk(location)) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        try (InputStream in = Files.newInputStream(p)) {
                            data.read(in);
                        }
                    }
                }
            } else {
                try (JarFile jar = new JarFile(location.toFile())) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry entry = e.nextElement();
                        if (!entry.getName().endsWith(".class") || entry.getName().startsWith("META-INF")) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            data.read(in);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return data;
    }

    private void read(InputStream in) throws IOException {
        ClassReader reader = new ClassReader(in);
        if (reader.getClassName().endsWith("module-info")) return;
        Set<Type> interfaces = new LinkedHashSet<>();
        for (String i : reader.getInterfaces()) interfaces.add(Type.getObjectType(i));
        String parent = reader.getSuperName();
        classes.add(new ClassData(Type.getObjectType(reader.getClassName()), parent == null ? null : Type.getObjectType(parent), interfaces));
    }
}
