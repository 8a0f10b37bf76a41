package com.teltavel.rsmc.plugins

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs each plugin folder under a plugins directory into a zip of the same name beside it, so folders load as zips. */
object RSMCPluginPackager {
    // the dump directory holds what was loaded, not a plugin
    private const val DUMP = "dump"

    fun pack(dir: File) {
        dir.listFiles { file -> file.isDirectory && file.name != DUMP }?.forEach { folder ->
            ZipOutputStream(File(dir, "${folder.name}.zip").outputStream()).use { zip ->
                folder.walkTopDown().filter { it.isFile }.forEach { file ->
                    zip.putNextEntry(ZipEntry(file.relativeTo(folder).invariantSeparatorsPath))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
        }
    }
}
