package flc.ast.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the saved drawings: files ending in .png.
 */
public class FileListType implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(".png");
    }
}
