// Stand-in for Minecraft's net.minecraft.world.level.saveddata.SavedData (RSMC host stand-in).
package net.minecraft.world.level.saveddata;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

/** Data a level keeps in its data storage; written to its file when marked dirty. */
public abstract class SavedData {
    private boolean dirty;

    /** Writes the data into the tag; subclasses override this or {@link #m_7176_}. */
    public CompoundTag save(CompoundTag tag) { return tag; }

    public CompoundTag m_7176_(CompoundTag tag) { return save(tag); }

    public void setDirty() { setDirty(true); }

    public void m_77762_() { setDirty(); }

    public void setDirty(boolean dirty) { this.dirty = dirty; }

    public boolean isDirty() { return dirty; }

    /** Writes the data to the file (as {"data": ...}) when it is dirty, then it is clean. */
    public void save(File file) {
        if (!isDirty()) return;
        CompoundTag root = new CompoundTag();
        root.put("data", m_7176_(new CompoundTag()));
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            NbtIo.writeCompressed(root, file);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save data " + this, e);
        }
        setDirty(false);
    }
}
