/*
 * Unpacks the jar named by the first argument into the folder named by the second. Each .class
 * entry has every type reference rewritten through the prefix table; all other entries are copied
 * unchanged. A ClassReader feeds a ClassRemapper, which asks the anonymous Remapper for each
 * internal name and passes the renamed class on to a ClassWriter.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Extracts a jar into a folder, moving the classes' android.support references to their androidx names. */
public class Jetify {
    /**
     * Prefixes are checked top to bottom and the first match wins, so a specific entry must come
     * before a broader one. For example, android/support/v4/view/ViewPager$1 becomes
     * androidx/viewpager/widget/ViewPager$1, not androidx/core/view/ViewPager$1.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0 keep the reader's stack sizes and frames as they are, which holds
                    // because remapping changes names only.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                Path out = Paths.get(args[1], e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }
}
