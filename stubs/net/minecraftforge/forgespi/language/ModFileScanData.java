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
import java.lang.annotation.ElementType;
import java.util.LinkedHashMap;
import java.util.Map;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/** The classes of a mod file (a directory or a jar), read with ASM: each class, its superclass and interfaces, its annotations. */
public class ModFileScanData {
    public record ClassData(Type clazz, Type parent, Set<Type> interfaces) {
    }

    /** An annotation on a class (the host finds the @Mod classes by these): its type, the class and its values. */
    public record AnnotationData(Type annotationType, ElementType targetType, Type clazz, String memberName, Map<String, Object> annotationData) {
    }

    private final Set<ClassData> classes = new LinkedHashSet<>();
    private final Set<AnnotationData> annotations = new LinkedHashSet<>();

    public Set<ClassData> getClasses() {
        return classes;
    }

    public Set<AnnotationData> getAnnotations() {
        return annotations;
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
        Type clazz = Type.getObjectType(reader.getClassName());
        classes.add(new ClassData(clazz, parent == null ? null : Type.getObjectType(parent), interfaces));
        // Only class-level annotations are recorded here, unlike Forge's scan, which also records
        // annotations on fields and methods with their member names and FIELD or METHOD target
        // types.
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                Map<String, Object> values = new LinkedHashMap<>();
                annotations.add(new AnnotationData(Type.getType(descriptor), ElementType.TYPE, clazz, clazz.getClassName(), values));
                // Only plain values are kept: enum constants, arrays and nested annotations are
                // dropped, whereas Forge's scan stores enums as holders and arrays as lists, so a
                // value such as a subscriber's bus is missing here.
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) { values.put(name, value); }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
